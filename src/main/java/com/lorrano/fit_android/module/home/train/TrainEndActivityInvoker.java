package com.lorrano.fit_android.module.home.train;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

// Runs the advised body with the activity and join point stored in the closure state.
public class TrainEndActivityInvoker extends AroundClosure {
  public TrainEndActivityInvoker(Object[] state) {
    super(state);
  }

  /**
   * state[0] must be the TrainEndActivity and state[1] the JoinPoint, otherwise the casts fail.
   * Always returns null.
   */
  @Override public Object run(Object[] state) {
    Object[] args=this.state;
    TrainEndActivity activity=(TrainEndActivity)args[0];
    JoinPoint joinPoint=(JoinPoint)args[1];
    TrainEndActivity.aroundShowShareUI(activity,joinPoint);
    return null;
  }
}
