/*
 * Immutable result of one permission check holding the name, whether it was granted and whether a
 * rationale should be shown, with value equality so results compare and hash by content.
 */
package app.permission;

public class Permission {

    /**
     * The name of the permission.
     */
    public final String permissionName;

    /**
     * True if the permission is granted.
     */
    public final boolean granted;

    /**
     * Always false in the results built by PermissionRequestFunction.
     */
    public final boolean shouldShowRationale;

    /**
     * Constructs a Permission.
     */
    public Permission(String permissionName, boolean granted, boolean shouldShowRationale) {
        this.permissionName = permissionName;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means a subclass instance never equals a Permission, even with
        // the same fields.
        if (o == null || Permission.class != o.getClass()) {
            return false;
        }

        Permission that = (Permission) o;

        if (granted != that.granted) {
            return false;
        }
        if (shouldShowRationale != that.shouldShowRationale) {
            return false;
        }
        // The name is compared last and is dereferenced, so both equals and hashCode expect a
        // non-null name.
        return permissionName.equals(that.permissionName);
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31; e.g. name hash 7, granted, no rationale gives
        // (7*31+1)*31+0 = 6758.
        int result = permissionName.hashCode();
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Permission{" +
            "name='" + permissionName + '\'' +
            ", granted=" + granted +
            ", shouldShowRequestPermissionRationale=" + shouldShowRationale +
            '}';
    }
}
