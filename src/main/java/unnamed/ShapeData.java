/*
 * Mutable path shape made of a start point, a closed flag and a list of cubic curves.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public final ArrayList curves;

    public PointF initialPoint;
    public boolean closed;

    public ShapeData(PointF initialPoint, boolean closed, List<CubicCurve> curves) {
        this.initialPoint = initialPoint;
        this.closed = closed;
        // Copying the list means later changes to the caller's list do not affect this shape.
        this.curves = new ArrayList<>(curves);
    }

    public final void setInitialPoint(float x, float y) {
        // Needed because the no-argument constructor leaves initialPoint null; an existing point
        // is reused.
        if (initialPoint == null) {
            initialPoint = new PointF();
        }
        initialPoint.set(x, y);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("ShapeData{numCurves=")
                .append(curves.size()).append("closed="), closed, '}');
    }

    public ShapeData() {
        curves = new ArrayList<>();
    }
}
