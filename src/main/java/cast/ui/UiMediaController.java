package cast.ui;

import android.text.format.DateUtils;

import com.google.android.gms.cast.framework.media.h_2;

/**
 * The time rules that the controllers of one screen read, computed from the current client's
 * position, duration and live seekable range. Progress counts in ms from the start of the seekable
 * range, which is 0 for on-demand media.
 */
public abstract class UiMediaController {
    /**
     * A live stream whose position is this close to the end of its seekable range is at its live
     * edge.
     */
    private static final long LIVE_EDGE_TOLERANCE_MS = 30000L;

    /**
     * Elapsed until a caller sets otherwise.
     */
    private int timeDisplayType = TimeDisplayType.ELAPSED;

    /**
     * The client of the current session, or null with no session.
     */
    public abstract h_2 getMediaClient();

    public int getTimeDisplayType() {
        return timeDisplayType;
    }

    /**
     * @param timeDisplayType one of {@link TimeDisplayType}
     */
    public void setTimeDisplayType(final int timeDisplayType) {
        this.timeDisplayType = timeDisplayType;
    }

    public int getProgress() {
        final h_2 client = getMediaClient();
        // E.g. a range of [60000, 180000] and position 150000 give progress 90000.
        return client == null ? 0 : (int) (client.getPosition() - progressToPosition(0));
    }

    public int getMaxProgress() {
        final h_2 client = getMediaClient();
        if (client == null) {
            return 0;
        }
        final long[] range = getSeekableRange();
        // The range's length, e.g. 180000 − 60000 = 120000; with no range, the duration.
        return (int) (range == null ? client.getDuration() : range[1] - range[0]);
    }

    public int getLiveEdgeProgress() {
        // The live edge is the right end of the bar.
        return getMaxProgress();
    }

    public long progressToPosition(final int progress) {
        final long[] range = getSeekableRange();
        // Progress 0 maps to the start of the range, or to 0 with no range.
        return progress + (range == null ? 0 : range[0]);
    }

    /**
     * On-demand media is seekable, and so is a live stream with a seekable range.
     */
    public boolean isSeekable() {
        final h_2 client = getMediaClient();
        return client != null && (!client.m() || getSeekableRange() != null);
    }

    /**
     * The end of a live stream's seekable range, or null when there is none.
     */
    public Long getSeekableEnd() {
        final long[] range = getSeekableRange();
        return range == null ? null : range[1];
    }

    public boolean isAtLiveEdge() {
        final Long end = getSeekableEnd();
        // A non-null end implies a client, so the client is present here.
        return end != null && end - getMediaClient().getPosition() <= LIVE_EDGE_TOLERANCE_MS;
    }

    public long getDisplayedDuration() {
        // For a range this is its end, e.g. 60000 + 120000 = 180000; otherwise the duration.
        return progressToPosition(getMaxProgress());
    }

    public long getRemainingTime() {
        // E.g. max 120000 and progress 90000 leave 30000 ms.
        return getMaxProgress() - getProgress();
    }

    public String formatTime(final long timeMs) {
        // Milliseconds are truncated to whole seconds, e.g. 65999 shows as 01:05.
        return DateUtils.formatElapsedTime(timeMs / DateUtils.SECOND_IN_MILLIS);
    }

    private long[] getSeekableRange() {
        final h_2 client = getMediaClient();
        // No client, or m() false, gives no range, so progress then counts from 0.
        return client == null || !client.m() ? null : client.getSeekableRange();
    }
}
