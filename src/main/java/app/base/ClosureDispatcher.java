/*
 * Singleton around advice that lets the intercepted onCreate run unchanged.
 */
package app.base;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice of the permission screens' woven onCreate: the method runs as written.
 */
public class ClosureDispatcher {
    private static final ClosureDispatcher INSTANCE = new ClosureDispatcher();

    public static ClosureDispatcher getInstance() {
        return INSTANCE;
    }

    public Object dispatch(ProceedingJoinPoint joinPoint) throws Throwable {
        // Returns the method's own result and rethrows whatever it throws.
        return joinPoint.proceed();
    }
}
