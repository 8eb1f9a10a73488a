/*
 * Turns a path keyframe and a fraction f into the point that far along the keyframe's path, lets a
 * value callback override the result, and reuses one PathMeasure, array and PointF across calls.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathPositionEvaluator extends AbstractTypedList {
    /**
     * The keyframe last loaded into pathMeasure, compared by identity to avoid re-measuring.
     */
    public PathKeyframe cachedPathKeyframe;
    /**
     * This same instance is returned by every path-based call, so a caller keeping it sees it
     * overwritten by the next evaluation.
     */
    public final PointF point = new PointF();
    public final float[] position = new float[2];
    public final PathMeasure pathMeasure = new PathMeasure();

    public PathPositionEvaluator(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            return (PointF) keyframe.startValue;
        }
        TextAnimation textAnimation = this.valueCallback;
        if (textAnimation != null) {
            PointF pointF = (PointF) textAnimation.computeValue(pathKeyframe.startFrame, pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue, getLinearProgress(), f, progress);
            if (pointF != null) {
                return pointF;
            }
        }
        PathKeyframe cachedKeyframe = this.cachedPathKeyframe;
        PathMeasure pathMeasure = this.pathMeasure;
        // Re-measure only when the keyframe (and thus its path) changes
        if (cachedKeyframe != pathKeyframe) {
            pathMeasure.setPath(path, false);
            this.cachedPathKeyframe = pathKeyframe;
        }
        // Distance is length times f, so a 200-unit path at f = 0.25 yields the point 50 units
        // from the start; no tangent is requested.
        pathMeasure.getPosTan(pathMeasure.getLength() * f, this.position, null);
        this.point.set(this.position[0], this.position[1]);
        return this.point;
    }
}
