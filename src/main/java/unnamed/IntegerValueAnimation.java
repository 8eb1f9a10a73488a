/*
 * Produces integer keyframe values by blending a keyframe's two ends by progress, unless a value
 * callback supplies its own result.
 */
package unnamed;

import java.util.List;

public final class IntegerValueAnimation extends AbstractTypedList {
    public IntegerValueAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValue(ioV3fpne8SuycB1J keyframe, float f) {
        return getIntValue(keyframe, f);
    }

    public final int getIntValue(ioV3fpne8SuycB1J<Integer> keyframe, float f) {
        // Both end values must be present; a keyframe missing either one fails with
        // IllegalStateException.
        if (keyframe.X3Yl47W6qeLqh == null || keyframe.KrrcSMReOtn2xhK0dNZvdMKPVMS == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // If a callback is set, it gets the keyframe's timing fields, both ends and the raw and
        // overall progress.
        ResultHolder6<Integer> callback = this.valueCallback;
        Object obj = keyframe.X3Yl47W6qeLqh;
        if (callback != null) {
            Integer num = (Integer) callback.evaluate(keyframe.A4nX1bliVOu5tt3JaUwef6k, keyframe.EfcVhBKTa1o48OMCgwn4, (Integer) obj, keyframe.KrrcSMReOtn2xhK0dNZvdMKPVMS, f, getCurrentProgress(), interpolatedProgress);
            // A null from the callback falls through to the default blend.
            if (num != null) {
                return num.intValue();
            }
        }
        // Progress is clamped to [0, 1] first, so f = 1.5 is blended as 1.0 and f = -0.2 as 0.0.
        return SpannableHelper.interpolateColor(GeometryUtils.clamp(f, 0.0f, 1.0f), ((Integer) obj).intValue(), keyframe.KrrcSMReOtn2xhK0dNZvdMKPVMS.intValue());
    }
}
