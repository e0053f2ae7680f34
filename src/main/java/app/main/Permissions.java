package app.main;

/**
 * The permissions the home screen's health section asks for: the three Health Connect reads.
 */
public final class Permissions {
    public static final String[] REQUIRED = NightSync.SYNC_PERMISSIONS;

    private Permissions() {
    }
}
