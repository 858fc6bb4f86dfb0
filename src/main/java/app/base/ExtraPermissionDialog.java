package app.base;

/**
 * The request screen's second dialog: notification access and the default dialer.
 */
public class ExtraPermissionDialog extends PermissionView {
}
