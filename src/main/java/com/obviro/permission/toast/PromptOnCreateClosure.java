/*
 * Holds the onCreate arguments for PermissionPromptActivity and, when run, replays its doOnCreate
 * with them.
 */
package com.obviro.permission.toast;

import org.aspectj.runtime.internal.AroundClosure;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;

public class PromptOnCreateClosure extends AroundClosure {

    public PromptOnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Arguments come from the constructor state, not the run parameter; indices 0, 1 and 2
        // must match what onCreate packs.
        Object[] closureState = this.state;
        PermissionPromptActivity.doOnCreate((PermissionPromptActivity) closureState[0], (Bundle) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
