/*
 * An Android Animation that passes each interpolated time fraction to the layout, which draws its
 * own progress; the Transformation is left unchanged.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ProgressAnimation extends Animation {

    public final RefreshLayout refreshLayout;

    public ProgressAnimation(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void applyTransformation(float f, Transformation transformation) {
        // f normally runs from 0 at the start to 1 at the end.
        this.refreshLayout.setAnimationProgress(f);
    }
}
