// Stand-in for Jetpack Compose's TextStyle (minified name): size in sp and weight.
package C0;

public final class D_2 {
    public final float fontSizeSp;
    public final boolean bold;

    public D_2(float fontSizeSp, boolean bold) {
        this.fontSizeSp = fontSizeSp;
        this.bold = bold;
    }
}
