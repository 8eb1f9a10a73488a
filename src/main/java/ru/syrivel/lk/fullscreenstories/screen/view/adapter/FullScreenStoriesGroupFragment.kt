/*
 * Hosts one full-screen story. Once the view exists it observes three LiveData sources and keeps
 * the story's StoryState in currentState, which StoryRenderingStateHandler watches. An image load
 * reported through onLoaded or onError moves the state to Shown or Failed. A Shown that follows
 * Loaded waits out a minimum delay, counted from the Loaded state's startTime, on a cancellable
 * timer. A ValueAnimator running from 0 to 100 drives the progress bar: startProgressAnimation
 * builds it, resumeProgressAnimation starts it only once the state is Shown, and the fragment
 * pauses and resumes it with its own lifecycle. Window insets set the margins of the progress bar
 * and of the content area.
 */
package ru.syrivel.lk.fullscreenstories.screen.view.adapter

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import java.util.concurrent.TimeUnit
import renrerel.kotlin.rx.subscribeSingle
import ru.avapeter.selfservice.R
import ru.syrivel.lk.fullscreenstories.common.view.StoriesLinearProgress
import ru.syrivel.lk.fullscreenstories.screen.view.StorySurface
import ru.syrivel.lk.glide.GlideUrlBuilder
import unnamed.AppointmentActionListener
import unnamed.TouchReleaseCallback as CompletionCallback
import unnamed.DialogDismissListener
import unnamed.DisposableTask
import unnamed.FragmentCallbacks
import unnamed.FragmentImageLoader
import unnamed.FullScreenStoryListener
import unnamed.InsetsSnapshot
import unnamed.LoadCallback
import unnamed.ProgressEvent
import unnamed.ProgressUpdateListener
import unnamed.StateHolder
import unnamed.StoriesGroupViewState
import unnamed.StoriesStateHandler
import unnamed.StoriesTouchListener
import unnamed.StoryRendererHolder
import unnamed.StoryState
import unnamed.TimerSingle
import unnamed.UiSchedulers
import unnamed.ViewInsetsSupport
import unnamed.ZoomListener
import unnamed.clearClick
import unnamed.runOnLayout
import unnamed.setMarginsRelative
import unnamed.setOnClick

