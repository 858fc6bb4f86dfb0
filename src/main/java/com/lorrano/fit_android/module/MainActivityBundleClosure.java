package com.lorrano.fit_android.module;

import org.aspectj.runtime.internal.AroundClosure;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;

/**
 * Runs MainActivity.callSuperOnCreate for the woven onCreate. The argument to run is ignored.
 */
public class MainActivityBundleClosure extends AroundClosure {

  public MainActivityBundleClosure(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
    {
      // State must be laid out as [MainActivity, Bundle, JoinPoint].
      Object[] arrayOfObject = this.state;
      MainActivity.callSuperOnCreate((MainActivity) arrayOfObject[0], (Bundle)arrayOfObject[1], (JoinPoint) arrayOfObject[2]);
      return null;
    }
  }
