package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the services app's remote media client, the receiver device's side of a media
 * session (not available here, and not rebuilt). It keeps the state that the device would report,
 * set through its setters, and answers from it; progress listeners are called on the main looper.
 */
public class h_2 {

    /** Progress listener, called with (position, duration) in ms. */
    public interface e_2 {
        void a(long progressMs, long durationMs);
    }

    /** Told of each status update and of each request sent to the device. */
    public interface Listener {
        void onStatusUpdated();

        default void onSendingRemoteMediaRequest() {}
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<e_2, Runnable> progressListeners = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private k_2 status;
    private MediaInfo mediaInfo;
    private boolean liveStream;
    private boolean playingLive;
    private boolean adBreaksHidden;
    private boolean playingAd;
    private boolean playing;
    private long position;
    private long duration;
    private long[] seekableRange;

    /** True while the device has a media session, that is once it has reported a status. */
    public boolean t() {
        return status != null;
    }

    public k_2 i() {
        return status;
    }

    public MediaInfo j() {
        return mediaInfo;
    }

    /** Whether the current media is a live stream. */
    public boolean m() {
        return liveStream;
    }

    /** Whether a live stream without a seekable range is playing live. */
    public boolean n() {
        return playingLive;
    }

    /** Whether the ad breaks of the current media are not to be shown. */
    public boolean q() {
        return adBreaksHidden;
    }

    /** Whether an ad is playing. */
    public boolean u() {
        return playingAd;
    }

    public void a(final e_2 listener, final long periodMs) {
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                listener.a(position, duration);
                handler.postDelayed(this, periodMs);
            }
        };
        a(listener);
        progressListeners.put(listener, tick);
        handler.postDelayed(tick, periodMs);
    }

    public void a(final e_2 listener) {
        final Runnable tick = progressListeners.remove(listener);
        if (tick != null) {
            handler.removeCallbacks(tick);
        }
    }

    public void addListener(final Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(final Listener listener) {
        listeners.remove(listener);
    }

    /** The device reports a new status: kept, then every listener is told. */
    public void updateStatus(final k_2 status, final MediaInfo mediaInfo) {
        this.status = status;
        this.mediaInfo = mediaInfo;
        for (final Listener listener : new ArrayList<>(listeners)) {
            listener.onStatusUpdated();
        }
    }

    public void setLiveStream(final boolean liveStream) {
        this.liveStream = liveStream;
    }

    public void setPlayingLive(final boolean playingLive) {
        this.playingLive = playingLive;
    }

    public void setAdBreaksHidden(final boolean adBreaksHidden) {
        this.adBreaksHidden = adBreaksHidden;
    }

    public void setPlayingAd(final boolean playingAd) {
        this.playingAd = playingAd;
    }

    public void setPosition(final long position, final long duration) {
        this.position = position;
        this.duration = duration;
    }

    /** {start, end} of a live stream's seekable range in ms, or null when it has none. */
    public void setSeekableRange(final long[] seekableRange) {
        this.seekableRange = seekableRange;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public long[] getSeekableRange() {
        return seekableRange;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void togglePlayback() {
        sendRequest();
        playing = !playing;
    }

    public void seek(final long positionMs) {
        sendRequest();
        position = positionMs;
    }

    private void sendRequest() {
        for (final Listener listener : new ArrayList<>(listeners)) {
            listener.onSendingRemoteMediaRequest();
        }
    }
}
