/*
 * AspectJ around-closure that holds a MainActivity and a join point, and passes them to
 * MainActivity.checkOverlayPermissionAdvice when the advice proceeds.
 */
package com.lorrano.fit_android.module;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MainActivityNoBundleClosure extends AroundClosure {

  public MainActivityNoBundleClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args)
    {
      // The state array must hold the activity at index 0 and the JoinPoint at index 1, and run's
      // own args are ignored.
      Object[] state = this.state;
      MainActivity.checkOverlayPermissionAdvice((MainActivity) state[0], (JoinPoint) state[1]);
      return null;
    }
  }
