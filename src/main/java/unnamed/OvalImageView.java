/*
 * Image view with an oval ShapeDrawable and a density-scaled elevation, which forwards its own
 * animation start and end to an optional external listener and changes its background color by
 * recoloring the oval's paint.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.animation.Animation;
import android.widget.ImageView;

public final class OvalImageView extends ImageView {

    public Animation.AnimationListener animationListener;

    public OvalImageView(Context context) {
        super(context);
        // Base value scaled below; at a density of 2.0 it becomes 8 pixels.
        float default_radius = 4f;
        float density = getContext().getResources().getDisplayMetrics().density;
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        // elevation scaled by screen density
        PD48hfxFQ0D1pWHweV.u8LBmMAtfgU6vh2CqU.YGrmlw8EP2RkMqduGsSae(this, density * default_radius);
        oval.getPaint().setColor(-328966);
        PD48hfxFQ0D1pWHweV.V4hbTMcyoa.aum4cuEdsXhUXrukbQHtp3(this, oval);
    }

    @Override
    public final void onAnimationEnd() {
        super.onAnimationEnd();
        // Read once into a local so a null listener is skipped; the callback gets whatever
        // getAnimation() returns at that moment.
        Animation.AnimationListener listener = animationListener;
        if (listener != null) {
            listener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public final void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener listener = animationListener;
        if (listener != null) {
            listener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void setBackgroundColor(int color) {
        // Only a ShapeDrawable background is recolored; with any other background the call does
        // nothing, and the superclass method is never called.
        if (getBackground() instanceof ShapeDrawable) {
            ShapeDrawable drawable = (ShapeDrawable) getBackground();
            drawable.getPaint().setColor(color);
        }
    }
}
