/*
 * Rounds path corners for Lottie by a radius driven by keyframes. The radius animation is added to
 * the layer, and this object listens to it, so each radius change calls invalidate and redraws the
 * drawable. transform runs in two passes over the input curves. The first counts the output
 * curves, and the second fills them into cachedPath. cachedPath is reused across calls while that
 * count stays the same, and it is the object returned, so callers get the same mutable ShapeData
 * each frame.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class CornerRoundingModifier implements Transformer3, BaseKeyframeAnimation.UpdateListener {
    /**
     * Created from contentFactory.radius and registered on the layer, so it advances with the
     * layer; transform reads its current value on every call.
     */
    public final BaseKeyframeAnimation<Float, Float> radiusAnimation;
    public final LottieDrawable drawable;
    /**
     * Output buffer shared across transform calls and returned to the caller; rebuilt only when
     * the needed curve count changes.
     */
    public ShapeData cachedPath;

    public CornerRoundingModifier(LottieDrawable drawable, BaseLayer baseLayer, ContentFactory contentFactory) {
        this.drawable = drawable;
        BaseKeyframeAnimation<Float, Float> radiusAnim = contentFactory.radius.createAnimation();
        this.radiusAnimation = radiusAnim;
        baseLayer.addAnimation(radiusAnim);
        // Radius changes reach this object through the UpdateListener interface, which leads to
        // invalidate and a redraw.
        radiusAnim.addUpdateListener(this);
    }

    /**
     * Sibling contents are ignored; the result depends only on the ShapeData passed to transform.
     */
    @Override
    public final void onContentsChanged(List<Content> newContents, List<Content> oldContents) {
    }

    @Override
    public final void invalidate() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final ShapeData transform(ShapeData inputShapeData) {
        int inputCurvesSize = inputShapeData.curves.size();
        // With two or fewer curves there is nothing to round, so the input is returned unchanged
        // and no buffer is allocated.
        if (inputCurvesSize <= 2) {
            return inputShapeData;
        }
        float radius = this.radiusAnimation.getValue();
        // A zero radius also returns the input itself rather than a copy.
        if (radius == 0.0f) {
            return inputShapeData;
        }
        List<CubicCurve> inputCurves = inputShapeData.curves;
        boolean isClosed = inputShapeData.closed;
        // First pass: a vertex that meets the split condition needs two output curves and every
        // other vertex needs one, so three input curves with one qualifying vertex give four.
        int outputCurvesCount = 0;
        for (int i = inputCurves.size() - 1; i >= 0; i--) {
            CubicCurve currentCurve = inputCurves.get(i);
            CubicCurve prevCurve = inputCurves.get(floorMod((i - 1), inputCurves.size()));
            // For the first curve of an open path, the initial point stands in for the previous
            // curve's points instead of wrapping around to the last curve.
            PointF prevOutPoint = (i == 0 && !isClosed) ? inputShapeData.initialPoint : prevCurve.controlPoint1;
            PointF controlPointIn = (i == 0 && !isClosed) ? prevOutPoint : prevCurve.controlPoint2;
            PointF vertex = currentCurve.vertex;
            // True at the first and last curve of an open path; it forces the one-curve branch at
            // those ends.
            boolean roundCorner = !inputShapeData.closed && (i == 0 || i == inputCurves.size() - 1);
            if (controlPointIn.equals(prevOutPoint) && vertex.equals(prevOutPoint) && !roundCorner) {
                outputCurvesCount += 2;
            } else {
                outputCurvesCount++;
            }
        }
        // Reallocates only when no cache exists or the count differs; otherwise the existing
        // curves are overwritten in place.
        if (this.cachedPath == null || this.cachedPath.curves.size() != outputCurvesCount) {
            List<CubicCurve> curves = new ArrayList<>(outputCurvesCount);
            for (int i = 0; i < outputCurvesCount; i++) {
                curves.add(new CubicCurve());
            }
            this.cachedPath = new ShapeData(new PointF(), false, curves);
        }
        CubicCurve outCubicCurve = null;
        int curIndex = 0;
        ShapeData outShapeData = this.cachedPath;
        outShapeData.closed = isClosed;
        PointF initialPoint = inputShapeData.initialPoint;
        // Start point taken from the input; the first rounded corner may move it at the moveTo
        // further down.
        outShapeData.moveTo(initialPoint.x, initialPoint.y);
        List<CubicCurve> outCurves = outShapeData.curves;
        boolean isInputShapeClosed = inputShapeData.closed;
        for (int i = 0; i < inputCurves.size(); i++) {
            CubicCurve currentCurve = inputCurves.get(i);
            CubicCurve prevCurve = inputCurves.get(floorMod((i - 1), inputCurves.size()));
            CubicCurve prevPrevCurve = inputCurves.get(floorMod(i - 2, inputCurves.size()));
            PointF prevOutPoint = (i == 0 && !isInputShapeClosed) ? inputShapeData.initialPoint : prevCurve.controlPoint1;
            PointF controlPointOut = currentCurve.controlPoint1;
            PointF controlPointIn = (i == 0 && !isInputShapeClosed) ? prevOutPoint : prevCurve.controlPoint2;
            PointF vertex = currentCurve.vertex;
            PointF prevControlPointOut = prevPrevCurve.controlPoint1;
            boolean roundCorner = !inputShapeData.closed && (i == 0 || i == inputCurves.size() - 1);

            if (controlPointIn.equals(prevOutPoint) && vertex.equals(prevOutPoint) && !roundCorner) {
                // Vectors from the curve before last into the corner and from the corner to the
                // current curve's first control point; their lengths scale the cut.
                float prevVectorX = prevOutPoint.x - prevControlPointOut.x;
                float prevVectorY = prevOutPoint.y - prevControlPointOut.y;
                float nextVectorX = controlPointOut.x - prevOutPoint.x;
                float nextVectorY = controlPointOut.y - prevOutPoint.y;
                float prevVectorLength = (float) Math.hypot(prevVectorX, prevVectorY);
                float nextVectorLength = (float) Math.hypot(nextVectorX, nextVectorY);

                // The cut fraction is the radius divided by segment length, capped at 0.5 so two
                // corners sharing a segment never pass its midpoint: radius 10 on length 40 gives
                // 0.25, on length 15 gives 0.5.
                float prevCut = Math.min(radius / prevVectorLength, 0.5f);
                float nextCut = Math.min(radius / nextVectorLength, 0.5f);

                // The arc's start and end points on the two segments come from
                // GeometryUtils.scaleWithOffset using those fractions.
                float roundedCornerPrevX = GeometryUtils.scaleWithOffset(prevControlPointOut.x, prevOutPoint.x, prevCut, prevOutPoint.x);
                float roundedCornerPrevY = GeometryUtils.scaleWithOffset(prevControlPointOut.y, prevOutPoint.y, prevCut, prevOutPoint.y);
                float roundedCornerNextX = GeometryUtils.scaleWithOffset(controlPointOut.x, prevOutPoint.x, nextCut, prevOutPoint.x);
                float roundedCornerNextY = GeometryUtils.scaleWithOffset(controlPointOut.y, prevOutPoint.y, nextCut, prevOutPoint.y);
                // 0.5519 approximates a circular arc with a cubic Bezier curve
                float roundedCornerPrevControlX = roundedCornerPrevX - (roundedCornerPrevX - prevOutPoint.x) * 0.5519f;
                float roundedCornerPrevControlY = roundedCornerPrevY - (roundedCornerPrevY - prevOutPoint.y) * 0.5519f;
                float roundedCornerNextControlX = roundedCornerNextX - (roundedCornerNextX - prevOutPoint.x) * 0.5519f;
                float roundedCornerNextControlY = roundedCornerNextY - (roundedCornerNextY - prevOutPoint.y) * 0.5519f;

                // floorMod wraps curIndex 0 to the last output curve, so the first corner writes
                // its leading control points into the final slot of a closed path.
                int outAt1 = floorMod((curIndex - 1), outCurves.size());
                int outAt2 = curIndex;
                CubicCurve outCubicCurve1 = outCurves.get(outAt1);
                outCubicCurve = outCurves.get(outAt2);

                outCubicCurve1.controlPoint2.set(roundedCornerPrevX, roundedCornerPrevY);
                outCubicCurve1.controlPoint1.set(roundedCornerPrevX, roundedCornerPrevY);
                // On the first input curve, the path start moves to where the arc begins.
                if (i == 0) {
                    outShapeData.moveTo(roundedCornerPrevX, roundedCornerPrevY);
                }
                outCubicCurve.vertex.set(roundedCornerPrevControlX, roundedCornerPrevControlY);

                // This branch fills two output slots; curIndex advances here and again at the loop
                // end, matching the two counted in the first pass.
                curIndex++;
                CubicCurve outCurve3 = outCurves.get(curIndex);
                outCubicCurve.controlPoint2.set(roundedCornerNextControlX, roundedCornerNextControlY);
                outCubicCurve.controlPoint1.set(roundedCornerNextX, roundedCornerNextY);
                outCurve3.vertex.set(roundedCornerNextX, roundedCornerNextY);
            } else {
                // A vertex that is not split is copied through, with the previous curve's control
                // points and the current vertex unchanged.
                int outAt1 = floorMod((curIndex - 1), outCurves.size());
                int outAt2 = curIndex;
                CubicCurve outCubicCurve1 = outCurves.get(outAt1);
                outCubicCurve = outCurves.get(outAt2);
                outCubicCurve1.controlPoint2.set(prevCurve.controlPoint2.x, prevCurve.controlPoint2.y);
                outCubicCurve1.controlPoint1.set(prevCurve.controlPoint1.x, prevCurve.controlPoint1.y);
                outCubicCurve.vertex.set(vertex.x, vertex.y);
            }
            curIndex++;
        }
        return outShapeData;
    }

    // Modulus rounded towards negative infinity, so negative indices wrap around.
    public static int floorMod(int x, int y) {
        // Example: floorMod(-1, 4) gives quotient 0, signs differ and 0*4 != -1, so quotient
        // becomes -1 and the result is -1 + 4 = 3; a zero y throws ArithmeticException at the
        // division.
        int quotient = x / y;
        return x - ((x ^ y) < 0 && y * quotient != x ? quotient - 1 : quotient) * y;
    }
}
