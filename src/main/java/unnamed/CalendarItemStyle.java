/*
 * Describes how a calendar day cell is drawn. fromStyleResource reads padding, colors, stroke
 * width and shape from a style resource into an immutable style, and applyStyle turns that style
 * into a TextView's text color and background. The background is a RippleDrawable whose content
 * and mask share one shape, wrapped in an InsetDrawable so the cell is drawn inside the item
 * insets.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.WeakHashMap;

/** The style for a calendar day cell. */
public final class CalendarItemStyle
{
	/**
	 * Padding around the cell background; the constructor rejects a negative value on any side.
	 */
	public final Rect itemInsets;

	// This is used for styling the text color.
	public final ColorStateList textColor;
	// This is used for styling the main background of a day cell.
	public final ColorStateList backgroundColor;
	// This is used for styling the stroke around a day cell.
	public final ColorStateList strokeColor;
	public final int strokeWidth;

	// Shape used for the cell background and its ripple mask.
	public final ShapeAppearanceModel shapeAppearanceModel;

	public CalendarItemStyle(
			ColorStateList backgroundColor,
			ColorStateList textColor,
			ColorStateList strokeColor,
			int strokeWidth,
			ShapeAppearanceModel shapeAppearanceModel,
			Rect itemInsets)
	{
		ArgumentChecks.checkNonNegative(itemInsets.left);
		ArgumentChecks.checkNonNegative(itemInsets.top);
		ArgumentChecks.checkNonNegative(itemInsets.right);
		ArgumentChecks.checkNonNegative(itemInsets.bottom);
		this.itemInsets = itemInsets;
		this.textColor = textColor;
		this.backgroundColor = backgroundColor;
		this.strokeColor = strokeColor;
		this.strokeWidth = strokeWidth;

		this.shapeAppearanceModel = shapeAppearanceModel;
	}

	public static CalendarItemStyle fromStyleResource(Context context, int styleResId)
	{
		// A style id of 0 is rejected before any attributes are read.
		ArgumentChecks.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);

		TypedArray a =
				context.obtainStyledAttributes(
						styleResId, ResultUnwrapper.CALENDAR_ITEM_STYLE_ATTRS);
		// Indices are positions in CALENDAR_ITEM_STYLE_ATTRS: start is 0, end is 1, top is 2,
		// bottom is 3. Start maps to the Rect's left and end to its right. Any attribute that is
		// missing yields 0.
		int paddingStart = a.getDimensionPixelOffset(0, 0);
		int paddingTop = a.getDimensionPixelOffset(2, 0);
		int paddingEnd = a.getDimensionPixelOffset(1, 0);
		int paddingBottom = a.getDimensionPixelOffset(3, 0);
		Rect itemInsets = new Rect(paddingStart, paddingTop, paddingEnd, paddingBottom);

		ColorStateList backgroundColor =
				TypedArrayResolver.resolveColorStateList(context, a, 4);
		ColorStateList textColor = TypedArrayResolver.resolveColorStateList(context, a, 9);
		ColorStateList strokeColor = TypedArrayResolver.resolveColorStateList(context, a, 7);
		// getDimensionPixelSize rounds to whole pixels and keeps a nonzero dimension at least one
		// pixel, unlike the truncating offsets read above.
		int strokeWidth = a.getDimensionPixelSize(8, 0);
		// The two shape resource ids, at indices 5 and 6, each fall back to 0 when absent. An
		// absolute corner size of 0 is passed along with them.
		ShapeAppearanceModel.Builder shapeAppearanceModelBuilder =
				ShapeAppearanceModel.builder(
						context, a.getResourceId(5, 0), a.getResourceId(6, 0), new AbsoluteCornerSize(0));
		ShapeAppearanceModel shapeAppearanceModel =
				new ShapeAppearanceModel(shapeAppearanceModelBuilder);
		// Recycled only after every read, because the TypedArray must not be used once it is
		// returned.
		a.recycle();

		return new CalendarItemStyle(
				backgroundColor,
				textColor,
				strokeColor,
				strokeWidth,
				shapeAppearanceModel,
				itemInsets);
	}

	/**
	 * Builds two drawables with the same shape. One carries the fill and stroke, and the other is
	 * only the ripple mask, which keeps the ripple inside the cell's shape.
	 */
	public final void applyStyle(TextView textView)
	{
		MaterialShapeDrawable dayItemDrawable = new MaterialShapeDrawable();
		MaterialShapeDrawable dayItemMask = new MaterialShapeDrawable();
		dayItemDrawable.setShapeAppearanceModel(shapeAppearanceModel);
		dayItemMask.setShapeAppearanceModel(shapeAppearanceModel);
		dayItemDrawable.setFillColor(backgroundColor);
		// The stroke width is written straight into the drawable state, so invalidateSelf is
		// needed for the new width to be drawn.
		dayItemDrawable.drawableState.strokeWidth = strokeWidth;
		dayItemDrawable.invalidateSelf();
		dayItemDrawable.setStrokeColor(strokeColor);

		textView.setTextColor(textColor);
		// Alpha 30 out of 255 gives a ripple at roughly 12% opacity in the text's color for each
		// state.
		ColorStateList rippleColor = textColor.withAlpha(30);
		RippleDrawable itemRipple = new RippleDrawable(rippleColor, dayItemDrawable, dayItemMask);

		InsetDrawable insetDrawable =
				new InsetDrawable(itemRipple, itemInsets.left, itemInsets.top, itemInsets.right, itemInsets.bottom);

		WeakHashMap<View, ViewPropertyAnimatorCompat> viewPropertyAnimatorMap = ViewCompat.viewPropertyAnimatorMap;
		ViewCompat.Impl.setBackground(textView, insetDrawable);
	}
}
