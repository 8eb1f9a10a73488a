package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes

/**
 * Модель, содержащая набор параметров отображения иконок VectorTextView.
 */
data class VectorTextViewParams(

    @DrawableRes var drawableStartRes: Int? = null,
    @DrawableRes var drawableEndRes: Int? = null,
    @DrawableRes var drawableBottomRes: Int? = null,
    @DrawableRes var drawableTopRes: Int? = null,

    var drawableStart: Drawable? = null,
    var drawableEnd: Drawable? = null,
    var drawableBottom: Drawable? = null,
    var drawableTop: Drawable? = null,

    /**
     * Поддержка RTL макетов.
     */
    var isRtlLayout: Boolean = false,

    @Dimension val compoundDrawablePadding: Int? = null,

    @Dimension val iconWidth: Int? = null,
    @Dimension val iconHeight: Int? = null,

    @DimenRes val compoundDrawablePaddingRes: Int? = null,

    @ColorInt val tintColor: Int? = null,

    @DimenRes val widthRes: Int? = null,
    @DimenRes val heightRes: Int? = null,
    @DimenRes val squareSizeRes: Int? = null

)
