/*
 * Keeps a SeekBar in step with the remote media session. On connect it registers for progress
 * callbacks every updateIntervalMs, and on session end it unregisters. Progress callbacks,
 * connect, end and status updates all redraw the bar from UiMediaController values. All updates
 * except progress callbacks also report markers, or null, to the optional ProgressCallbacks. When
 * the media is not seekable, the thumb is made transparent and touches are consumed.
 */
package cast.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.e_2;
import com.google.android.gms.cast.framework.media.h_2;

import controller.MediaViewController;

public final class SeekBarController extends MediaViewController implements h_2.e_2 {
    /**
     * When false, updates made during an active session leave the bar untouched; the no-session
     * branch still resets the bar.
     */
    private boolean enabled = true;
    private final ProgressCallbacks listener;
    private final UiMediaController mediaController;
    private final SeekBar seekBar;
    private final long updateIntervalMs;
    /**
     * Thumb read from the theme at construction and restored whenever the media becomes seekable
     * again. If it is null, setThumb is skipped and the current thumb stays.
     */
    private Drawable defaultThumb = null;
    /**
     * Seekability last applied to the thumb and touch handling. It is null until first applied, so
     * the first active update always applies it.
     */
    private Boolean lastSeekable;

    /**
     * A slider will be populated based on the information provided by {@code controller}. If {@code listener}
     * is not null, it will be notified whenever the seek bar state is updated.
     */
    public SeekBarController(SeekBar seekBar, long updateIntervalMs, UiMediaController controller,
            ProgressCallbacks listener) {
        this.seekBar = seekBar;
        this.updateIntervalMs = updateIntervalMs;
        mediaController = controller;
        this.listener = listener;
        // The bar starts disabled until an active session enables it.
        this.seekBar.setEnabled(false);
        // Check to see if there is a thumb provided by the default theme
        this.defaultThumb = com.google.android.gms.cast.framework.media.widget.f_2.a(seekBar);
    }

    @Override
    public final void a(long estimatedPositionMs, long estimatedDurationMs) {
        updateSeekBar();
    }

    @Override
    public final void onSessionConnected(e_2 castSession) {
        super.onSessionConnected(castSession);
        if (getRemoteMediaClient() != null) {
            getRemoteMediaClient().a(this, updateIntervalMs);
        }
        updateUi();
    }

    /**
     * While disabled, the seek bar is not updated from the media session.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void onSessionEnded() {
        if (getRemoteMediaClient() != null) {
            getRemoteMediaClient().a(this);
        }
        super.onSessionEnded();
        updateUi();
    }

    @Override
    public final void onMediaStatusUpdated() {
        updateUi();
    }

    private final void updateUi() {
        updateSeekBar();
        if (listener != null) {
            if (getRemoteMediaClient() != null) {
                MediaInfo info = getRemoteMediaClient().j();
                // Markers are reported only when t() is true, q() is false and media info exists.
                // Every other case, including a missing client, reports null.
                if (getRemoteMediaClient().t() && !getRemoteMediaClient().q() && info != null) {
                    listener.onMarkersChanged(info.h());
                } else {
                    listener.onMarkersChanged(null);
                }
            } else {
                listener.onMarkersChanged(null);
            }
        }
        if (listener != null) {
            listener.onUpdateFinished();
        }
    }

    private final void updateSeekBar() {
        h_2 remoteMediaClient = getRemoteMediaClient();
        if (remoteMediaClient == null || !remoteMediaClient.t()) {
            // Without an active session, the bar still mirrors the controller's max and progress
            // but cannot be used.
            seekBar.setMax(mediaController.getMaxProgress());
            seekBar.setProgress(mediaController.getProgress());
            seekBar.setEnabled(false);
        } else {
            if (!enabled) {
                return;
            }
            seekBar.setMax(mediaController.getMaxProgress());
            // When m() is true and the controller is at the live edge, the bar is pinned to the
            // live-edge progress instead of the current progress.
            if (remoteMediaClient.m() && mediaController.isAtLiveEdge()) {
                seekBar.setProgress(mediaController.getLiveEdgeProgress());
            } else {
                seekBar.setProgress(mediaController.getProgress());
            }
            if (remoteMediaClient.u()) {
                seekBar.setEnabled(false);
            } else {
                seekBar.setEnabled(true);
            }
            // Returns early unless seekability differs from the last applied value, so the thumb
            // and touch listener are replaced only on a change.
            if (getRemoteMediaClient() == null
                    || (lastSeekable != null && lastSeekable == mediaController.isSeekable())) {
                return;
            }
            this.lastSeekable = mediaController.isSeekable();
            if (lastSeekable) {
                if (defaultThumb != null) {
                    seekBar.setThumb(defaultThumb);
                }
                seekBar.setClickable(true);
                seekBar.setOnTouchListener(null);
            } else {
                // Hide the thumb with a transparent drawable and block touches
                seekBar.setThumb(new ColorDrawable(Color.TRANSPARENT));
                seekBar.setClickable(false);
                seekBar.setOnTouchListener(new ThumbTouchBlocker(this));
            }
        }
    }
}
