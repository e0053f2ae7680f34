package app.main;

/**
 * Each constant is created once at class initialization. Each pairs its own integer with one
 * shared content instance.
 */
public abstract class ComposableLambdas {
    public static final S.a_2 SMALL_ICON_LAMBDA = new S.a_2(-407731667, IconContent.SMALL_ICON, false);
    public static final S.a_2 MEDIUM_ICON_LAMBDA = new S.a_2(1934548848, IconContent.MEDIUM_ICON, false);
    public static final S.a_2 LARGE_ICON_LAMBDA = new S.a_2(-1784104554, IconContent.LARGE_ICON, false);
    public static final S.a_2 XLARGE_ICON_LAMBDA = new S.a_2(-1415392743, IconContent.XLARGE_ICON, false);
    public static final S.a_2 PRIMARY_BUTTON_LAMBDA = new S.a_2(-1633073476, OutlinedButtonContent.PRIMARY_BUTTON, false);
    public static final S.a_2 SECONDARY_BUTTON_LAMBDA = new S.a_2(-1853406747, OutlinedButtonContent.SECONDARY_BUTTON, false);
}
