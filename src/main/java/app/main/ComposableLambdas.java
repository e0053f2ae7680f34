/*
 * Holds six shared content wrappers, each pairing a fixed number with one IconContent or
 * OutlinedButtonContent constant and false, so every caller reuses the same static instances.
 */
package app.main;

public abstract class ComposableLambdas {
    public static final S.a_2 HOME_ICON_LAMBDA = new S.a_2(-407731667, IconContent.HOME_ICON, false);
    public static final S.a_2 HOME_LABEL_LAMBDA = new S.a_2(1934548848, IconContent.HOME_LABEL, false);
    public static final S.a_2 WEB_ICON_LAMBDA = new S.a_2(-1784104554, IconContent.WEB_ICON, false);
    public static final S.a_2 WEB_LABEL_LAMBDA = new S.a_2(-1415392743, IconContent.WEB_LABEL, false);
    public static final S.a_2 GRANT_LABEL_LAMBDA = new S.a_2(-1633073476, OutlinedButtonContent.GRANT_LABEL, false);
    public static final S.a_2 SYNC_NOW_LABEL_LAMBDA = new S.a_2(-1853406747, OutlinedButtonContent.SYNC_NOW_LABEL, false);
}
