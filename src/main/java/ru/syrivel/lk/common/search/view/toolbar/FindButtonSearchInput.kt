/*
 * Builds a search row with a text field, an erase button and a find button that slides in or out,
 * driven by how much text is entered. Each text change is mapped to a ContentState, and applyState
 * turns that state into button visibility, IME action and animations, skipping repeats of the
 * current state. Submitting, by the find button or the keyboard's search action, reports the text
 * through the callback set in configure. The find button's width is measured once the view is laid
 * out, and the show and hide animations trade that width against the input container's width and
 * end margin.
 */
package ru.syrivel.lk.common.search.view.toolbar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import renrerel.kotlin.common.addTextWatcher
import renrerel.kotlin.common.showKeyboard
import renrerel.kotlin.common.textString
import kotlinx.android.synthetic.main.view_find_button_search_input.view.eraseButtonImageView
import kotlinx.android.synthetic.main.view_find_button_search_input.view.searchEditText
import kotlinx.android.synthetic.main.view_find_button_search_input.view.searchInputContainer
import kotlinx.android.synthetic.main.view_find_button_search_input.view.searchInputFindButton
import ru.avapeter.selfservice.R
import unnamed.ContentState
import unnamed.LoginCallbackTask
import unnamed.SearchQueryListener
import unnamed.ViewAnimationListener
import unnamed.ViewUpdateListener
import unnamed.dpToPx
import unnamed.hideKeyboard
import unnamed.inflateView
import unnamed.postOnLayout as runWhenLaidOut
import unnamed.setGone
import unnamed.ViewUtils2.setMarginsRelative as setMargins
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setWidth

