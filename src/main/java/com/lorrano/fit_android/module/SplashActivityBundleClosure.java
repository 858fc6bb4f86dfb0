/*
 * AspectJ around-closure that, when the advice proceeds, runs SplashActivity.onCreateBody with the
 * activity, Bundle and join point captured in onCreate.
 */
package com.lorrano.fit_android.module;

import org.aspectj.runtime.internal.AroundClosure;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;

public class SplashActivityBundleClosure extends AroundClosure {

  public SplashActivityBundleClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args)
    {
      // Indices 0, 1 and 2 must be the activity, Bundle and JoinPoint, in the order
      // SplashActivity.onCreate builds them; run's own args are ignored.
      Object[] state = this.state;
      ((SplashActivity) state[0]).onCreateBody((Bundle)state[1], (JoinPoint) state[2]);
      return null;
    }
  }
