/*
 * Animates an indeterminate spinner with two ObjectAnimators. A repeating 5400 ms animator writes
 * animationFraction, and a 333 ms animator writes completeEndFraction. Each animationFraction
 * write recomputes the arc's start and end edges as fractions of a turn into sweepAngles. It also
 * picks the current colour into colors[0] and invalidates the owning drawable. start() builds both
 * animators on first use, resets colour and completion state, and runs the rotation. resume()
 * plays the completion animation only while the drawable is visible.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.util.Property;

public final class SpinningProgressDrawable extends AnimatedDrawable<ObjectAnimator> {
    public static final int[] END_OFFSETS;
    public static final AnimationFractionProperty ANIMATION_FRACTION;
    public static final CompleteEndFractionProperty COMPLETE_END_FRACTION;
    public static final int[] LEAD_START_OFFSETS;
    public static final int[] SWEEP_START_OFFSETS;
    public float animationFraction;
    public final SpinnerSpec spec;
    public ObjectAnimator rotationAnimator;
    public ObjectAnimator completeAnimator;
    /**
     * Added to the segment number when choosing which colour pair to blend; start() and reset()
     * set it back to 0.
     */
    public int colorIndex = 0;
    /**
     * Ranges 0 to 1 and pulls the arc's start edge toward its end edge; at 1 the start equals the
     * end.
     */
    public float completeEndFraction;
    public BaseHandler callback = null;
    public final TrimPathInterpolator interpolator = new TrimPathInterpolator();

    static {
        ANIMATION_FRACTION = new AnimationFractionProperty();
        COMPLETE_END_FRACTION = new CompleteEndFractionProperty();
        // Four segments 1350 ms apart fill the 5400 ms period; the lead offsets trail each sweep
        // offset by 667 ms, and the colour offsets by 1000 ms.
        SWEEP_START_OFFSETS = new int[]{0, 1350, 2700, 4050};
        LEAD_START_OFFSETS = new int[]{667, 2017, 3367, 4717};
        END_OFFSETS = new int[]{1000, 2350, 3700, 5050};
    }

    public SpinningProgressDrawable(final SpinnerSpec spec) {
        super(1);
        this.spec = spec;
    }

    public static final class AnimationFractionProperty extends Property {
        public AnimationFractionProperty() {
            super(Float.class, "animationFraction");
        }

        @Override
        public final Object get(final Object object) {
            return ((SpinningProgressDrawable)object).animationFraction;
        }

        @Override
        public final void set(final Object object, final Object value) {
            final SpinningProgressDrawable spinner = (SpinningProgressDrawable)object;
            final float fraction = (float)value;
            spinner.animationFraction = fraction;
            // Example: fraction 0.5 gives playtime 2700 ms and baseAngle 760 degrees.
            final int playtime = (int)(fraction * 5400.0f);
            final float baseAngle = fraction * 1520.0f;
            final float[] sweepAngles = spinner.sweepAngles;
            // The start edge begins 20 degrees behind the end edge.
            sweepAngles[0] = baseAngle + -20.0f;
            sweepAngles[1] = baseAngle;
            // For each segment, both edges gain up to 250 degrees shaped by the interpolator over
            // a 667 ms span. The interpolator receives elapsed/667, which is negative before the
            // offset. The end edge uses the sweep offset, and the start edge gets the same shape
            // 667 ms later.
            for (int i = 0; i < 4; ++i) {
                final float sweepElapsed = (float)playtime - SpinningProgressDrawable.SWEEP_START_OFFSETS[i];
                final float duration = 667;
                final TrimPathInterpolator interpolator = spinner.interpolator;
                sweepAngles[1] += interpolator.getInterpolation(sweepElapsed / duration) * 250.0f;
                sweepAngles[0] += interpolator.getInterpolation(((float)playtime - SpinningProgressDrawable.LEAD_START_OFFSETS[i]) / duration) * 250.0f;
            }
            float startAngle = sweepAngles[0];
            float endAngle = sweepAngles[1];
            // Example: start 100, end 300 and completeEndFraction 0.5 give a start of 200, then
            // 200/360 ≈ 0.556 of a turn.
            sweepAngles[0] = startAngle + (endAngle - startAngle) * spinner.completeEndFraction;
            sweepAngles[0] = sweepAngles[0] / 360.0f;
            sweepAngles[1] = endAngle / 360.0f;
            for (int j = 0; j < 4; ++j) {
                final float colorFraction = (float)((float)playtime - SpinningProgressDrawable.END_OFFSETS[j]) / 333.0f;
                // Colour changes only inside a 333 ms window after one of the END_OFFSETS; outside
                // all four windows, colors[0] keeps its last value, and the first matching window
                // wins.
                if (colorFraction >= 0.0f && colorFraction <= 1.0f) {
                    final int[] colors = spinner.spec.colors;
                    // Example with three colours, colorIndex 0 and j 3: index 0 blends toward
                    // index 1.
                    final int length = (j + spinner.colorIndex) % colors.length;
                    final int nextColorIndex = (length + 1) % colors.length;
                    final int withAlpha = ViewHelpers.withAlpha(colors[length], spinner.drawable.alpha);
                    spinner.colors[0] = ColorEvaluator.interpolateColor(spinner.interpolator.getInterpolation(colorFraction), withAlpha, ViewHelpers.withAlpha(spinner.spec.colors[nextColorIndex], spinner.drawable.alpha));
                    break;
                }
            }
            // Invalidating the drawable held by the base class makes it redraw with the new angles
            // and colour.
            spinner.drawable.invalidateSelf();
        }
    }

    public static final class CompleteEndFractionProperty extends Property {
        public CompleteEndFractionProperty() {
            super(Float.class, "completeEndFraction");
        }

        @Override
        public final Object get(final Object object) {
            return ((SpinningProgressDrawable)object).completeEndFraction;
        }

        @Override
        public final void set(final Object object, final Object value) {
            ((SpinningProgressDrawable)object).completeEndFraction = (float)value;
        }
    }

    @Override
    public final void setAnimationCallback(final AnimationCallbackListener callback) {
        this.callback = callback;
    }

    @Override
    public final void reset() {
        this.colorIndex = 0;
        this.colors[0] = ViewHelpers.withAlpha(this.spec.colors[0], this.drawable.alpha);
        this.completeEndFraction = 0.0f;
    }

    @Override
    public final void resume() {
        final ObjectAnimator completeAnimator = this.completeAnimator;
        // Does nothing when start() has never built the completion animator or when it is already
        // running.
        if (completeAnimator != null && !completeAnimator.isRunning()) {
            if (this.drawable.isVisible()) {
                this.completeAnimator.start();
            } else {
                // When hidden, the rotation is cancelled instead of playing the completion.
                this.stop();
            }
        }
    }

    @Override
    public final void stop() {
        final ObjectAnimator rotationAnimator = this.rotationAnimator;
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
    }

    @Override
    public final void start() {
        // Animators are built once and reused, so their listeners are attached only on the first
        // start.
        if (this.rotationAnimator == null) {
            (this.rotationAnimator = ObjectAnimator.ofFloat(this, SpinningProgressDrawable.ANIMATION_FRACTION, new float[]{0.0f, 1.0f})).setDuration(5400L);
            // A null interpolator gives ObjectAnimator linear timing, so animationFraction tracks
            // elapsed time evenly.
            this.rotationAnimator.setInterpolator(null);
            // -1 is ValueAnimator.INFINITE, so the 5400 ms cycle repeats until stop() cancels it.
            this.rotationAnimator.setRepeatCount(-1);
            this.rotationAnimator.addListener(new RotationAnimatorListener(this));
        }
        if (this.completeAnimator == null) {
            (this.completeAnimator = ObjectAnimator.ofFloat(this, SpinningProgressDrawable.COMPLETE_END_FRACTION, new float[]{0.0f, 1.0f})).setDuration(333L);
            this.completeAnimator.setInterpolator(this.interpolator);
            this.completeAnimator.addListener(new AnimatorEndListener(this));
        }
        // Same reset as reset(): each start begins with the first colour at the drawable's alpha
        // and an uncollapsed arc.
        this.colorIndex = 0;
        this.colors[0] = ViewHelpers.withAlpha(this.spec.colors[0], this.drawable.alpha);
        this.completeEndFraction = 0.0f;
        this.rotationAnimator.start();
    }

    @Override
    public final void clearAnimationCallback() {
        this.callback = null;
    }
}
