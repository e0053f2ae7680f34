// Stand-in for Kotlin's Ref.LongRef (readable name). NOTE: `value` and the inherited `d` are
// separate fields; Java cannot alias them, so code must read the field it wrote.
package refs;

public final class LongHolder extends A2.r_2 {
    public long value;
}
