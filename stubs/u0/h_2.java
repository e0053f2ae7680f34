// Stand-in for Compose's SetCompositeKeyHash setter type (minified name).
package u0;

public interface h_2 extends node.HashSetter {
}
