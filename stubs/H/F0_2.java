// Stand-in for Material 3's Typography (minified name); h is the title style.
package H;

public final class F0_2 {
    public final C0.D_2 h;

    public F0_2(C0.D_2 title) {
        this.h = title;
    }
}
