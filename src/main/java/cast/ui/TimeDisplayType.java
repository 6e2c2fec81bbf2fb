package cast.ui;

/**
 * Which time a {@link StreamTypeTextController} shows.
 */
public final class TimeDisplayType {
    /**
     * Plain int constants; setTimeDisplayType accepts any int unchecked.
     */
    public static final int ELAPSED = 0;
    public static final int REMAINING = 1;

    private TimeDisplayType() {
    }
}