class FullScreenStoriesGroupFragment : Fragment(),
    FragmentCallbacks,
    LoadCallback {

    val imageLoader = FragmentImageLoader(this, this)
    val currentState: StateHolder<StoryState?> = StateHolder(null)
    /**
     * The prepared progress animator, or null when none exists; it is cleared on cancel and when
     * the animation ends.
     */
    @JvmField var progressAnimator: ValueAnimator? = null
    /**
     * System-bar insets in pixels from the latest onApplyWindowInsets call; topInset becomes the
     * progress bar's top margin and bottomInset the content's bottom margin.
     */
    var topInset: Int = 0
    var bottomInset: Int = 0

    /**
     * storyState and progressEventsState must be assigned before onViewCreated observes them, or
     * the lateinit access throws.
     */
    lateinit var storyState: LiveData<StoriesGroupViewState>
    /**
     * Length of one story's progress in milliseconds; startProgressAnimation throws
     * IllegalArgumentException while it is null.
     */
    var duration: Long? = null
    lateinit var renderer: StoryRendererHolder
    lateinit var actionHandler: FullScreenStoryListener
    lateinit var progressEventsState: LiveData<ProgressEvent>

    /**
     * True while no delayed render is pending; scheduleRenderTask sets it false and
     * cancelScheduledRender sets it back, so a timer firing after cancellation runs nothing.
     */
    @Volatile
    var isReadyToRender = true

    @Volatile
    var disposable: DisposableTask? = null
    lateinit var imageUrlBuilder: GlideUrlBuilder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_fullscreen_story_group, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewInsetsSupport.setOnApplyWindowInsetsListener(view, this)
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again for a recreated view.
        storyState.observe(viewLifecycleOwner, StoryProgressBinder(this))
        progressEventsState.observe(viewLifecycleOwner, StoriesStateHandler(this))
        currentState.liveData.observe(viewLifecycleOwner, StoryRenderingStateHandler(this))

        with(
            requireView().findViewById<AppCompatImageView>(R.id.fullScreenStoryCloseButton)
        ) {
            setOnClick {
                // Cancelling first strips the animator's listeners, so its end callback does not
                // also reach actionHandler.
                cancelProgressAnimation()
                actionHandler.onStoryNext()
            }
        }

        getStorySurface().setOnTouchListener(
            StoriesTouchListener(requireContext(), StoryTouchCallbacks())
        )
    }

    override fun onResume() {
        super.onResume()
        // resumeProgressAnimation decides whether anything runs; it also requires the story to be
        // Shown.
        if (progressAnimator != null) resumeProgressAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the animator's position, so onResume continues from there instead of
        // restarting.
        if (progressAnimator?.isPaused == false) progressAnimator?.pause()
    }

    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        // 7 is the type mask of all system bars
        val newInset = insets.getInsets(7)
        topInset = newInset.top
        bottomInset = newInset.bottom
        // Recomputes the progress bar and content margins from the new insets; the insets are
        // returned unchanged, so they are not consumed.
        updateProgressMargin()
        return insets
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onDestroyView() {
        super.onDestroyView()
        // The pending render timer and the animator are stopped before the views they update are
        // cleared below.
        cancelScheduledRender()
        cancelProgressAnimation()
        ViewInsetsSupport.setOnApplyWindowInsetsListener(requireView(), null)
        with(
            requireView().findViewById<AppCompatImageView>(R.id.fullScreenStoryCloseButton)
        ) {
            clearClick()
        }
        with(getStorySurface()) {
            // Clears the background image, content views, loader animation and retry click, so a
            // recreated view starts empty.
            backgroundView.setImageResource(android.R.color.transparent)
            contentLayout.removeAllViews()
            loaderAnimation.cancelAnimation()
            errorButton.clearClick()
        }
        getStorySurface().setOnTouchListener(null)
    }

    fun startProgressAnimation() {
        // The fragment's duration is read here, because inside the with block below the name
        // duration refers to the animator's own property.
        val animationDuration: Long = duration ?: throw IllegalArgumentException("Duration must be provided")
        // Ticks from 0 to 100 linearly over the duration, and each update goes to
        // ProgressUpdateListener.
        with(ValueAnimator.ofInt(0, 100)) {
            interpolator = LinearInterpolator()
            duration = animationDuration
            addUpdateListener(ProgressUpdateListener(this@FullScreenStoriesGroupFragment))
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                    // Only a natural end arrives here: it clears the field and calls
                    // actionHandler.onStoryError.
                    override fun onAnimationEnd(animator: Animator) {
                        progressAnimator = null
                        actionHandler.onStoryError()
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                }
            )
            // The animator is stored but not started; resumeProgressAnimation starts it once the
            // story is Shown.
            progressAnimator = this
        }
    }

    fun resumeProgressAnimation() {
        if (currentState.value !is StoryState.Shown) return
        progressAnimator?.let {
            // A paused animator continues where it stopped, an unstarted one starts from 0, and a
            // running one is left alone.
            when {
                it.isPaused -> it.resume()
                !it.isStarted -> it.start()
            }
        }
    }

    fun getStorySurface(): StorySurface = requireView().findViewById(R.id.fullScreenStorySurface)

    fun getProgressBar(): StoriesLinearProgress =
        requireView().findViewById(R.id.fullScreenStoryProgressBar)

    fun updateProgressMargin() {
        // The margin is set only when it differs, which avoids a relayout on every insets
        // dispatch; a bar without margin params counts as margin 0.
        with(getProgressBar().layoutParams as? ViewGroup.MarginLayoutParams) {
            if ((this?.topMargin ?: 0) != topInset) {
                getProgressBar().setMarginsRelative(top = topInset)
            }
        }

        with(getStorySurface()) {
            // MarginUpdater reads the progress bar's height, which is 0 until the bar has been
            // laid out, so it is handed to runOnLayout instead of being run here.
            runOnLayout(MarginUpdater(this, this@FullScreenStoriesGroupFragment))
        }
    }

    override fun onLoaded() {
        // Any pending render timer is dropped first, so only one delayed Shown can be waiting.
        cancelScheduledRender()
        currentState.value?.let { currentState ->
            val shownState = StoryState.Shown(currentState.story)
            // Only a Loaded state waits for its delay; any other current state, such as Viewing,
            // becomes Shown at once.
            when (currentState) {
                is StoryState.Loaded -> with(currentState) {
                    // Elapsed milliseconds since Loaded was created. With delayMs 500, 200 ms
                    // elapsed schedules Shown in 300 ms and 600 ms elapsed dispatches it now;
                    // equal values go to the timer with delay 0.
                    if (TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - this.startTime) >
                        currentState.delayMs
                    ) {
                        dispatchState(shownState)
                    } else {
                        scheduleRenderTask(
                            currentState.delayMs - TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - this.startTime)
                        ) {
                            dispatchState(shownState)
                        }
                    }
                }

                else -> dispatchState(shownState)
            }
        }
    }

    override fun onError(error: Throwable) {
        cancelScheduledRender()
        // Without a current state the error is dropped, and dispatchState also ignores it once the
        // story is Shown.
        val currentState = currentState.value ?: return
        dispatchState(StoryState.Failed(error, currentState.story))
    }

    fun cancelProgressAnimation() {
        // Listeners are removed first because ValueAnimator.cancel also runs onAnimationEnd, which
        // would otherwise call actionHandler.onStoryError.
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        getProgressBar().setProgress(0)
    }

    fun cancelScheduledRender() {
        // Marking ready before disposing makes a timer callback already queued on the main thread
        // skip its action.
        isReadyToRender = true
        disposable?.dispose()
        disposable = null
    }

    fun scheduleRenderTask(delay: Long, action: () -> Unit) {
        cancelScheduledRender()
        isReadyToRender = false
        disposable =
            TimerSingle.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(UiSchedulers.mainThread())
                .subscribeSingle {
                    // Runs on the main thread after the delay, unless cancelScheduledRender ran in
                    // the meantime.
                    if (!isReadyToRender) action()
                }
    }

    fun dispatchState(newState: StoryState) {
        // Once Shown, a late Loaded or Failed is ignored, for example an onError after the content
        // appeared; any other new state still replaces the current one.
        currentState.value?.let {
            if (it is StoryState.Shown &&
                (newState is StoryState.Loaded || newState is StoryState.Failed)
            ) return
        }
        this.currentState.value = newState
    }

    /**
     * Runnable that places the content below the progress bar and above the bottom inset.
     */
    class MarginUpdater(
        storySurface: StorySurface,
        private val fragment: FullScreenStoriesGroupFragment
    ) : Runnable {

        override fun run() {
            val storySurface = fragment.getStorySurface()
            // For example, a bar 12 px high with a 48 px top margin gives the content a 60 px top
            // margin.
            val newTopMargin: Int =
                fragment.getProgressBar().height + (
                        (fragment.getProgressBar().layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
                        )
            val newBottomMargin: Int = fragment.bottomInset

            with(storySurface.contentLayout) {
                // Both margins are left alone when they already match, so repeated layouts do not
                // request another pass.
                if (((this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) == newTopMargin &&
                    ((this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) == newBottomMargin
                ) return@with
                setMarginsRelative(
                    top = newTopMargin,
                    bottom = newBottomMargin
                )
            }
        }
    }

    /**
     * Forwards StoriesTouchListener's gestures to actionHandler; onDismissed and setZoom cancel
     * the progress animation first, while onTouchReleased and onPress do not.
     */
    inner class StoryTouchCallbacks :
        DialogDismissListener,
        CompletionCallback,
        ZoomListener,
        AppointmentActionListener {

        override fun onTouchReleased() {
            actionHandler.onStoryShown()
        }

        override fun onDismissed() {
            cancelProgressAnimation()
            actionHandler.onStoryNext()
        }

        override fun onPress() {
            actionHandler.onStoryPrevious()
        }

        /**
         * The position is compared with half the view width: with width 1080, 700 calls
         * onStoryError and 300 calls onStoryClosed, and exactly 540 also calls onStoryClosed.
         */
        override fun setZoom(position: Float) {
            val width = requireView().width
            cancelProgressAnimation()
            if (position > width / 2) actionHandler.onStoryError() else
                actionHandler.onStoryClosed()
        }
    }


    companion object {

        const val ZERO = 0
    }
}
