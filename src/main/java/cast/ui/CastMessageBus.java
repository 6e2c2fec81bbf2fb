package cast.ui;

/**
 * Names a channel: its log tag and, once set, its label.
 */
final class CastMessageBus {
    private final String tag;
    /**
     * Stays null until setLabel is called; the tag never changes.
     */
    private String label;

    CastMessageBus(final String tag) {
        this.tag = tag;
    }

    void setLabel(final String label) {
        this.label = label;
    }
}
