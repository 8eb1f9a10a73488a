/*
 * Extends the progress-bar helper with seek-bar thumb and tick-mark support. loadFromAttributes
 * reads the thumb, the tick drawable and the tick tint list and mode from XML attributes. The tint
 * values go into fields whose has-flags record that a value was given. applyTickTint then mutates
 * and wraps the tick drawable and applies only the flagged tint parts. drawTickMarks paints max +
 * 1 copies of the tick, spaced evenly across the padded width at the vertical centre.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.appsflyer.R;

public final class AppCompatSeekBarHelper extends ProgressBarHelper {
    public final SeekBar seekBar;

    public Drawable tickMark;
    public ColorStateList tickTintList;
    public PorterDuff.Mode tickTintMode;
    /**
     * Set once the matching attribute is present, so applyTickTint overrides only the tint parts
     * that were given; a null tint list is still applied when its flag is set.
     */
    public boolean hasTickTintList;
    public boolean hasTickTintMode;

    public AppCompatSeekBarHelper(SeekBar view) {
        super(view);
        this.tickTintList = null;
        this.tickTintMode = null;
        this.hasTickTintList = false;
        this.hasTickTintMode = false;
        this.seekBar = view;
    }

    public final void applyTickTint() {
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            // With neither flag set the drawable is left as it is and never mutated.
            if (this.hasTickTintList || this.hasTickTintMode) {
                // mutate() gives the drawable its own state before tinting, so the tint does not
                // spread to other users of the same drawable; the field is updated after each step
                // so it always holds the drawable being tinted.
                Drawable mutate = drawable.mutate();
                this.tickMark = mutate;
                mutate = DrawableTinting.wrap(mutate);
                this.tickMark = mutate;
                if (this.hasTickTintList) {
                    DrawableTinting.TintApi.setTintList(mutate, this.tickTintList);
                }
                if (this.hasTickTintMode) {
                    DrawableTinting.TintApi.setTintMode(this.tickMark, this.tickTintMode);
                }
                // The wrapper may be a new object, so its state is synced again with the seek
                // bar's current drawable state.
                if (this.tickMark.isStateful()) {
                    this.tickMark.setState(this.seekBar.getDrawableState());
                }
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.tickMark != null) {
            SeekBar seekBar = this.seekBar;
            int max = seekBar.getMax();
            // A max of 0 or 1 draws nothing; ticks appear only from max 2 upward.
            if (max > 1) {
                int intrinsicWidth = this.tickMark.getIntrinsicWidth();
                int intrinsicHeight = this.tickMark.getIntrinsicHeight();
                int i = 1;
                // Half-size bounds centre the drawable on the origin; a negative intrinsic size
                // falls back to 1, e.g. a 10 by -1 drawable gets bounds (-5, -1, 5, 1).
                int i2 = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                if (intrinsicHeight >= 0) {
                    i = intrinsicHeight / 2;
                }
                this.tickMark.setBounds(-i2, -i, i2, i);
                // Integer padded width divided as a float: width 220, padding 10 on each side and
                // max 4 give 50, so ticks sit at 0, 50, 100, 150 and 200 past the left padding.
                float width = (float) ((seekBar.getWidth() - seekBar.getPaddingLeft()) - seekBar.getPaddingRight()) / max;
                int save = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                // Runs max + 1 times so both ends of the track get a tick.
                for (int i3 = 0; i3 <= max; i3++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(width, 0.0f);
                }
                // Undoes the translations so later drawing on the canvas starts from the original
                // origin.
                canvas.restoreToCount(save);
            }
        }
    }

    @Override
    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        super.loadFromAttributes(attributeSet, R.attr.seekBarStyle);
        SeekBar seekBar = this.seekBar;
        Context context = seekBar.getContext();
        int[] iArr = RetrofitHolder.seekBarAttrs;
        TypedArrayWrapper array = TypedArrayWrapper.obtain(context, attributeSet, iArr, R.attr.seekBarStyle);
        ViewAttributes.saveAttributeDataForStyleable(seekBar, seekBar.getContext(), iArr, attributeSet, array.typedArray, R.attr.seekBarStyle);
        // The thumb is replaced only when the attribute yields a drawable.
        Drawable thumb = array.getDrawableIfKnown(0);
        if (thumb != null) {
            seekBar.setThumb(thumb);
        }
        Drawable tickDrawable = array.getDrawable(1);
        // The old tick drawable loses its callback so it no longer invalidates the seek bar.
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            drawable.setCallback(null);
        }
        this.tickMark = tickDrawable;
        if (tickDrawable != null) {
            // With the seek bar as callback, invalidations of the drawable redraw the view; layout
            // direction and state are copied from the view before the first tint pass.
            tickDrawable.setCallback(seekBar);
            DrawableTinting.setLayoutDirection(tickDrawable, ViewAttributes.Layout.getLayoutDirection(seekBar));
            if (tickDrawable.isStateful()) {
                tickDrawable.setState(seekBar.getDrawableState());
            }
            applyTickTint();
        }
        seekBar.invalidate();
        // Tint mode and list are read after the drawable, so the earlier applyTickTint call used
        // only the values already in the fields and the final call applies these.
        if (array.hasValue(3)) {
            this.tickTintMode = TintModeParser.parseTintMode(array.getInt(3, -1), this.tickTintMode);
            this.hasTickTintMode = true;
        }
        if (array.hasValue(2)) {
            this.tickTintList = array.getColorStateList(2);
            this.hasTickTintList = true;
        }
        // Recycled before the last tint pass, which reads only the fields.
        array.recycle();
        applyTickTint();
    }
}
