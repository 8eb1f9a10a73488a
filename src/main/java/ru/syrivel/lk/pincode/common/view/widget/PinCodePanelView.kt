/*
 * Shows a horizontal, centred row of PinCodeDotView dots driven by the text of an EditText. Text
 * changes go through internalInputObservable, which keeps lengths up to the dot count, to light
 * one dot per character while the view is attached. They also go through inputObservable, which
 * keeps only exact-length text, to outside consumers. setupDots builds the dots once and installs
 * a scale-in/scale-out layout transition. Saved state bundles the dot count and the text so both
 * are rebuilt on restore.
 */
package ru.syrivel.lk.pincode.common.view.widget

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import androidx.annotation.UiThread
import androidx.appcompat.widget.LinearLayoutCompat
import io.reactivex.disposables.Disposable
import renrerel.kotlin.common.getText
import ru.avapeter.selfservice.R
import io.reactivex.Observable
import unnamed.PinCodeDotView
import unnamed.bundleOf
import unnamed.getDimensionPx
import com.jakewharton.rxbinding3.widget.textChanges

/**
 * Панель для отображения точек ввода пин-кода
 */
@UiThread
@SuppressLint("CheckResult")
class PinCodePanelView(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /** Поле, в котором хранится введённый текст */
    val inputEditText = EditText(context)
    /**
     * This field is set only between onAttachedToWindow and onDetachedFromWindow, so the
     * dot-lighting subscription does not outlive attachment.
     */
    private var inputSubscription: Disposable? = null

    /** Точки ввода */
    private val dotViews = ArrayList<View>()

    /**
     * It is internal so the fragment can reuse it for its shake animation.
     */
    internal val decelerateInterpolator = DecelerateInterpolator()
    private val accelerateInterpolator = AccelerateDecelerateInterpolator()

    /**
     * This spacing is applied as a start margin before every dot except the first.
     */
    private val dotSpacing: Int = context.getDimensionPx(R.dimen.pin_distance_between_dots)

    /**
     * The count is derived from dotViews, so it is 0 until setupDots runs; until then both
     * observables let only empty text through.
     */
    private val dotsCount get() = dotViews.count()

    init {
        orientation = LinearLayoutCompat.HORIZONTAL
        gravity = Gravity.CENTER
        // In the layout editor preview, four dots are drawn so the panel is visible.
        if (isInEditMode) {
            setupDots(4)
        }
    }

    /**
     * This is the two-argument constructor used for XML inflation, with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /** Observable ввода */
    val inputObservable: Observable<CharSequence>
        get() = internalInputObservable.filter { it.length == dotsCount }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each accepted text activates the dots whose index is below its length. For example, with
        // 4 dots and "12", dots 0 and 1 turn on and dots 2 and 3 turn off. Longer text is filtered
        // out, so the dots keep their last state.
        inputSubscription = internalInputObservable
                .subscribe({ input ->
                    dotViews.forEachIndexed { index, dotView ->
                        dotView.isActivated = index < input.length
                    }
                }, {})
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        inputSubscription?.dispose()
        inputSubscription = null
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is Bundle -> {
                // Dots are rebuilt before the text is set; otherwise, with zero dots, the length
                // filter would drop the restored text. Missing keys give 0 dots and empty text.
                setupDots(state.getInt(BUNDLE_STATE_DOTS_COUNT, 0))

                inputEditText.setText(state.getString(BUNDLE_STATE_INPUT, ""))

                @Suppress("DEPRECATION")
                super.onRestoreInstanceState(state.getParcelable(BUNDLE_STATE_SUPER))
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    /**
     * The super state, dot count and text are packed under the same keys that
     * onRestoreInstanceState reads back.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        return bundleOf(
                BUNDLE_STATE_SUPER to superState,
                BUNDLE_STATE_DOTS_COUNT to dotsCount,
                BUNDLE_STATE_INPUT to getText(inputEditText)
        )
    }

    /**
     * Builds the transition animator, which scales both axes from 0 to 1 for an appearing dot or
     * from 1 to 0 for a disappearing one. LayoutTransition runs a copy of it on each added or
     * removed child.
     */
    private fun createDotAnimator(activate: Boolean) =
            ObjectAnimator.ofPropertyValuesHolder(
                    this,
                    PropertyValuesHolder.ofFloat(
                            "scaleX",
                            if (activate) 0F else 1F,
                            if (activate) 1F else 0F
                    ),
                    PropertyValuesHolder.ofFloat(
                            "scaleY",
                            if (activate) 0F else 1F,
                            if (activate) 1F else 0F
                    )
            ).apply {
                interpolator = accelerateInterpolator
            }

    /**
     * Ввод, длина которого не превышает количества точек на панели
     */
    private val internalInputObservable: Observable<CharSequence>
        get() = inputEditText.textChanges().filter {
            // This keeps texts from empty up to dotsCount characters inclusive.
            it.length <= dotsCount
        }

    /** @param dotsCount кол-во точек; если точки уже созданы, ничего не делает */
    fun setupDots(dotsCount: Int) {
        // This guard makes the method one-shot: later calls, including from restore, keep the
        // existing dots.
        if (dotViews.isNotEmpty()) return

        // The parameter shadows the property; zero or a negative value creates no dots but still
        // configures the transition.
        for (index in 0 until dotsCount) {
            val dotView = PinCodeDotView(context)
            addView(dotView)
            dotView.isActivated = false

            // Отступ перед каждой точкой, кроме первой
            if (index != 0) {
                // With 4 dots there are three gaps of dotSpacing. If the child's params are not
                // MarginLayoutParams, the spacing is skipped silently.
                val params = dotView.layoutParams as? ViewGroup.MarginLayoutParams
                params?.marginStart = dotSpacing
            }

            dotViews.add(dotView)
        }

        // An existing transition, such as one set from XML, is kept and only reconfigured.
        if (layoutTransition == null) {
            layoutTransition = LayoutTransition()
        }

        layoutTransition.apply {
            // Transitions last 100 ms with no start delay, so dots scale in or out at once instead
            // of waiting for other layout changes.
            setDuration(100)

            setStartDelay(LayoutTransition.APPEARING, 0)
            setStartDelay(LayoutTransition.DISAPPEARING, 0)

            enableTransitionType(LayoutTransition.APPEARING)
            enableTransitionType(LayoutTransition.DISAPPEARING)

            setAnimator(LayoutTransition.APPEARING, createDotAnimator(true))
            setAnimator(LayoutTransition.DISAPPEARING, createDotAnimator(false))
        }

    }

    /**
     * These are the Bundle keys shared by onSaveInstanceState and onRestoreInstanceState.
     */
    companion object {
        private const val BUNDLE_STATE_SUPER = "BUNDLE_STATE_SUPER"
        private const val BUNDLE_STATE_DOTS_COUNT = "BUNDLE_STATE_DOTS_COUNT"
        private const val BUNDLE_STATE_INPUT = "BUNDLE_STATE_INPUT"
    }
}
