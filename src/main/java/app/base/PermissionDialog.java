/*
 * Dialog listing PermissionItems with checkmarks for those granted. The owner sets the item click
 * listener to request a permission, and after checking again calls update to refresh the ticks.
 * The action button calls the callback and then closes.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.obviro.permission.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists permissions, each ticked once granted. Tapping one asks for it through the item listener;
 * the action button tells the callback and closes the dialog.
 */
public class PermissionDialog extends Dialog {

    public interface Callback {
        void onDialogAction();
    }

    private final ListView listView;
    private final ArrayAdapter<PermissionItem> adapter;

    public PermissionDialog(Activity activity, List<PermissionItem> items, final Callback callback) {
        super(activity);
        // Must come before setContentView, or the window feature cannot be set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        // The adapter keeps its own copy, so update can refill it from the caller's list.
        adapter = new ArrayAdapter<PermissionItem>(activity, android.R.layout.simple_list_item_checked, new ArrayList<>(items)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);
                // The tick comes from the item on every bind, so after update the recycled rows
                // show the new state.
                view.setChecked(getItem(position).isGranted());
                return view;
            }
        };
        listView = (ListView) findViewById(R.id.permission_list);
        listView.setAdapter(adapter);
        findViewById(R.id.permission_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback goes first: dismissing may finish the screen.
                if (callback != null) {
                    callback.onDialogAction();
                }
                dismiss();
            }
        });
    }

    /**
     * Left unset, tapping a row does nothing.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void update(List<PermissionItem> items) {
        // Clearing first replaces the rows instead of appending duplicates.
        adapter.clear();
        adapter.addAll(items);
    }
}
