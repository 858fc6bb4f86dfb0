/*
 * Static holders shared across the app: one Gson instance used by JsonModel, plus fields for the
 * application, assets, main activity and CacheUtils. Only gson is set here; the other fields stay
 * null until assigned.
 */
package com.lorrano.fit_android.model;

import android.app.Application;
import android.content.res.AssetManager;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.CacheUtils;
import com.google.gson.Gson;

public class Global {
    public static Gson gson = new Gson();
    public static AssetManager assetManager;
    public static Application application;
    public static AppCompatActivity mainActivity;
    /**
     * LessonPacketModel reads and writes per-lesson values through this, so it must be assigned
     * before those calls.
     */
    public static CacheUtils cacheUtils;
}
