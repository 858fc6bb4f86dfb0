/*
 * AroundClosure that unpacks the activity, bundle and join point in the order HActivity.onCreate
 * packs them, then runs HActivity.onCreateHook with them.
 */
package com.lorrano.fit_android.hideicon;

import org.aspectj.runtime.internal.AroundClosure;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;

public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // run ignores args and uses the array given to the constructor. Indexes 0, 1 and 2 must
        // match the array built in HActivity.onCreate.
        Object[] state = this.state;

        HActivity activity = (HActivity) state[0];
        Bundle savedInstanceState = (Bundle) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];

        HActivity.onCreateHook(activity, savedInstanceState, joinPoint);
        return null;
    }
}
