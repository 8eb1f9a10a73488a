/*
 * Resolves a text keyframe into a DocumentData by having a delegate interpolate only the text
 * strings, then attaching styling taken from one end of the keyframe. resolve() copies the
 * keyframe's timing fields into a shared scratch frame, swapping its start and end values for
 * plain strings. It then asks the delegate for the text and writes that text plus the style into
 * one shared DocumentData. Both the frame and the document are reused across calls, so each
 * returned result is overwritten by the next resolve().
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

public final class DocumentDataHolder extends ResultHolder6 {
    public final AnimationKeyframe frame;
    public final ResultHolder6 delegate;
    public final DocumentData document;

    public DocumentDataHolder(AnimationKeyframe frame, ResultHolder6 callback, DocumentData result) {
        this.frame = frame;
        this.delegate = callback;
        this.document = result;
    }

    @Override
    public final Object resolve(AnimationKeyframe keyframe) {
        float time = keyframe.time;
        float outTangent = keyframe.outTangent;
        // Both endpoint values must be DocumentData, otherwise these casts throw
        // ClassCastException.
        String startText = ((DocumentData) keyframe.startValue).text;
        String endText = ((DocumentData) keyframe.endValue).text;
        float weight = keyframe.weight;
        float easing = keyframe.easing;
        float inTangent = keyframe.inTangent;
        AnimationKeyframe frame = this.frame;
        frame.time = time;
        frame.outTangent = outTangent;
        frame.startValue = startText;
        frame.endValue = endText;
        frame.weight = weight;
        frame.easing = easing;
        frame.inTangent = inTangent;
        // The delegate receives the scratch frame with string endpoints, so its result is cast to
        // String.
        String text = (String) this.delegate.resolve(this.frame);
        // Styling comes from the end value once the keyframe is complete, else from the start value.
        DocumentData source = (DocumentData) (keyframe.easing == 1.0F ? keyframe.endValue : keyframe.startValue);
        String fontName = source.fontName;
        float size = source.size;
        DocumentData.Justification justification = source.justification;
        int tracking = source.tracking;
        float lineHeight = source.lineHeight;
        float baselineShift = source.baselineShift;
        int color = source.color;
        int strokeColor = source.strokeColor;
        float strokeWidth = source.strokeWidth;
        boolean strokeOverFill = source.strokeOverFill;
        DocumentData target;
        target = this.document;
        target.text = text;
        target.fontName = fontName;
        target.size = size;
        target.justification = justification;
        target.tracking = tracking;
        target.lineHeight = lineHeight;
        target.baselineShift = baselineShift;
        target.color = color;
        target.strokeColor = strokeColor;
        target.strokeWidth = strokeWidth;
        target.strokeOverFill = strokeOverFill;
        return target;
    }
}
