package com.lorrano.fit_android.module.home.train.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareSource {
    private List<ResolveInfo> resolveInfos = new ArrayList<>();

    private String filePath;

    private ArrayList<ShareInfo> shareInfos;

    public ShareSource(Context context, String filepath) {
        // queryShareActivities also assigns the field itself, so the list comes from a single
        // query.
        resolveInfos = queryShareActivities(context, "image/*");
        this.filePath = filepath;
    }

    /**
     * Builds a new list on each call and returns null, not an empty list, when no activity
     * matched. The order is reversed from the query, so results A, B, C come out as C, B, A.
     */
    public ArrayList<ShareInfo> buildShareInfos() {
        shareInfos = new ArrayList<>();
        if (resolveInfos.size() == 0)
            return null;

        for (int i = 0; i < resolveInfos.size(); i++) {
            ShareInfo info = new ShareInfo();
            info.resolveInfo = resolveInfos.get(i);
            info.path = filePath;
            shareInfos.add(info);
        }
        Collections.reverse(shareInfos);
        return shareInfos;
    }

    private List<ResolveInfo> queryShareActivities(Context context, String mimeType) {
        final Intent intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType(mimeType);

        final PackageManager packageManager = context.getPackageManager();
        resolveInfos = packageManager.queryIntentActivities(intent, 0);
        return resolveInfos;
    }

    public static class ShareInfo implements Serializable {
        public ResolveInfo resolveInfo;
        public String path;
        /**
         * This class never sets type, so it stays 0.
         */
        public int type;
    }
}
