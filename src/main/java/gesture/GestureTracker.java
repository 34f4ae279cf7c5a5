package gesture;

/**
 * Tracks taps for a double tap: when the last touch ended, and whether the next up event falls
 * within the double tap window.
 */
public final class GestureTracker {

    public long lastEventTime;
    public boolean armed;

    /** Starts a new window: armed, counted from now. */
    public final void reset() {
        armed = true;
        lastEventTime = System.currentTimeMillis();
    }
}
