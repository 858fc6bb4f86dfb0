package com.lorrano.fit_android.module;

import org.aspectj.runtime.internal.AroundClosure;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;

/**
 * Runs SplashActivity.onCreateBody when the advice proceeds. The argument to run is ignored.
 */
public class SplashActivityBundleClosure extends AroundClosure {

  public SplashActivityBundleClosure(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
    {
      // State is [SplashActivity, Bundle, JoinPoint], as built in SplashActivity.onCreate. The
      // Bundle may be null on first launch.
      Object[] arrayOfObject = this.state;
      ((SplashActivity) arrayOfObject[0]).onCreateBody((Bundle)arrayOfObject[1], (JoinPoint) arrayOfObject[2]);
      return null;
    }
  }
