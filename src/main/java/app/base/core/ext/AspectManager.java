/*
 * aspectOf returns one shared instance; aroundExecution calls proceed with the original arguments
 * and returns its result, so exceptions pass through unchanged.
 */
package app.base.core.ext;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice of woven method executions: the method runs as written.
 */
public class AspectManager {
    private static final AspectManager INSTANCE = new AspectManager();

    public static AspectManager aspectOf() {
        return INSTANCE;
    }

    public Object aroundExecution(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
