/*
 * Lays out child views inside a sub-rectangle set by the percent fields. It centres each
 * SurfaceViewRenderer in that rectangle and pins each ImageView to the bottom-left of the most
 * recent renderer before it in child order. onMeasure gives every visible child an AT_MOST limit
 * equal to the percent share of this view's size, and onLayout reads those measured sizes, so
 * measure must run before layout.
 */
package ru.syrivel.lk.telemed.room.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.webrtc.SurfaceViewRenderer;

import unnamed.Arithmetic;

/**
 * Размещает дочерние view в области, заданной в процентах от собственных размеров.
 */
public class PercentFrameLayout extends ViewGroup {

    /**
     * The percent fields and inset are read only during measure and layout, and assigning them
     * does not request a new layout by itself.
     */
    public int leftPercent = 0;
    public int topPercent = 0;
    public int widthPercent = 100;
    public int heightPercent = 100;
    public int inset = 0;

    public PercentFrameLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final int width = right - left;
        final int height = bottom - top;

        final int childWidth = widthPercent*width/100;
        final int childHeight = heightPercent*height/100;

        final int parentLeft = Arithmetic.multiplyDivideAdd(width, leftPercent, 100, left);
        final int parentTop = Arithmetic.multiplyDivideAdd(height, topPercent, 100, top);

        // позиция последнего размещённого SurfaceViewRenderer, от неё выравнивается ImageView
        int offsetLeft=0;
        int offsetTop=0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            if(child instanceof SurfaceViewRenderer) {
                final int childWidth2 = child.getMeasuredWidth();
                final int childHeight2 = child.getMeasuredHeight();

                // Centres the renderer in the percent area: with width 1000 and widthPercent 50,
                // childWidth is 500, so a renderer measured at 400 starts 50 past parentLeft and
                // then moves right by inset. Its right edge is pulled in by inset as well, so it
                // ends up 2*inset narrower than measured.
                int w = (childWidth - childWidth2) / 2 + parentLeft;
                w+=inset;
                int h = (childHeight - childHeight2) / 2 + parentTop;
                h+=inset;
                offsetLeft=w;
                offsetTop=h;
                child.layout(w, h, w+childWidth2-(inset*2),h+childHeight2-(inset*2));
            }
            // An ImageView that has no renderer before it in child order is placed against offsets
            // of 0.
            if(child instanceof ImageView) {
                final int childWidth2 = child.getMeasuredWidth();
                final int childHeight2 = child.getMeasuredHeight();

                // The left edge is offsetLeft+inset and the bottom is offsetTop+childHeight, so
                // the image keeps its measured size and sits at the bottom of the percent-height
                // area, measured from the renderer's top.
                child.layout(inset+offsetLeft,offsetTop+childHeight-  childHeight2,offsetLeft+childWidth2+inset,offsetTop+childHeight2+childHeight-  childHeight2);
            }
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // getDefaultSize yields Integer.MAX_VALUE when a spec is UNSPECIFIED and the spec's size
        // otherwise.
        final int width = getDefaultSize(Integer.MAX_VALUE, widthMeasureSpec);
        final int height = getDefaultSize(Integer.MAX_VALUE, heightMeasureSpec);

        setMeasuredDimension(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

        final int childWidthSpec = MeasureSpec.makeMeasureSpec(width*widthPercent/100, MeasureSpec.AT_MOST);
        final int childHeightSpec = MeasureSpec.makeMeasureSpec(height*heightPercent/100, MeasureSpec.AT_MOST);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            child.measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    public final boolean shouldDelayChildPressedState() {
        return false;
    }
}
