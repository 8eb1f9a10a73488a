/*
 * Declares steps for building rounded outlines: making an ArcSegment from bounds, angles and a
 * radius, appending arcs, and testing closure.
 */
package unnamed;

import android.graphics.RectF;

public interface RoundedShapeBuilder {
    ArcSegment createCornerPath(float left, float top, float right, float bottom, float startAngle, float sweepAngle, float radius);

    public abstract void addArcTo(RectF arcRect, float arcY, ArcSegment segment);

    public abstract boolean isClosed(ArcSegment arcSegment);
}
