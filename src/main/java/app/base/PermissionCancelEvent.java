package app.base;

/**
 * Handed to the @OnPermissionCanceled methods when a permission was denied.
 */
public class PermissionCancelEvent {
}
