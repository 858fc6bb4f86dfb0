/*
 * Holds one permission name, its label and a mutable granted flag for the permission dialog.
 */
package app.base;

/**
 * One line of a permission dialog: the permission, its label and whether it is granted.
 */
public class PermissionItem {
    private final String name;
    private final String label;
    /**
     * False until the owner sets it after checking; the dialog reads it for the tick.
     */
    private boolean granted;

    public PermissionItem(String name, String label) {
        this.name = name;
        this.label = label;
    }

    /**
     * The permission string passed to PermissionChecker.
     */
    public String getName() {
        return name;
    }

    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }

    /**
     * The text the dialog's list shows.
     */
    @Override
    public String toString() {
        return label;
    }
}
