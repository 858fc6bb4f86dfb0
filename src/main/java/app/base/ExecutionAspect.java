/*
 * Singleton around advice for woven method executions; it proceeds without changing arguments or
 * result.
 */
package app.base;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Around advice of woven method executions: the method runs as written.
 */
public class ExecutionAspect {
    private static final ExecutionAspect INSTANCE = new ExecutionAspect();

    public static ExecutionAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundExecution(ProceedingJoinPoint joinPoint) throws Throwable {
        // Passes the method's return value and exceptions straight through.
        return joinPoint.proceed();
    }
}
