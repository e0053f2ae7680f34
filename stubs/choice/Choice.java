// Stand-in for a Compose animation spec interface (readable name) that picks between Options over time.
package choice;

public interface Choice {
    int getDuration();

    int getDelay();

    Option valueAt(long timeNanos, Option initial, Option target, Option velocity);

    Option velocityAt(long timeNanos, Option initial, Option target, Option velocity);
}
