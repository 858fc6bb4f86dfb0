package com.lorrano.fit_android.module;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * Runs MainActivity.checkOverlayPermissionAdvice for the woven method. The argument to run is
 * ignored.
 */
public class MainActivityNoBundleClosure extends AroundClosure {

  public MainActivityNoBundleClosure(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
    {
      // State must be laid out as [MainActivity, JoinPoint].
      Object[] arrayOfObject = this.state;
      MainActivity.checkOverlayPermissionAdvice((MainActivity) arrayOfObject[0], (JoinPoint) arrayOfObject[1]);
      return null;
    }
  }
