/*
 * Activity whose whole work is to open SplashActivity without transition animation and then finish
 * itself. Its onCreate is routed through AspectJ around advice. onCreate builds a join point from
 * the static part made in the class initializer, packs the activity, bundle and join point into an
 * OnCreateClosure, and hands it to AspectManager. The advice then runs onCreateHook through the
 * closure, which calls the real Activity.onCreate through superOnCreate and starts the splash
 * screen.
 */
package com.lorrano.fit_android.hideicon;

import app.base.core.ext.AspectManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrano.fit_android.module.SplashActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HActivity extends Activity {
    /**
     * Built once in the static initializer, before any onCreate can read it.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    static {
        initStaticParts();
    }

    // Builds the static join point describing the onCreate execution
    private static void initStaticParts() {
        Factory factory;
        onCreateStaticPart = (factory = new Factory("HActivity.java", HActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreate", "com.lorrano.fit_android.hideicon.HActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 20);
    }

    /**
     * Each step has its own try, so a failure in super.onCreate only prints its stack trace and
     * the splash launch is still attempted.
     */
    static final void onCreateHook(HActivity activity, Bundle savedInstanceState, JoinPoint point) {
        try {
            activity.superOnCreate(savedInstanceState);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        try {
            Intent intent = new Intent(activity.getApplicationContext(), SplashActivity.class);
            // This flag and the zero transitions in finish keep the hand-off to the splash screen
            // free of animation.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
            activity.finish();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // Runs onCreateHook through the aspect's around advice
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            AspectManager aspectManager = AspectManager.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspectManager.aroundExecution(new OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow throws the Throwable unchanged, checked exceptions included, without
            // declaring them. Its return type only lets the call be written as a throw statement.
            throw rethrow(throwable);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onCreateHook a way to reach Activity.onCreate directly, because calling the
     * overridden onCreate would enter the advice again.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
