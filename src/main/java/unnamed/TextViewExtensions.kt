/*
 * Applies optional compound drawables to a TextView from a VectorTextViewParams. Each of the four
 * sides takes a given drawable or loads one from its resource id, rasterizes it to a shared size
 * and tints it. The drawables are then placed with RTL awareness, and the drawable padding is set
 * if one is given.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources

fun TextView.applyDrawableParams(vectorTextViewParams: VectorTextViewParams) {
    val squareParams: Int? = vectorTextViewParams.squareSizeRes
    // The height comes from the explicit pixel size, then the height dimension resource, then the
    // square size resource. For example, with iconHeight and heightRes both null and squareSizeRes
    // set, the square dimension is used; if none are set, the height is null.
    val heightHolder = vectorTextViewParams.iconHeight ?: vectorTextViewParams.heightRes?.let(context.resources::getDimensionPixelSize) ?: squareParams?.let(context.resources::getDimensionPixelSize)
    // The width follows the same order, so a square resource fills both axes when nothing more
    // specific is given.
    val widthHolder = vectorTextViewParams.iconWidth ?: vectorTextViewParams.widthRes?.let(context.resources::getDimensionPixelSize) ?: squareParams?.let(context.resources::getDimensionPixelSize)
    // A direct drawable wins over its resource id; a side with neither stays null and shows no
    // drawable.
    val drawableStart: Drawable? =
        (vectorTextViewParams.drawableStart ?: vectorTextViewParams.drawableStartRes?.let { drawableRes -> AppCompatResources.getDrawable(context, drawableRes) })
            ?.let { drawable -> CommonHelper.rasterize(context, drawable, widthHolder, heightHolder) }
            ?.also { drawable -> CommonHelper.tint(drawable, vectorTextViewParams.tintColor) }

    val drawableEnd: Drawable? =
        (vectorTextViewParams.drawableEnd ?: vectorTextViewParams.drawableEndRes?.let { drawableRes -> AppCompatResources.getDrawable(context, drawableRes) })
            ?.let { drawable -> CommonHelper.rasterize(context, drawable, widthHolder, heightHolder) }
            ?.also { drawable -> CommonHelper.tint(drawable, vectorTextViewParams.tintColor) }

    val drawableBottom: Drawable? =
        (vectorTextViewParams.drawableBottom ?: vectorTextViewParams.drawableBottomRes?.let { drawableRes -> AppCompatResources.getDrawable(context, drawableRes) })
            ?.let { drawable -> CommonHelper.rasterize(context, drawable, widthHolder, heightHolder) }
            ?.also { drawable -> CommonHelper.tint(drawable, vectorTextViewParams.tintColor) }

    val drawableTop: Drawable? =
        (vectorTextViewParams.drawableTop ?: vectorTextViewParams.drawableTopRes?.let { drawableRes -> AppCompatResources.getDrawable(context, drawableRes) })
            ?.let { drawable -> CommonHelper.rasterize(context, drawable, widthHolder, heightHolder) }
            ?.also { drawable -> CommonHelper.tint(drawable, vectorTextViewParams.tintColor) }

    // In RTL layouts start and end map to the right and left sides respectively
    if (vectorTextViewParams.isRtlLayout) {
        // The arguments are ordered left, top, right, bottom, and sizes are taken from each
        // drawable's intrinsic bounds.
        this.setCompoundDrawablesWithIntrinsicBounds(drawableEnd, drawableTop, drawableStart, drawableBottom)
    } else {
        this.setCompoundDrawablesWithIntrinsicBounds(drawableStart, drawableTop, drawableEnd, drawableBottom)
    }

    // An explicit padding value takes precedence over the dimension resource
    vectorTextViewParams.compoundDrawablePadding?.let { drawablePadding ->
        this.compoundDrawablePadding = drawablePadding
    } ?: vectorTextViewParams.compoundDrawablePaddingRes?.let { drawablePaddingRes ->
        this.compoundDrawablePadding = context.resources.getDimensionPixelSize(drawablePaddingRes)
    }
}
