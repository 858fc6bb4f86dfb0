/*
 * Static helpers for startup and everyday chores. initApp must run first: it fills
 * Global.application, Global.cacheUtils and Global.assetManager, which getStringId and
 * readAssetText then read. The rest convert data (JSON arrays, date text, decimal hours) or launch
 * other apps through one private helper that adds NEW_TASK and swallows ActivityNotFoundException.
 */
package com.lorrano.fit_android.utils;

import app.base.log.core.LogAdapter;
import app.base.log.core.LogFormat;
import app.base.Logger;
import app.base.StoreLauncher;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lorrano.fit_android.R;
import com.lorrano.fit_android.SFitApp;
import com.lorrano.fit_android.model.Config;
import com.lorrano.fit_android.model.Global;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtils {


    /**
     * Global.application is set first because the cache and asset setup below read it.
     */
    public static void initApp(Application app) {
        Global.application = app;

        //初始化日志
        LogFormat logconfig;

        // Both branches use tag sFit without thread info; release also lists no caller frames,
        // while debug keeps the builder's default of 2.
        if (Config.isRelease) {
            logconfig = LogFormat.newBuilder()
                    .showThreadInfo(false)
                    .methodCount(0)
                    .tag("sFit")
                    .build();
        } else {
            logconfig = LogFormat.newBuilder()
                    .showThreadInfo(false)
                    .tag("sFit")
                    .build();
        }
        // isLoggable returns false for every level and tag, so this adapter writes nothing.
        Logger.addLogAdapter(new LogAdapter(logconfig) {
            @Override
            public boolean isLoggable(int level, String tag) {
                return false;
            }
        });

        // Utils.init runs before the cache setup below, which depends on it.
        Utils.init(app);

        try {
            // Any exception, not only an I/O one, sends control to the fallback; the fallback call
            // itself is not guarded.
            Global.cacheUtils = CacheUtils.getInstance(Global.application.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            // If the package-named cache fails, a cache named "sFit" is used instead.
            Global.cacheUtils = CacheUtils.getInstance("sFit");
        }
        Global.assetManager = Global.application.getResources().getAssets();


        Logger.log( "app inited");

    }



    /**
     * Returns 0 when no string resource has that name.
     */
    public static int getStringId(String name) {
        // Reads Global.application, so it needs initApp to have run; the lookup is by bare name,
        // so "app_name" gives the id of R.string.app_name.
        return Global.application.getResources().getIdentifier(name, "string", Global.application.getPackageName());
    }

    /**
     * Returns 0 when no drawable resource has that name.
     */
    public static int getDrawableId(String name) {
        return SFitApp.getApp().getResources().getIdentifier(name, "drawable", SFitApp.getApp().getPackageName());
    }

    /**
     * Returns null if the asset cannot be opened or read.
     */
    public static String readAssetText(String name) {
        try {
            // Decodes the whole asset as UTF-8 through Global.assetManager, which initApp sets;
            // any exception, a missing name included, ends in the null below.
            return ConvertUtils.inputStream2String(Global.assetManager.open(name), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }



    public static String toJsonString(JsonArray data) {
        return Global.gson.toJson(data);
    }

    /**
     * Null or empty input yields an empty array. JSON that is not an array makes getAsJsonArray
     * throw.
     */
    public static JsonArray parseJsonArray(String body) {
        JsonArray array = null;

        // Only null and "" take the empty branch; a blank string such as " " still goes to the
        // parser.
        if (body != null && !body.isEmpty()) {
            JsonParser parser = new JsonParser();
            // Malformed text makes parse throw JsonSyntaxException, which is not caught here.
            JsonElement element = parser.parse(body);
            array = element.getAsJsonArray();
        } else {
            array = new JsonArray();
        }

        return array;
    }

    public static Date parseDate(String time, String pattern) throws ParseException {
        // Built on each call with the default locale and time zone, so no formatter state is
        // shared between threads; parsing is lenient by default.
        SimpleDateFormat format = new SimpleDateFormat(pattern);

        // Throws ParseException if the start of the text does not match; text after a match is
        // ignored.
        return format.parse(time);
    }

    public static long getTimeMillis(Date date) {
        return date.getTime();
    }

    /**
     * Returns 0 when the text does not match the pattern.
     */
    public static long parseDateToMillis(String time, String pattern) {
        long resultMillis = 0;
        Date p=null;
        try {
            p=parseDate(time, pattern);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (p != null)
            resultMillis = getTimeMillis(p);

        return resultMillis;
    }

    /**
     * Converts decimal hours to "HH:mm". For example, 1.5 gives "01:30" and 0.1 gives "00:06".
     */
    public static String formatHoursMinutes(float hoursOri) {
        String hours = "";
        String minute = "";

        int integerPart;
        float decimalPart;

        // Works on the float's printed digits, so "1.375" splits into 1 and 0.375.
        String hoursStr = String.valueOf(hoursOri);
        String[] splits = hoursStr.split("\\.");

        integerPart = Integer.valueOf(splits[0]);

        decimalPart = Float.valueOf("0." + splits[1]);

        // 0.375 * 60 is 22.5, and rint rounds a half to the even neighbour, so 1.375 gives
        // "01:22"; rint returns a double such as 22.0, hence the split that follows.
        minute = String.valueOf(Math.rint(decimalPart * 60));
        splits = minute.split("\\.");
        minute = splits[0];
        // Rounding can reach 60 minutes. 2.9999 becomes "03:00" rather than "02:60".
        if (Integer.parseInt(minute) == 60) {
            minute = "0";
            ++integerPart;
        }
        if (Integer.parseInt(minute) < 10) {
            /**
             * 当分钟数小于10的时候前面拼0
             */
            minute = "0" + minute;
        }

        // Hours under 10 get one leading zero, larger ones stay as they are, so 12.25 gives
        // "12:15".
        hours = (integerPart < 10) ? ("" + "0") + String.valueOf(integerPart) : ("") + String.valueOf(integerPart);
        hours = hours + ":";
        hours = hours + minute;

        return hours;
    }



    /**
     * The country of the device's locale, for example "US"; empty when the locale names none.
     */
    public static String getCountry(Context context) {
        return context.getResources().getConfiguration().locale.getCountry();
    }

    public static void openUrl(Context context, String url) {
        startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void sendEmail(Context context, String address) {
        // ACTION_SENDTO with a mailto URI limits the handlers to mail apps; the address becomes
        // the recipient.
        startActivity(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }

    /**
     * Like sendEmail, with a subject that names the app and its version.
     */
    public static void sendFeedbackEmail(Context context, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        // If getVersionName fails, the subject simply ends in " feedback v".
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " feedback v" + getVersionName(context));
        startActivity(context, intent);
    }

    /**
     * The manifest's versionName, or "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            // versionName itself may be null when the manifest sets none; only
            // NameNotFoundException yields "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void rateApp(Context context) {
        // Passes true, so without a store app the web page is opened instead; StoreLauncher lets
        // the exception through if nothing handles that either.
        StoreLauncher.openStore(context, context.getPackageName(), true);
    }

    /**
     * Does nothing when no app handles the intent.
     */
    private static void startActivity(Context context, Intent intent) {
        // NEW_TASK is needed when the Context is not an Activity, such as the application; the
        // intent passed in is changed in place.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
