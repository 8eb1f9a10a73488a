/*
 * Lays out a CoordinatorLayout child below an AppBarLayout that a subclass picks through
 * findFirstDependency, optionally pulling the child up by overlap pixels. It also measures
 * match_parent or wrap_content children to fill the parent height adjusted by the dependency's
 * scroll range. Measuring and layout look up the dependency the same way, and without one both
 * leave the work to the parent.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class HeaderScrollingBehavior extends ViewOffsetBehavior<View> {
  /**
   * Maximum upward shift in pixels applied to the child; 0 disables overlapping.
   */
  public int overlap;
  /**
   * Scratch rectangles reused on every layout pass: tmpRect holds the available area and childRect
   * holds the child's final placement.
   */
  public final Rect tmpRect = new Rect();
  public final Rect childRect = new Rect();
  /**
   * Distance from the dependency's bottom to the child's top before the overlap shift, reset to 0
   * when there is no dependency.
   */
  public int childOffset = 0;

  public HeaderScrollingBehavior() {
  }

  public HeaderScrollingBehavior(Context context, AttributeSet attrs) {
      super(context, attrs);
  }

  @Override
  public final void onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      AppBarLayout dependency = findFirstDependency(parent.zProvqpaUMaefPSeh(child));
      if (dependency != null) {
          CoordinatorLayout.Ygm3HZxI0SdxvugHloimuYBHmgH5 layoutParams = (CoordinatorLayout.Ygm3HZxI0SdxvugHloimuYBHmgH5) child.getLayoutParams();
          int paddingLeft = parent.getPaddingLeft() + layoutParams.leftMargin;
          int bottom = dependency.getBottom() + layoutParams.topMargin;
          int width = (parent.getWidth() - parent.getPaddingRight()) - layoutParams.rightMargin;
          int height = dependency.getBottom();
          int height2 = (parent.getHeight() - parent.getPaddingBottom()) - layoutParams.bottomMargin;
          Rect rect = this.tmpRect;
          // The bottom edge extends past the content bottom by the dependency's bottom, so a child
          // measured taller than the visible space still fits; with zero margins, dependency
          // bottom 200 and content bottom 1000 give an area from 200 to 1200.
          rect.set(paddingLeft, bottom, width, (height + height2));
          WindowInsetsInfo lastWindowInsets = parent.getLastWindowInsets();
          if (lastWindowInsets != null) {
              WeakHashMap<View, ViewEntry> viewEntries = ViewSupport.viewEntries;
              // Keep the child clear of the horizontal insets the parent draws under
              if (ViewSupport.Compat.fitsSystemWindows(parent) && !ViewSupport.Compat.fitsSystemWindows(child)) {
                  rect.left += lastWindowInsets.getLeftInset();
                  rect.right -= lastWindowInsets.getRightInset();
              }
          }
          Rect rect2 = this.childRect;
          int i = layoutParams.KrrcSMReOtn2xhK0dNZvdMKPVMS;
          if (i == 0) {
              // default gravity: TOP | START
              i = 8388659;
          }
          // Fills rect2 with the child's bounds inside rect for the given gravity and layout
          // direction.
          GravityUtils.apply(i, child.getMeasuredWidth(), child.getMeasuredHeight(), rect, rect2, layoutDirection);
          int i2 = this.overlap;
          // With the default ratio of 1.0 and an overlap of 40, the child moves up 40 pixels over
          // the dependency; a ratio of 0.5 moves it up 20.
          int offset = i2 != 0 ? AppHelpers2.clamp((int) (getOverlapRatio(dependency) * i2), 0, i2) : 0;
          child.layout(rect2.left, rect2.top - offset, rect2.right, rect2.bottom - offset);
          this.childOffset = rect2.top - dependency.getBottom();
      } else {
          parent.CzZMYoHvXo6Z8(child, layoutDirection);
          this.childOffset = 0;
      }
  }

  /**
   * Returns the AppBarLayout to follow from the list given by parent.zProvqpaUMaefPSeh(child), or
   * null to skip the custom measuring and layout.
   */
  public abstract AppBarLayout findFirstDependency(ArrayList list);

  public float getOverlapRatio(View dependency) {
      return 1.0f;
  }

  /**
   * The default equals the measured height, which cancels out in onMeasureChild so the child gets
   * exactly the available height.
   */
  public int getScrollRange(View dependency) {
      return dependency.getMeasuredHeight();
  }

  @Override
  public final boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec) {
      int layoutParams = child.getLayoutParams().height;
      // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; a fixed height returns false and keeps the
      // default measuring.
      if (layoutParams == -1 || layoutParams == -2) {
          AppBarLayout findFirstDependency = findFirstDependency(parent.zProvqpaUMaefPSeh(child));
          if (findFirstDependency != null) {
              int size = View.MeasureSpec.getSize(parentHeightMeasureSpec);
              // A spec size of 0 gives no height, so the parent's current height is used instead;
              // when the dependency fits system windows, the top and bottom insets are added back.
              if (size > 0) {
                  WeakHashMap<View, ViewEntry> viewEntries = ViewSupport.viewEntries;
                  if (ViewSupport.Compat.fitsSystemWindows(findFirstDependency)) {
                      WindowInsetsInfo lastWindowInsets = parent.getLastWindowInsets();
                      if (lastWindowInsets != null) {
                          size += lastWindowInsets.getTopInset() + lastWindowInsets.getBottomInset();
                      }
                  }
              } else {
                  size = parent.getHeight();
              }
              // For example, size 1000, a dependency measured at 200 and a scroll range of 150
              // give 950.
              int measuredHeight = (getScrollRange(findFirstDependency) + size) - findFirstDependency.getMeasuredHeight();
              // match_parent measures EXACTLY (1073741824) at that height, and wrap_content
              // measures AT_MOST (Integer.MIN_VALUE).
              if (layoutParams == -1) {
                  parentHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824);
              } else {
                  parentHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, Integer.MIN_VALUE);
              }
              parent.YGrmlw8EP2RkMqduGsSae(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec);
              return true;
          }
      }
      return false;
  }
}
