/*
 * Shows a banner for an upload state: setState either hides the view or tints the inflated root,
 * sets the text and shows or hides the spinner. Error and Success also start a three-second timer
 * whose callback runs on the main thread. That callback hides the banner only if no Loading state
 * has arrived since, which it checks through autoHideGeneration. Timer subscriptions go into
 * subscriptions, which is disposed in onDetachedFromWindow.
 */
package ru.syrivel.lk.telemed.chat.view.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import java.util.concurrent.TimeUnit

import ru.avapeter.selfservice.R

import unnamed.DisposableBag
import unnamed.ReactiveSingle
import unnamed.SchedulerProvider
import unnamed.SchedulingState
import unnamed.UiSchedulers
import unnamed.getColor
import unnamed.getString2
import unnamed.ViewUtils2.setGone as gone
import unnamed.ViewUtils2.setVisible as visible

import renrerel.kotlin.rx.disposeIfActive

class UploadingStateView(
    ctx: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(ctx, attributeSet, 0) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val uploadRepository = SchedulerProvider()

    private val subscriptions = DisposableBag()

    /**
     * Keyed by view id. Only non-null lookups are stored, so an id that is not found is searched
     * for again on every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Counts Loading states. A timer scheduled under an older count does nothing when it fires.
     */
    private var autoHideGeneration = 0

    init {
        // attachToRoot is true, so the inflated views become children of this layout, which is
        // where findCachedView searches.
        LayoutInflater.from(ctx).inflate(R.layout.view_uploading_state_message, this, true)
    }

    override fun onDetachedFromWindow() {
        subscriptions.disposeIfActive()

        super.onDetachedFromWindow()
    }

    fun setState(state: SchedulingState) {
        when(state) {
            SchedulingState.Hidden -> {
                gone()
            }
            SchedulingState.Loading -> {
                // Invalidates pending auto-hides. An Error at count 2 schedules a timer holding 2;
                // this Loading raises the count to 3, so that timer leaves the loading banner
                // visible.
                autoHideGeneration++
                visible()

                (findCachedView(R.id.rootLayout) as ConstraintLayout).backgroundTintList = ColorStateList.valueOf(getColor(R.color.chat_telemed_loading_state))

                (findCachedView(R.id.uploadingStateTextView) as AppCompatTextView).text = getString2(R.string.telemed_chat_loading)
                (findCachedView(R.id.loaderView) as ProgressBar).visible()

            }
            SchedulingState.Error -> {
                visible()

                (findCachedView(R.id.rootLayout) as ConstraintLayout).backgroundTintList = ColorStateList.valueOf(getColor(R.color.chat_telemed_error_loading_state))
                (findCachedView(R.id.uploadingStateTextView) as AppCompatTextView).text = getString2(R.string.telemed_chat_loading_error)
                (findCachedView(R.id.loaderView) as ProgressBar).gone()

                scheduleAutoHide()
            }
            SchedulingState.Success ->  {
                visible()

                (findCachedView(R.id.rootLayout) as ConstraintLayout).backgroundTintList = ColorStateList.valueOf(getColor(R.color.chat_telemed_success_loading_state))
                (findCachedView(R.id.uploadingStateTextView) as AppCompatTextView).text = getString2(R.string.telemed_chat_loading_success)
                (findCachedView(R.id.loaderView) as ProgressBar).gone()

                scheduleAutoHide()
            }
        }
    }

    // Looks a child view up once and remembers it for later calls
    fun findCachedView(itemId: Int): View? {
        return viewCache.getOrElse(itemId) {
            val foundChild = findViewById<View>(itemId)

            if (foundChild != null) viewCache[itemId] = foundChild

            return@getOrElse foundChild
        }
    }

    fun scheduleAutoHide() {
        // Captured before subscribing, so the callback compares the count at scheduling time with
        // the count when it fires.
        val generation = autoHideGeneration
        // Fires after 3 seconds. observeOn moves the callback to the main thread, where setState
        // changes views.
        subscriptions.add(
            ReactiveSingle.timer(3, TimeUnit.SECONDS).subscribeOn(uploadRepository.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe { _ ->
                    if (generation == autoHideGeneration) setState(SchedulingState.Hidden)
                }
        )
    }
}
