// Stand-in for the type of Compose's Composer.Empty marker (minified name).
package K;

public interface W_2 {
}