class FindButtonSearchInput(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Starts null, so the first applyState call in init always runs, whatever the text.
     */
    private var state: ContentState? = null

    /**
     * Set only by configure; submitting or erasing before configure throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callback: SearchCallback

    /**
     * Stays 0 until LayoutRunnable runs after layout, so a show animation before then grows the
     * button from 0 to 0.
     */
    internal var findButtonSpace: Int = INITIAL_ZERO

    private val inputMethodManager: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * End margin the input container keeps while the find button is hidden, and removes while it
     * is shown.
     */
    val marginPx: Int = dpToPx(16)

    init {
        inflateView(R.layout.view_find_button_search_input, true)

        gravity = Gravity.CENTER_VERTICAL

        val findButton = findButton

        // The button starts GONE so the visibility check in showFindButton lets the first show
        // run.
        findButton.setGone()

        findButton.setOnClick(::initSearch)

        val search = input.apply {
            post(LoginCallbackTask(5, this))

            // Sets the state from the current text before the watcher is attached, so existing
            // text starts in the matching state.
            onTextChanged(input.textString())

            addTextWatcher(this) { newText ->
                onTextChanged(newText)
            }
        }

        // Returning true consumes the search action; other actions return false and are left to
        // the default handling.
        search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                initSearch()
                true
            } else false
        }

        // Refocusing with two or more characters shows the find button again after a submit hid
        // it, without changing the IME options.
        input.setOnFocusChangeListener { _, hasFocus -> if (hasFocus && search.textString().length >= 2) applyState(ContentState.Refreshing) }

        // Clears the text and reopens the keyboard, then tells the callback to clear its results.
        eraseButton.setOnClick {
            input.setText("")
            input.showKeyboard()
            callback.clear()
        }

        // Measuring is deferred because the view's width and the container's height are needed for
        // measureFindButtonSpace.
        runWhenLaidOut(LayoutRunnable(this@FindButtonSearchInput, this@FindButtonSearchInput))
    }

    /**
     * Order matters: the text is reported first, then focus and keyboard are dropped and the
     * Content state hides the find button.
     */
    private fun initSearch() {
        callback.onSubmit(input.textString())
        input.clearFocus()
        input.hideKeyboard()
        applyState(ContentState.Content)
    }

    /**
     * Only runs from GONE, so repeated show requests don't restart the animation on a visible
     * button.
     */
    private fun showFindButton() {
        if (findButton.visibility == View.GONE) {
            findButton.setVisible()
            findButton.setWidth(0)
            findButton.alpha = 0f

            AnimatorSet().apply {
                val animationButton = ObjectAnimator.ofPropertyValuesHolder(
                    findButton,
                    PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
                )
                val animationButtonWidth = ValueAnimator.ofInt(0, findButtonSpace).apply {
                    addUpdateListener(ViewAnimationListener(findButton))
                }
                // The container shrinks by findButtonSpace minus marginPx while its margin drops
                // from marginPx to 0; with a space of 100, a margin of 40 and a width of 300, the
                // container goes 300 to 240 and the button takes the freed 100.
                val animationInputContainerWidth = ValueAnimator.ofInt(
                    inputContainer.width,
                    inputContainer.width - (findButtonSpace - marginPx)
                ).apply {
                    addUpdateListener(ViewUpdateListener(inputContainer))
                }

                val animationInputContainerMargin = ValueAnimator.ofInt(marginPx, 0).apply {
                    addUpdateListener { animator ->
                        updateInputWidth(animator)
                    }
                }

                // Duration and interpolator set on the AnimatorSet apply to all four child
                // animations.
                duration = 250
                interpolator = DecelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) = Unit
                    // Pins the final alpha and margin in case the last animation frame didn't
                    // reach them exactly.
                    override fun onAnimationEnd(animator: Animator) {
                        findButton.alpha = 1f
                        inputContainer.setMargins(end = 0)
                    }

                    override fun onAnimationCancel(animator: Animator) = Unit
                    override fun onAnimationRepeat(animator: Animator) = Unit
                })
                playTogether(
                    animationButton,
                    animationButtonWidth,
                    animationInputContainerWidth,
                    animationInputContainerMargin
                )
                start()
            }
        }
    }

    private fun onTextChanged(newText: String) {
        if (newText.isEmpty()) applyState(ContentState.Initial)
        else if (newText.length >= 2) applyState(ContentState.Error)
        else applyState(ContentState.Empty)
    }

    private fun hideFindButton() {
        // Only runs from VISIBLE; the end listener sets GONE so a later showFindButton passes its
        // own check.
        if (findButton.visibility == View.VISIBLE) {

            findButton.alpha = 1f

            AnimatorSet().apply {
                val animationButton = ObjectAnimator.ofPropertyValuesHolder(
                    findButton,
                    PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
                )
                val animationButtonWidth =
                    ValueAnimator.ofInt(findButton.width, 0).apply {
                        addUpdateListener(ViewAnimationListener(findButton))
                    }

                // The reverse of the show animation: with a space of 100, a margin of 40 and a
                // width of 240, the container grows back to 300 while the margin returns to 40.
                val animationInputContainerWidth = ValueAnimator.ofInt(
                    inputContainer.width,
                    inputContainer.width + findButtonSpace - marginPx
                ).apply {
                    addUpdateListener(ViewUpdateListener(inputContainer))
                }

                val animationInputContainerMargin = ValueAnimator.ofInt(0, marginPx).apply {
                    addUpdateListener { animator ->
                        updateInputWidth(animator)
                    }
                }

                duration = 200
                interpolator = AccelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) = Unit
                    override fun onAnimationEnd(animator: Animator) {
                        findButton.alpha = 0f
                        findButton.setGone()
                        inputContainer.setMargins(end = marginPx)
                    }

                    override fun onAnimationCancel(animator: Animator) = Unit
                    override fun onAnimationRepeat(animator: Animator) = Unit
                })
                playTogether(
                    animationButton,
                    animationButtonWidth,
                    animationInputContainerWidth,
                    animationInputContainerMargin
                )
                start()
            }
        }
    }

    /**
     * Repeated states return early, so typing more characters while in the same state triggers no
     * animation or IME restart.
     */
    private fun applyState(newState: ContentState) {
        if (state == newState) return
        state = newState
        when (newState) {
            ContentState.Initial -> {
                eraseButton.setGone()
                hideFindButton()
                // restartInput makes the keyboard pick up the changed imeOptions; without it the
                // old action key would stay.
                input.imeOptions = EditorInfo.IME_NULL
                inputMethodManager.restartInput(input)
            }

            // Only shows the button; the IME options stay as they were.
            ContentState.Refreshing -> {
                showFindButton()
            }

            ContentState.Error -> {
                showFindButton()
                // Enables the keyboard's search key, which the editor action listener turns into
                // initSearch.
                input.imeOptions = EditorInfo.IME_ACTION_SEARCH
                inputMethodManager.restartInput(input)
            }

            // Hides the button but leaves the erase button and the IME options untouched.
            ContentState.Content -> {
                hideFindButton()
            }

            ContentState.Empty -> {
                eraseButton.setVisible()
                hideFindButton()
                input.imeOptions = EditorInfo.IME_NULL
                inputMethodManager.restartInput(input)
            }
        }
    }

    /**
     * Must be called before any submit or erase, since those use the callback.
     */
    fun configure(hint: String, listener: SearchQueryListener) {
        input.hint = hint
        callback = listener
    }

    /**
     * Despite its name, this sets the container's end margin to the animator's current Int value,
     * not its width.
     */
    private fun updateInputWidth(animator: ValueAnimator) =
        inputContainer.setMargins(end = animator.animatedValue as Int)

    private val input: AppCompatEditText
        get() = searchEditText

    private val findButton: AppCompatButton
        get() = searchInputFindButton

    private val eraseButton: AppCompatImageView
        get() = eraseButtonImageView

    internal val inputContainer: FrameLayout
        get() = searchInputContainer

    /**
     * onSubmit receives the text at submit time; clear is called only from the erase button.
     */
    interface SearchCallback {
        fun onSubmit(searchText: String)
        fun clear()
    }

    companion object {
        const val INITIAL_ZERO = 0

        /**
         * Width is UNSPECIFIED so the button measures at its natural width, while height is forced
         * to the container's height; the start and end margins are added only if the layout params
         * carry margins, otherwise each counts 0. For example, a width of 80 with margins of 8 and
         * 12 gives 100.
         */
        internal fun measureFindButtonSpace(findButtonSearchInput: FindButtonSearchInput): Int {
            findButtonSearchInput.findButton.measure(
                View.MeasureSpec.makeMeasureSpec(
                    findButtonSearchInput.width,
                    View.MeasureSpec.UNSPECIFIED
                ),
                View.MeasureSpec.makeMeasureSpec(
                    findButtonSearchInput.inputContainer.height,
                    View.MeasureSpec.EXACTLY
                ),
            )
            return findButtonSearchInput.findButton.measuredWidth +
                    findButtonSearchInput.findButton.layoutParams.let {
                        if (it is ViewGroup.MarginLayoutParams) it.marginStart else 0
                    } +
                    findButtonSearchInput.findButton.layoutParams.let {
                        if (it is ViewGroup.MarginLayoutParams) it.marginEnd else 0
                    }
        }
    }
}
