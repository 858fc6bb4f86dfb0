/*
 * Annotation that PermissionAspect reads to gate a method on one permission.
 */
package app.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a woven method that runs only with the given permission; see PermissionAspect.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionAnnotation {
    /**
     * Any string PermissionChecker understands, including the overlay, notification access and
     * default dialer cases.
     */
    String value();
}
