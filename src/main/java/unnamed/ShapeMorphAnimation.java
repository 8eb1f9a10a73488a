/*
 * Morphs one Bezier shape into another for keyframe animation. getValue blends each keyframe's
 * start and end shapes at the given progress into a reused interpolatedShape, lets the optional
 * shapeModifiers transform it, then redraws the reused path from the result. Both the shape and
 * the path are fields overwritten on every call, so the returned Path is only valid until the next
 * getValue call. Point tracking while building the path uses the shared GeometryUtils.tempPoint.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeMorphAnimation extends AbstractKeyframeAnimator {
    /**
     * Scratch shape refilled by each getValue call; its curve list is grown or shrunk to match the
     * keyframe shapes.
     */
    public final BezierShape interpolatedShape = new BezierShape();
    public final Path path = new Path();
    /**
     * Optional transforms applied to the interpolated shape before the path is built; null skips
     * that step.
     */
    public List<Transformer3> shapeModifiers;

    public ShapeMorphAnimation(List list) {
        super(list);
    }

    // Interpolates every point between the keyframe's start and end shapes and builds the resulting path.
    @Override
    public final Object getValue(AnimationKeyframe keyframe, float progress) {
        BezierShape startShape = (BezierShape) keyframe.startValue;
        BezierShape endShape = (BezierShape) keyframe.endValue;
        BezierShape interpolatedShape = this.interpolatedShape;
        if (interpolatedShape.initialPoint == null) {
            interpolatedShape.initialPoint = new PointF();
        }
        boolean z = startShape.closed;
        // The result is closed if either end shape is closed, so a morph between an open and a
        // closed shape draws closed throughout.
        interpolatedShape.closed = z || endShape.closed;
        ArrayList startCurves = startShape.curves;
        int size = startCurves.size();
        int size1 = endShape.curves.size();
        ArrayList endCurves = endShape.curves;
        if (size != size1) {
            AnimationLogger.logWarning("Curves must have the same number of control points. Shape 1: "
                    + startCurves.size() + "\tShape 2: " + endCurves.size());
        }
        // Only the curves both shapes share are interpolated: a 5-curve start and a 3-curve end
        // give 3 curves.
        int min = Math.min(startCurves.size(), endCurves.size());
        ArrayList interpolatedCurves = interpolatedShape.curves;
        if (interpolatedCurves.size() < min) {
            for (int i = interpolatedCurves.size(); i < min; i++) {
                interpolatedCurves.add(new CurveSegment());
            }
        } else if (interpolatedCurves.size() > min) {
            // Removes from the end until the size equals min, e.g. 5 existing segments and min 3
            // remove two; the kept segments are reused.
            for (int i = interpolatedCurves.size() - 1; i >= min; i--) {
                interpolatedCurves.remove(interpolatedCurves.size() - 1);
            }
        }
        PointF startPoint = startShape.initialPoint;
        PointF endPoint = endShape.initialPoint;
        float x = startPoint.x;
        float x1 = endPoint.x;
        PointF tempPoint = GeometryUtils.tempPoint;
        float x0 = SmsRetrieverCallbacks.scaleWithOffset(x1, x, progress, x);
        float y = startPoint.y;
        // The y coordinate moves linearly: start 10, end 20 and progress 0.25 give 10 + 10 * 0.25
        // = 12.5.
        interpolatedShape.setInitialPoint(x0, (endPoint.y - y) * progress + y);
        // Indices stay below min, so both source lists have a curve at each i; both control points
        // and the vertex are blended with the same scaleWithOffset call used for the initial x.
        for (int i = interpolatedCurves.size() - 1; i >= 0; i--) {
            CurveSegment startCurve = (CurveSegment) startCurves.get(i);
            CurveSegment endCurve = (CurveSegment) endCurves.get(i);
            PointF startControl1 = startCurve.controlPoint1;
            PointF endControl1 = endCurve.controlPoint1;
            CurveSegment interpolatedCurve = (CurveSegment) interpolatedCurves.get(i);
            float x2 = startControl1.x;
            float controlX1 = SmsRetrieverCallbacks.scaleWithOffset(endControl1.x, x2, progress, x2);
            float y1 = startControl1.y;
            float controlY1 = SmsRetrieverCallbacks.scaleWithOffset(endControl1.y, y1, progress, y1);
            interpolatedCurve.controlPoint1.set(controlX1, controlY1);
            CurveSegment interpolatedCurve2 = (CurveSegment) interpolatedCurves.get(i);
            PointF startControl2 = startCurve.controlPoint2;
            float x3 = startControl2.x;
            PointF endControl2 = endCurve.controlPoint2;
            float controlX2 = SmsRetrieverCallbacks.scaleWithOffset(endControl2.x, x3, progress, x3);
            float y2 = startControl2.y;
            float controlY2 = SmsRetrieverCallbacks.scaleWithOffset(endControl2.y, y2, progress, y2);
            interpolatedCurve2.controlPoint2.set(controlX2, controlY2);
            CurveSegment interpolatedCurve3 = (CurveSegment) interpolatedCurves.get(i);
            PointF startVertex2 = startCurve.vertex;
            float x4 = startVertex2.x;
            PointF endVertex2 = endCurve.vertex;
            float vertexX = SmsRetrieverCallbacks.scaleWithOffset(endVertex2.x, x4, progress, x4);
            float y3 = startVertex2.y;
            float vertexY = SmsRetrieverCallbacks.scaleWithOffset(endVertex2.y, y3, progress, y3);
            interpolatedCurve3.vertex.set(vertexX, vertexY);
        }
        List<Transformer3> shapeModifiers = this.shapeModifiers;
        if (shapeModifiers != null) {
            // Modifiers run from last to first, each receiving the previous one's output, and the
            // final result, which may be a different object, is what the path is built from.
            for (int i = shapeModifiers.size() - 1; i >= 0; i--) {
                interpolatedShape = shapeModifiers.get(i).transform(interpolatedShape);
            }
        }
        Path path = this.path;
        path.reset();
        PointF initialPoint = interpolatedShape.initialPoint;
        path.moveTo(initialPoint.x, initialPoint.y);
        // Holds the end of the previous segment, starting at the initial point, for the
        // straight-line test below.
        PointF currentPoint = GeometryUtils.tempPoint;
        currentPoint.set(initialPoint.x, initialPoint.y);
        for (int i = 0; i < interpolatedShape.curves.size(); i++) {
            CurveSegment curve = (CurveSegment) interpolatedShape.curves.get(i);
            PointF control1 = curve.controlPoint1;
            boolean equals = control1.equals(currentPoint);
            PointF control2 = curve.controlPoint2;
            PointF vertex = curve.vertex;
            // A segment whose control points coincide with its ends is a straight line.
            if (equals && control2.equals(vertex)) {
                path.lineTo(vertex.x, vertex.y);
            } else {
                path.cubicTo(control1.x, control1.y, control2.x, control2.y, vertex.x, vertex.y);
            }
            // Moves to this segment's vertex so the next segment's first control point is compared
            // against its actual start.
            currentPoint.set(vertex.x, vertex.y);
        }
        if (interpolatedShape.closed) {
            path.close();
        }
        return path;
    }
}
