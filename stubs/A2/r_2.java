// Stand-in for Kotlin's Ref.LongRef (minified name).
package A2;

public class r_2 {
    public long d;
}
