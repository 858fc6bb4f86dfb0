/*
 * Shows a bottom sheet with a three-column grid of the apps that accept an image share, built by
 * ShareSource for the given file path. Tapping an app sends ACTION_SEND with share text and the
 * file as a stream URI straight to that app's activity, with no chooser. A static key set stops a
 * second sheet from opening for the same activity, and dismissing any sheet clears the set. The
 * sheet behaviour sets the peek height, raises the header's elevation when fully expanded and
 * dismisses the dialog once the sheet is dragged hidden.
 */
package com.lorrano.fit_android.module.home.train.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrano.fit_android.R;
import com.lorrano.fit_android.SFitApp;
import com.lorrano.fit_android.module.home.train.share.ShareSource.ShareInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

public class ShareDialog {
    /**
     * Holds the sheet that opened last, so the hide callback can dismiss it. The dismiss listener
     * resets it only when it is still that same sheet.
     */
    private static BottomSheetDialog dialog;
    /**
     * Keys are the activities' toString() values. A key stays until some sheet is dismissed, so a
     * repeat call for the same activity meanwhile shows nothing.
     */
    private static HashSet<String> sharedActivities = new HashSet<>();

    public static void show(Activity activityArg, String filePath) {
        if (activityArg == null) {
            return;
        }

        //避免重复启动
        String key = activityArg.toString();
        if (sharedActivities.contains(key)) {
            return;
        }
        sharedActivities.add(key);

        final WeakReference<Activity> activity = new WeakReference<Activity>(activityArg);

        // Apps are queried through the application context, while the dialog and views use the
        // activity itself.
        ShareSource shareSource = new ShareSource(activity.get().getApplicationContext(), filePath);
        dialog = new BottomSheetDialog(activity.get());
        View rootView = View.inflate(activity.get(), R.layout.view_share_bottom_layout, null);
        final AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(R.id.bar_layout_share_bottom);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(activity.get(), 3);
        recyclerView.setLayoutManager(layoutManager);
        ShareAdapter shareAdapter = new ShareAdapter(activity.get(), shareSource.buildShareInfos());
        recyclerView.setAdapter(shareAdapter);
        dialog.setContentView(rootView);

        // The sheet container is only the root view's parent after setContentView, so this lookup
        // must follow it.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) rootView.getParent());
        behavior.setPeekHeight(SFitApp.instance.getResources().getDimensionPixelSize(R.dimen.share_bottom_dialog_height));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // setElevation exists only from Lollipop on. Earlier versions skip the shadow but
                // still get the hidden-state dismissal below.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    switch (newState) {
                        case BottomSheetBehavior.STATE_EXPANDED:
                            appBarLayout.setElevation(5.0f);
                            break;
                        default:
                            appBarLayout.setElevation(0);
                            break;
                    }
                }
                // Dragging the sheet fully down dismisses the dialog, which fires the dismiss
                // listener and clears the guard keys.
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN: {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        break;
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        // This clears every key, not just the one for this activity, so show() works again for any
        // activity. The parameter shadows the static dialog field, which is dropped once its own
        // dialog closes, so the activity is not held.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sharedActivities.clear();
                if (ShareDialog.dialog == dialog) {
                    ShareDialog.dialog = null;
                }
            }
        });

        dialog.show();
    }

    private static class ShareViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView iconView;
        View rootView;

        ShareViewHolder(View view) {
            super(view);

            titleView = (TextView) view.findViewById(R.id.item_title);
            iconView = (ImageView) view.findViewById(R.id.item_icon);
            rootView = view;
        }
    }

    /**
     * Shows one grid cell per ShareInfo. The label and icon are loaded from its ResolveInfo
     * through the package manager on each bind.
     */
    private static class ShareAdapter extends RecyclerView.Adapter {
        private ArrayList<ShareInfo> shareInfos;
        private PackageManager packageManager;

        private Activity activity;

        public ShareAdapter(Activity context, ArrayList<ShareInfo> shareInfos) {
            this.activity = context;
            this.shareInfos = shareInfos;
            this.packageManager = activity.getApplicationContext().getPackageManager();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createShareViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindShareItem((ShareViewHolder) holder, position);
        }

        public ShareViewHolder createShareViewHolder(ViewGroup parent, int viewType) {
            return new ShareViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_share_view, parent, false));
        }

        public void bindShareItem(ShareViewHolder holder, final int position) {
            holder.iconView.setImageDrawable(shareInfos.get(position).resolveInfo
                    .loadIcon(packageManager));
            holder.titleView.setText(shareInfos.get(position).resolveInfo
                    .loadLabel(packageManager));
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");

                    final ShareInfo info = shareInfos.get(position);
                    // The share text is the share_text string formatted with the app's name.
                    intent.putExtra(Intent.EXTRA_TEXT,
                            activity.getResources().getString(R.string.share_text, activity.getResources().getString(R.string.app_name)));

                    if (activity == null) {
                        return;
                    }
                    Uri uri = toUri(info.path);

                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);

                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // Setting both the package and the activity class sends the intent to exactly
                    // the tapped app's activity rather than letting the system choose.
                    intent.setPackage(info.resolveInfo.activityInfo.packageName);
                    intent.setClassName(info.resolveInfo.activityInfo.packageName, info.resolveInfo.activityInfo.name);
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return shareInfos.size();
        }

        /**
         * From Android N a file URI can't be shared across apps, so a content URI is made through
         * the FileProvider authority. Older versions use a plain file URI. Any exception, such as
         * FileProvider rejecting a file outside its configured paths, is printed and null is
         * returned.
         */
        private Uri toUri(String path) {
            File file = new File(path);
            Uri uri = null;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(activity,
                            "com.lorrano.fit_android.fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return uri;
        }
    }
}
