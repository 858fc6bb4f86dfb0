/*
 * AspectJ around-closure that holds a MainActivity, a Bundle and a join point, and passes them to
 * MainActivity.callSuperOnCreate when the advice proceeds.
 */
package com.lorrano.fit_android.module;

import org.aspectj.runtime.internal.AroundClosure;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;

public class MainActivityBundleClosure extends AroundClosure {

  public MainActivityBundleClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args)
    {
      // The constructor's array must hold the activity, Bundle and JoinPoint at indices 0, 1 and
      // 2, and the args passed to run are ignored.
      Object[] state = this.state;
      MainActivity.callSuperOnCreate((MainActivity) state[0], (Bundle)state[1], (JoinPoint) state[2]);
      return null;
    }
  }
