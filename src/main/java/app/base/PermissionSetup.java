/*
 * Called with the request screen's activity, it replaces the window background with a fully
 * transparent ColorDrawable and changes nothing else.
 */
package app.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.util.List;

/**
 * Readies a request screen. It shows only its dialogs, so its window draws no background of its
 * own over the screen beneath.
 */
public class PermissionSetup {

    public static void setup(Activity activity, List<String> permissions) {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
