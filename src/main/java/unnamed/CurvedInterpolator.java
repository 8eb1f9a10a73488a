/*
 * Interpolates by forwarding to a delegate curve, by default its own CurvePath, which setCurve
 * rebuilds from start and end positions and motion limits.
 */
package unnamed;

public final class CurvedInterpolator extends ProgressInterpolator {
    public CurveListener listener;
    public final CurvePath path = new CurvePath();
    public AnimationCurve delegate = path;

    public final void setCurve(float sX, float eX, float velocity, float seekFraction, float acceleration, float maxVelocity) {
        CurvePath path = this.path;
        delegate = path;
        path.startX = sX;
        path.mirrored = sX > eX;
        // When the start lies past the end, the distance stays positive and the velocity is
        // negated; for example, 100 to 40 gives distance 60 and velocity -v.
        if (path.mirrored) {
            path.addCurve(-velocity, sX - eX, acceleration, maxVelocity, seekFraction);
        } else {
            path.addCurve(velocity, eX - sX, acceleration, maxVelocity, seekFraction);
        }
    }

    @Override // unnamed.ProgressInterpolator
    public final float getInterpolation(float f) {
        return delegate.getInterpolation(f);
    }

    @Override // unnamed.ProgressInterpolator
    public final float getProgress() {
        return delegate.getDuration();
    }
}
