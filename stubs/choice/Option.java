// Stand-in for a Compose animation vector type (readable name); a marker.
package choice;

public interface Option {
}
