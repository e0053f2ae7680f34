// Stand-in for Material 3's ColorScheme: the colours the screens read, as ARGB in a long.
package material;

public final class Palette {
    public final long statusColor;
    public final long warningColor;

    public Palette(long statusColor, long warningColor) {
        this.statusColor = statusColor;
        this.warningColor = warningColor;
    }
}
