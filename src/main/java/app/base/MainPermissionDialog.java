package app.base;

/**
 * The request screen's dialog of ordinary permissions.
 */
public class MainPermissionDialog extends PermissionView {
}
