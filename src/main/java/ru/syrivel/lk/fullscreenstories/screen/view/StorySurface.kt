/*
 * A full-screen story container that stacks four layers in one FrameLayout: the background image,
 * a content area, a loader and an error view. The loader and error views start gone. setContent
 * hides both of them, stops the loader animation, drops the error button's click handler and
 * redraws the content area through a caller-supplied renderer.
 */
package ru.syrivel.lk.fullscreenstories.screen.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.lottie.LottieAnimationView
import ru.avapeter.selfservice.R
import unnamed.clearClick
import unnamed.inflateView
import unnamed.setGone
import unnamed.ViewUtils2.setMatchParent

class StorySurface(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * The surface's attrs are forwarded, so XML attributes given to the surface also reach this
     * image view.
     */
    val backgroundView = AppCompatImageView(context, attrs, 0).apply {
        setMatchParent()
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    val contentLayout = FrameLayout(context).apply {
        setMatchParent()
    }

    @JvmField val loaderView = inflateView(R.layout.view_story_loader, false).apply { setGone() }

    @JvmField val loaderAnimation: LottieAnimationView =
        loaderView.findViewById(R.id.storyLoaderAnimation)

    @JvmField val errorView = inflateView(R.layout.view_story_loading_error, false).apply { setGone() }

    @JvmField val errorButton: View = errorView.findViewById(R.id.storyLoadingErrorButton)

    /**
     * The order of addView sets drawing order: the error view is drawn above the loader, the
     * loader above the content, and the content above the background.
     */
    init {
        addView(backgroundView)
        addView(contentLayout)
        addView(loaderView)
        addView(errorView)
    }

    fun setBackground(backgroundDrawer: (ImageView) -> Unit) {
        backgroundDrawer(backgroundView)
    }

    fun setContent(contentRenderer: (ViewGroup) -> Unit) {
        loaderView.setGone()
        loaderAnimation.cancelAnimation()

        errorView.setGone()
        errorButton.clearClick()

        with(contentLayout) {
            // Old content is removed first, so repeated setContent calls replace the content
            // rather than stacking it.
            removeAllViews()
            contentRenderer(this)
        }
    }

}
