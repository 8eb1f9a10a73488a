/*
 * Decides whether a view at given screen coordinates is a gesture target and wraps it as a Sentry
 * UiElement. locate first rejects points outside the view's on-screen bounds, then accepts visible
 * clickable views for click queries and visible scrolling containers for scroll queries.
 * toUiElement builds the element from the view's id name and class name, returning null when the
 * id resource cannot be resolved.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import io.sentry.internal.gestures.GestureTargetLocator;
import io.sentry.internal.gestures.UiElement;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class UiElementFinder implements GestureTargetLocator {

  public final boolean matchScrollingViews;
  /**
   * Buffer for getLocationOnScreen that each locate call overwrites.
   */
  public final int[] location = new int[2];

  public UiElementFinder(final boolean matchScrollingViews) {
    this.matchScrollingViews = matchScrollingViews;
  }

  public static UiElement toUiElement(final View target) {
    try {
      // we can capture view id name as identifier
      final String identifier = ViewIdNames.getIdName(target);
      String canonicalName = target.getClass().getCanonicalName();
      // Anonymous and local classes have no canonical name, so the simple name is used.
      if (canonicalName == null) {
        canonicalName = target.getClass().getSimpleName();
      }
      return new UiElement(target, canonicalName, identifier);
    } catch (Resources.NotFoundException e) {
      return null;
    }
  }

  @Override
  public final UiElement locate(final View target, final float x, final float y, UiElement.Type type) {
    target.getLocationOnScreen(location);
    final int viewX = location[0];
    final int viewY = location[1];
    final int width = target.getWidth();
    final int height = target.getHeight();

    // click coordinates are outside target
    if (x < viewX || x > (viewX + width) || y < viewY || y > (viewY + height)) {
      return null;
    }

    if (type == UiElement.Type.CLICKABLE
        && target.isClickable() && target.getVisibility() == View.VISIBLE) {
      return toUiElement(target);
    }
    if (type == UiElement.Type.SCROLLABLE) {
      // ScrollingView matches only when matchScrollingViews is set; AbsListView and ScrollView
      // subclasses match regardless.
      final boolean isScrollingView =
          (matchScrollingViews && ScrollingView.class.isAssignableFrom(target.getClass()))
              || AbsListView.class.isAssignableFrom(target.getClass())
              || ScrollView.class.isAssignableFrom(target.getClass());
      if (isScrollingView && target.getVisibility() == View.VISIBLE) {
        return toUiElement(target);
      }
    }

    return null;
  }
}
