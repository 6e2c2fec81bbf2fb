/*
 * Styles a SeekBar for the expanded cast controller and lays a ProgressLabelView over it. All work
 * is done in the constructor: it reads theme attributes for the track drawable, thumb drawable and
 * their colour, tints the default drawables with a state list from createColorStateList, adds the
 * label to the view with id controllers, and then binds seek bar and label to the media manager
 * with the value 1000L. The activity's layout must already contain controllers, seek_bar,
 * start_text and end_text, because the label's rules and findViewById refer to them.
 */
package cast.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import com.google.android.gms.cast.framework.R;
import mediacontrol.MediaUiController;

public final class CastSeekBarController {

    private final Activity activity;
    private final SeekBar seekBar;
    private final ProgressLabelView label;
    /**
     * Resource id of the theme's colorControlActivated, 0 when the theme does not set it; it is
     * the fallback colour below.
     */
    private final int activatedColorResId;
    private final int progressDrawableResId;
    private final int thumbDrawableResId;
    /**
     * Colour resource that createColorStateList turns into the enabled and disabled tints.
     */
    private final int progressAndThumbColorResId;

    public CastSeekBarController(final Activity activity, final MediaUiController mediaManager, final SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;

        // A one-attribute array, so the value sits at index 0.
        final TypedArray typedArray = activity.obtainStyledAttributes(new int[]{appcompat.R.attr.colorControlActivated});
        this.activatedColorResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        ColorStateList colorStateList = null;
        // Values come from the castExpandedControllerStyle theme attribute, falling back to the
        // CastExpandedController style.
        final TypedArray controllerAttributes = activity.obtainStyledAttributes(
                null, R.styleable.CastExpandedController, R.attr.castExpandedControllerStyle, R.style.CastExpandedController);
        this.progressDrawableResId = controllerAttributes.getResourceId(R.styleable.CastExpandedController_castSeekBarProgressDrawable, 0);
        this.thumbDrawableResId = controllerAttributes.getResourceId(R.styleable.CastExpandedController_castSeekBarThumbDrawable, 0);
        // If the style gives no colour, the theme's activated colour is used.
        this.progressAndThumbColorResId = controllerAttributes.getResourceId(R.styleable.CastExpandedController_castSeekBarProgressAndThumbColor, this.activatedColorResId);
        controllerAttributes.recycle();
        final Drawable progressDrawable = this.activity.getResources().getDrawable(this.progressDrawableResId);
        if (progressDrawable != null) {
            // Only the default track drawable gets tinted.
            if (this.progressDrawableResId == R.drawable.cast_expanded_controller_seekbar_track) {
                colorStateList = this.createColorStateList();
                // The cast assumes the default track is a LayerDrawable with progress and
                // background layers.
                final LayerDrawable layerDrawable = (LayerDrawable)progressDrawable;
                // Wrapping the progress layer allows tinting on older platforms.
                final Drawable progressLayer = DrawableCompat.wrap(layerDrawable.findDrawableByLayerId(android.R.id.progress));
                DrawableCompat.setTintList(progressLayer, colorStateList);
                // The wrapped layer must be put back, or the tint set on the wrapper would never
                // be drawn.
                layerDrawable.setDrawableByLayerId(android.R.id.progress, progressLayer);
                // The background layer gets a fixed tint instead of the state list.
                layerDrawable.findDrawableByLayerId(android.R.id.background).setColorFilter(this.activity.getResources().getColor(R.color.cast_expanded_controller_seek_bar_progress_background_tint_color), PorterDuff.Mode.SRC_IN);
            }
            this.seekBar.setProgressDrawable(progressDrawable);
        }
        Drawable thumbDrawable = this.activity.getResources().getDrawable(thumbDrawableResId);
        if (thumbDrawable != null) {
            if (this.thumbDrawableResId == R.drawable.cast_expanded_controller_seekbar_thumb) {
                // The list built for the track is reused; it is only created here when the track
                // was not the default one.
                if (colorStateList == null) {
                    colorStateList = this.createColorStateList();
                }
                // wrap can return a new drawable, so the wrapped one is what goes to setThumb.
                thumbDrawable = DrawableCompat.wrap(thumbDrawable);
                DrawableCompat.setTintList(thumbDrawable, colorStateList);
            }
            this.seekBar.setThumb(thumbDrawable);
        }
        if (com.google.android.gms.common.util.l_2.h()) {
            // With split track off, the track is drawn continuously beneath the thumb instead of
            // with a gap around it.
            this.seekBar.setSplitTrack(false);
        }
        final RelativeLayout controllers = activity.findViewById(R.id.controllers);
        final ProgressLabelView label = new ProgressLabelView(this.activity, this.seekBar, mediaManager.getMediaClient());
        // The rules stretch the label over the seek bar's bounds, between the start and end text
        // views.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.end_text);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.start_text);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.seek_bar);
        layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.seek_bar);
        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.seek_bar);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.seek_bar);
        label.setLayoutParams(layoutParams);
        // Copying the seek bar's padding lines the label's content up with the track; the relative
        // form keeps start and end in right-to-left layouts.
        if (com.google.android.gms.common.util.l_2.d()) {
            label.setPaddingRelative(this.seekBar.getPaddingStart(), this.seekBar.getPaddingTop(), this.seekBar.getPaddingEnd(), this.seekBar.getPaddingBottom());
        } else {
            label.setPadding(this.seekBar.getPaddingLeft(), this.seekBar.getPaddingTop(), this.seekBar.getPaddingRight(), this.seekBar.getPaddingBottom());
        }
        label.setContentDescription(this.activity.getResources().getString(R.string.cast_seek_bar));
        // A transparent background keeps the seek bar beneath the label visible.
        label.setBackgroundColor(Color.TRANSPARENT);
        controllers.addView(label);
        this.label = label;
        mediaManager.bindSeekBar(seekBar, 1000L, this.label);
    }

    // Enabled state uses the full colour, disabled state the same colour with reduced alpha.
    private final ColorStateList createColorStateList() {
        final int color = this.activity.getResources().getColor(this.progressAndThumbColorResId);
        final TypedValue typedValue = new TypedValue();
        // Resolving the dimen resource yields a float fraction for the disabled alpha.
        this.activity.getResources().getValue(R.dimen.cast_expanded_controller_seekbar_disabled_alpha, typedValue, true);
        final int[] colors = new int[2];
        colors[0] = color;
        // Example: fraction 0.5 and an opaque colour with alpha 255 give 127.5, truncated by the
        // int cast to 127.
        colors[1] = Color.argb((int)(typedValue.getFloat() * Color.alpha(color)), Color.red(color), Color.green(color), Color.blue(color));
        // The negative state matches when not enabled, and enabled is listed first because the
        // first matching entry wins.
        return new ColorStateList(new int[][] { { android.R.attr.state_enabled }, { -android.R.attr.state_enabled } }, colors);
    }
}
