/*
 * Configures icon buttons inside a TextInputLayout. One method sets focus, click and accessibility
 * from which listeners exist; the other two recolour the icon drawable. For stateful tint lists
 * the colour is resolved once against the layout's drawable state followed by the button's, and
 * applied as a single-colour tint. It therefore has to be rerun when either state changes.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

/** Helpers for the clickability and tint of icons shown in a {@link TextInputLayout}. */
public final class TextInputEndIconUtils {

  /**
   * Sets click and long click states from the button's click listeners and the given long click
   * listener. A button with neither is not focusable and is hidden from accessibility.
   */
  public static void applyEndIconClickability(
      CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
    boolean hasOnClickListener =
        ViewCompat.hasOnClickListeners(checkableImageButton);
    boolean hasOnLongClickListener = onLongClickListener != null;
    // With only a long click listener, the button is focusable and long clickable but not
    // clickable or pressable.
    boolean hasFocus = hasOnClickListener || hasOnLongClickListener;
    checkableImageButton.setFocusable(hasFocus);
    checkableImageButton.setClickable(hasOnClickListener);
    checkableImageButton.setPressable(hasOnClickListener);
    checkableImageButton.setLongClickable(hasOnLongClickListener);
    ViewCompat.setImportantForAccessibility(
        checkableImageButton, !hasFocus ? View.IMPORTANT_FOR_ACCESSIBILITY_NO : View.IMPORTANT_FOR_ACCESSIBILITY_YES);

  }

  public static void updateIconTint(
          TextInputLayout inputLayout,
          CheckableImageButton iconView,
          ColorStateList coloStateList) {
    Drawable iconDrawable = iconView.getDrawable();
    // This does nothing when the drawable or list is null or the list is not stateful, unlike
    // applyIconTintAndMode, which also applies plain lists.
    if (iconView.getDrawable() != null && coloStateList != null && coloStateList.isStateful()) {
      int defaultColor = coloStateList.getDefaultColor();
      int[] iconColorStates = inputLayout.getDrawableState();
      int[] iconViewStates = iconView.getDrawableState();
      // The layout's states come first, then the icon's: for example, [focused] and [pressed]
      // merge to [focused, pressed].
      int[] mergedStateSet = Arrays.copyOf(iconColorStates, iconColorStates.length + iconViewStates.length);
      System.arraycopy(iconViewStates, 0, mergedStateSet, iconColorStates.length, iconViewStates.length);
      int iconColor = coloStateList.getColorForState(mergedStateSet, defaultColor);
      // Mutating gives the drawable its own state, so the tint does not reach other drawables that
      // share the same resource.
      iconDrawable =
          DrawableCompat.wrap(iconDrawable).mutate();
      DrawableCompat.setTintList(
                  iconDrawable, ColorStateList.valueOf(iconColor));
      iconView.setImageDrawable(iconDrawable);
    }
  }

  /**
   * Applies the icon tint and mode if an icon drawable is set.
   */
  public static void applyIconTintAndMode(
          TextInputLayout inputLayout,
          CheckableImageButton iconView,
          ColorStateList iconTintList,
          PorterDuff.Mode iconTintMode) {
    Drawable icon = iconView.getDrawable();
    if (icon != null) {
      icon = DrawableCompat.wrap(icon).mutate();

      if (iconTintList != null && iconTintList.isStateful()) {
        int defaultColor = iconTintList.getDefaultColor();
        int[] iconColorStates = inputLayout.getDrawableState();
        int[] iconViewStates = iconView.getDrawableState();
        int[] mergedStateSet = Arrays.copyOf(iconColorStates, iconColorStates.length + iconViewStates.length);
        System.arraycopy(iconViewStates, 0, mergedStateSet, iconColorStates.length, iconViewStates.length);
        int iconColor = iconTintList.getColorForState(mergedStateSet, defaultColor);
        DrawableCompat.setTintList(
                icon, ColorStateList.valueOf(iconColor));
      } else {
        // A non-stateful list is applied unchanged, and a null list clears any tint.
        DrawableCompat.setTintList(icon, iconTintList);
      }

      // A null mode leaves the drawable's current tint mode in place.
      if (iconTintMode != null) {
        DrawableCompat.setTintMode(icon, iconTintMode);
      }
    }
    // The image is reset only when wrap or mutate returned a different object, which avoids a
    // redundant set.
    if (iconView.getDrawable() != icon) {
      iconView.setImageDrawable(icon);
    }
  }
}
