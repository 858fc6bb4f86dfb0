/*
 * Version-gated overlay permission check and a new-user test built on two library singletons.
 * canDrawOverlays picks an API by SDK level and falls back to a reflective app-op lookup between
 * KitKat and Marshmallow.
 */
package com.lorrano.fit_android.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import com.aube.commerce.adcontrol.UserInfoCache;
import com.obviro.buychannel.BuyChannelManager;

import java.lang.reflect.Method;

public class PermissionUtils {
    public static boolean canDrawOverlays(Context c) {
        // From M onward the public Settings API answers directly. Below KitKat the check always
        // reports true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(c);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return checkAppOp(c, 24);
        } else {
            return true;
        }
    }

    /**
     * True only for a buy-channel user installed fewer than 12 days ago. Day 12 and later returns
     * false.
     */
    public static boolean isNewUser(Context c) {
        BuyChannelManager AmzChannel = BuyChannelManager.getInstance(c);
        boolean isAmazonNewUser = AmzChannel.isBuyUser();

        int installDays = UserInfoCache.getInstance(c).getInstallDays();

        return (isAmazonNewUser && installDays < 12);
    }

    /**
     * Calls the non-public checkOp(int, int, String) by reflection. Only MODE_ALLOWED counts as
     * granted.
     */
    private static boolean checkAppOp(Context context, int op) {
        boolean result = false;
        AppOpsManager aom = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Method mt = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            Object res = mt.invoke(aom, op, Binder.getCallingUid(), context.getPackageName());
            int r = (Integer) res;
            result = r == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
