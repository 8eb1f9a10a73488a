/*
 * Shows a looping Lottie loading animation that exists only while the view is attached to a
 * window. Attaching creates and adds a square animation view, and detaching removes and releases
 * it.
 */
package ru.syrivel.lk.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import ru.avapeter.selfservice.R
import unnamed.dpToPx

class ScreenLoadingView: LinearLayoutCompat {

    private var animationView: LottieAnimationView? = null
    /**
     * Side of the square animation in dp, converted to px on attach. Changes made while attached
     * take effect only on the next attach.
     */
    var animViewSize: Int = 180


    override fun onAttachedToWindow() {
        val anim = LottieAnimationView(context).apply {
            val size = dpToPx(animViewSize)
            layoutParams = ViewGroup.LayoutParams(size, size)

            repeatCount = LottieDrawable.INFINITE
            // Compares the current epoch milliseconds with a fixed timestamp. Before it,
            // christmas_loader plays at 0.8 speed; after it, screen_loading_anim plays at the
            // default speed.
            if (System.currentTimeMillis() > /*15 января 2024*/1705363199999) {
                setAnimation(R.raw.screen_loading_anim)
            } else {
                speed = 0.8f
                setAnimation(R.raw.christmas_loader)
            }
            playAnimation()
        }
        addView(anim)
        animationView = anim
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Removing the view here pairs with adding it on attach, so repeated attach cycles do not
        // stack animation views.
        animationView?.also {
            removeView(it)
            animationView = null
        }
        super.onDetachedFromWindow()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)
}
