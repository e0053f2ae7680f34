// Stand-in for AndroidX EdgeToEdge's default navigation bar scrims.
package activity;

public final class BarColors {
    public static final int LIGHT_SCRIM = 0xE6FFFFFF;
    public static final int DARK_SCRIM = 0x801B1B1B;

    private BarColors() {
    }
}
