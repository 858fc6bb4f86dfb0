/*
 * Singleton around advice for methods marked with PermissionAnnotation. If the permission is
 * granted it proceeds at once; otherwise it opens the request screen and returns null right away.
 * The callback later runs the method when granted, or calls the target's OnPermissionCanceled
 * methods on a result.
 */
package app.base;

import android.content.Context;

import com.obviro.permissionlib.PermissionRequestActivity;

import org.aspectj.lang.ProceedingJoinPoint;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Around advice of methods marked @PermissionAnnotation. With the permission granted the method
 * runs at once; otherwise the request screen asks for it, and the method runs when nothing was
 * denied. A denial goes to the target's @OnPermissionCanceled methods instead.
 */
public class PermissionAspect {
    private static final PermissionAspect INSTANCE = new PermissionAspect();
    private static final int REQUEST_CODE = 1;

    public static PermissionAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundPermission(final ProceedingJoinPoint joinPoint, PermissionAnnotation annotation) throws Throwable {
        // The woven method must belong to a Context, such as an activity, or this cast throws.
        Context context = (Context) joinPoint.getThis();
        if (new PermissionChecker().isGranted(context, annotation.value())) {
            return joinPoint.proceed();
        }
        // One permission per request, passed as a single-element array.
        PermissionRequestActivity.start(context, new String[]{annotation.value()}, REQUEST_CODE, new ResultCallback() {
            @Override
            public void onGranted() {
                try {
                    joinPoint.proceed();
                } catch (Throwable thrown) {
                    // Wrapped unchecked because the callback cannot throw checked exceptions.
                    throw new RuntimeException(thrown);
                }
            }

            @Override
            public void onResult(int requestCode, List<String> deniedPermissions) {
                notifyCanceled(joinPoint.getTarget());
            }
        });
        // The caller gets null at once, whatever the method returns when it runs later.
        return null;
    }

    private static void notifyCanceled(Object target) {
        // Only methods declared on the target's own class are searched, not inherited ones.
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(OnPermissionCanceled.class)) {
                // Lets private handler methods be called.
                method.setAccessible(true);
                try {
                    method.invoke(target, new PermissionCancelEvent());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
