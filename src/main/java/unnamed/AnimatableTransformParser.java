/*
 * Reads a transform object from a Lottie JSON stream into an AnimatableTransform. parse optionally
 * enters an enclosing object, matches each key against NAMES, hands known keys to value parsers
 * and skips the rest through the default branch. After the walk, anchor, position, rotation, scale
 * and skew values are set to null when isEmpty2 holds and their first start value is zero, or 1 by
 * 1 for scale. The three opacity values are always kept as parsed.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.List;

public final class AnimatableTransformParser {
    /**
     * The switch in parse matches on positions in this list, so "a" is case 0, "rz" case 3, "r"
     * case 4 and "sa" case 9; inserting or reordering names shifts every case after it.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    /**
     * Inside the "a" object only "k" is read; every other key goes to the skip branch.
     */
    public static final JsonReader.Options KEYFRAME_NAMES = JsonReader.Options.of("k");

    public static AnimatableTransform parse(com.airbnb.lottie.parser.moshi.S0pL2XZBZA4 reader, LottieComposition composition) throws IOException {
        boolean isInObject = false;
        // The transform may or may not be wrapped in an object; isInObject records which, so the
        // closing call after the loop is made only when the opening call was.
        if (reader.Wy16dBATRjzEtG3DQ3NcvOn() == JsonReader.Token.BEGIN_OBJECT) {
            isInObject = true;
        }
        if (isInObject) {
            reader.y61wN2d5JekZpCxk2eKuJ8mngVO2Y();
        }
        // Each value stays null when its key is absent, and that null is passed on to the
        // AnimatableTransform constructor.
        AnimatableFloatValue rotationValue = null;
        AnimatablePointValue anchorPoint = null;
        AnimatableScaleValue scaleValue = null;
        AnimatableOpacityValue opacity = null;
        AnimatableFloatValue startOpacity = null;
        AnimatableFloatValue endOpacity = null;
        AnimatableFloatValue skew = null;
        AnimatableFloatValue skewAngle = null;
        AnimatableValue position = null;
        while (reader.gSqg6zhiM8ID7mTz5vNKOZBoGYSA()) {
            switch (reader.IY9Gts0EqPUqBgLBhE(NAMES)) {
                case 0:
                    // The anchor sits in its own object, entered here and left after the inner
                    // loop; a second "k" overwrites the first.
                    reader.y61wN2d5JekZpCxk2eKuJ8mngVO2Y();
                    while (reader.gSqg6zhiM8ID7mTz5vNKOZBoGYSA()) {
                        switch (reader.IY9Gts0EqPUqBgLBhE(KEYFRAME_NAMES)) {
                            default:
                                reader.Xg5Pg29BNoM8egsb();
                                reader.YeWm1rYcAk4ptVNOvnay8cmdlj8RQ();
                                break;
                            case 0:
                                anchorPoint = AnimatablePathValueParser.parse(reader, composition);
                                continue;
                        }
                    }
                    reader.A4nX1bliVOu5tt3JaUwef6k();
                    break;
                case 1:
                    // parseSplitPosition may return a SplitDimensionPathValue, which the zero
                    // check after the loop never drops.
                    position = AnimatablePathValueParser.parseSplitPosition(reader, composition);
                    break;
                case 2:
                    // The drop check after the loop reads this scale's first start value as a
                    // FloatSize and compares width and height with 1.
                    scaleValue = new AnimatableScaleValue(AnimatableValueParser.parse(reader, composition, 1.0f, PointFParser.INSTANCE, false));
                    break;
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // falls through: "rz" is read as the rotation
                case 4:
                    // When both "rz" and "r" appear, whichever comes later replaces rotationValue.
                    rotationValue = CommonUtils2.parseAnimatablePoint(reader, composition, false);
                    List keyframes = (List) rotationValue.keyframes;
                    // Rotation needs a usable first keyframe: an empty list gets a 0-to-0 keyframe
                    // starting at frame 0 and ending at composition.endFrame, and a first keyframe
                    // with a null startValue is replaced by the same one. Later keyframes are left
                    // untouched. Because that first value is 0, the check after the loop can then
                    // drop the rotation if isEmpty2 holds.
                    if (keyframes.isEmpty()) {
                        Keyframe<Float> keyframe = new Keyframe<>(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame));
                        keyframes.add(keyframe);
                        break;
                    } else if (((Keyframe) keyframes.get(0)).startValue == null) {
                        keyframes.set(0, new Keyframe<>(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.endFrame)));
                        break;
                    } else {
                        break;
                    }
                case 5:
                    opacity = CommonUtils2.parseAnimatableFloat(reader, composition);
                    break;
                case 6:
                    startOpacity = CommonUtils2.parseAnimatablePoint(reader, composition, false);
                    break;
                case 7:
                    endOpacity = CommonUtils2.parseAnimatablePoint(reader, composition, false);
                    break;
                case 8:
                    skew = CommonUtils2.parseAnimatablePoint(reader, composition, false);
                    break;
                case 9:
                    skewAngle = CommonUtils2.parseAnimatablePoint(reader, composition, false);
                    break;
                default:
                    reader.Xg5Pg29BNoM8egsb();
                    reader.YeWm1rYcAk4ptVNOvnay8cmdlj8RQ();
                    break;
            }
        }
        if (isInObject) {
            reader.A4nX1bliVOu5tt3JaUwef6k();
        }
        // Values that only hold the default keyframe are dropped
        if (anchorPoint != null && anchorPoint.isEmpty2() && anchorPoint.keyframes.get(0).startValue.equals(0.0f, 0.0f)) {
            anchorPoint = null;
        }
        // A split position is kept whatever its value; any other position is dropped only when
        // isEmpty2 holds and its first start point is (0, 0).
        if (position != null && !(position instanceof SplitDimensionPathValue) && position.isEmpty2()
                && ((PointF) ((Keyframe) position.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f)) {
            position = null;
        }
        if (rotationValue != null && rotationValue.isEmpty2()
                && ((Float) ((Keyframe) ((List) rotationValue.keyframes).get(0)).startValue).floatValue() == 0.0f) {
            rotationValue = null;
        }
        if (scaleValue != null && scaleValue.isEmpty2()) {
            FloatSize scale = (FloatSize) ((Keyframe) ((List) scaleValue.keyframes).get(0)).startValue;
            // Only exactly 1 in both axes counts as default: a first value of 1 by 0.5 keeps the
            // scale.
            if (scale.width == 1.0f && scale.height == 1.0f) {
                scaleValue = null;
            }
        }
        if (skew != null && skew.isEmpty2()
                && ((Float) ((Keyframe) ((List) skew.keyframes).get(0)).startValue).floatValue() == 0.0f) {
            skew = null;
        }
        if (skewAngle != null && skewAngle.isEmpty2()
                && ((Float) ((Keyframe) ((List) skewAngle.keyframes).get(0)).startValue).floatValue() == 0.0f) {
            skewAngle = null;
        }
        // The constructor takes scale before rotation, so argument order differs from the order of
        // the locals above.
        return new AnimatableTransform(anchorPoint, position, scaleValue, rotationValue, opacity, startOpacity, endOpacity, skew, skewAngle);
    }
}
