/*
 * Binds a cell showing the selected EHR name with an arrow button and a question-mark button, and
 * wraps the buttons tightly around the name's text. bindCell sets the text and which button is
 * visible, then queues fitEhrNameLayout on a one-shot pre-draw listener so it runs once the new
 * text has its line breaks. fitEhrNameLayout reads those line breaks to set the name view's end
 * margin and the button frame's start margin. The click lambdas are attached in
 * onViewHolderCreated, while the tap-forwarding on the name is set or cleared on every bind.
 */
package ru.syrivel.lk.common.ehrs.selector

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.view.OneShotPreDrawListener
import renrerel.kotlin.common.measureTextWidth
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.EhrSelectorCell
import unnamed.getScreenWidth
import unnamed.setMarginsRelative
import unnamed.setOnClick
import unnamed.ViewUtils2.setVisibleOrGone
import unnamed.clearClick

class EhrSelectorCellDelegate(val onQuestionClick: () -> Unit, val onArrowClick: () -> Unit) :
    BaseViewHolderAdapter<EhrSelectorCell>(R.layout.cell_ehr_selector) {

    override fun onBindCell(cell: EhrSelectorCell, viewHolder: CellViewHolder) {
        bindCell(cell, viewHolder)
    }

    override fun onViewHolderCreated(holder: CellViewHolder) {
        (holder.findCachedViewById(R.id.arrowButtonView) as AppCompatImageButton).setOnClick(onArrowClick)
        (holder.findCachedViewById(R.id.questionMarkButtonView) as AppCompatImageButton).setOnClick(onQuestionClick)
    }

    /**
     * Each ChangePayload in the list triggers a full rebind plus an immediate fit. A duplicate
     * payload repeats that work.
     */
    override fun onBindViewHolderWithPayloads(cell: EhrSelectorCell, holder: CellViewHolder, payloads: List<Any>) {
        payloads.forEach {
            if (it is ChangePayload) {
                bindCell(cell, holder)
                // This runs on the layout the view already has. The pre-draw task queued by
                // bindCell runs the fit again before the next draw.
                fitEhrNameLayout(holder)
            }
        }
    }

    fun bindCell(cell: EhrSelectorCell, holder: CellViewHolder) {
        val selectedEhrName = cell.selectedEhr.ehrName
        val isSelectorEnabled = cell.isSelectorEnabled
        val canAddMedCard = cell.canAddMedCard

        (holder.findCachedViewById(R.id.settingsEhrNameTextView) as TextView).apply {
            text = selectedEhrName
        }

        (holder.findCachedViewById(R.id.arrowButtonView) as AppCompatImageButton).apply {
            setVisibleOrGone(isSelectorEnabled)
        }
        (holder.findCachedViewById(R.id.questionMarkButtonView) as AppCompatImageButton).apply {
            // The question mark needs canAddMedCard and a disabled selector, so the two buttons
            // are never visible together.
            setVisibleOrGone(canAddMedCard && !isSelectorEnabled)
        }
        val nameView = holder.findCachedViewById(R.id.settingsEhrNameTextView) as TextView
        // The listener removes itself after its first pre-draw, so each bind fits the layout only
        // once, after lineCount and layout reflect the new name.
        OneShotPreDrawListener.add(
            nameView,
            EhrNameLayoutTask(
                nameView,
                this,
                holder
            )
        )

        // The else branch clears the name's click so a recycled holder keeps no forwarding
        // listener from an earlier enabled bind.
        if (isSelectorEnabled) {
            // A tap on the name is forwarded to the arrow button as a simulated touch
            (holder.findCachedViewById(R.id.settingsEhrNameTextView) as TextView).setOnClick {
                val arrowButton = holder.findCachedViewById(R.id.arrowButtonView) as AppCompatImageButton
                // A DOWN and then an UP at the button's centre make a complete tap, so the
                // button's own click handling runs as if it had been touched.
                arrowButton.dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN,
                        arrowButton.width / 2f,
                        arrowButton.height / 2f,
                        0
                    )
                )
                arrowButton.dispatchTouchEvent(
                    MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis() + 100,
                        MotionEvent.ACTION_UP,
                        arrowButton.width / 2f,
                        arrowButton.height / 2f,
                        0
                    )
                )
            }
        } else {
            (holder.findCachedViewById(R.id.settingsEhrNameTextView) as TextView).clearClick()
        }
    }

    /**
     * Runnable handed to the pre-draw listener. run looks the views up again through the holder.
     */
    class EhrNameLayoutTask(
        view: TextView,
        val delegate: EhrSelectorCellDelegate,
        val holder: CellViewHolder
    ) : Runnable {
        override fun run() {
            fitEhrNameLayout(holder)
        }
    }

    companion object {
        // Shrinks the name view to its widest line and moves the button frame behind the last line
        @JvmStatic
        fun fitEhrNameLayout(holder: CellViewHolder) {
            val view = holder.findCachedViewById(R.id.settingsEhrNameTextView) as TextView

            val maxW = view.context.getScreenWidth()
            var maxLine = ""
            var previousEnd = 0
            // Each line spans from the previous line's end to getLineEnd(i). The longest line is
            // picked by character count, not by measured width.
            for (i in 0 until view.lineCount) {
                val end = view.layout.getLineEnd(i)
                val text = view.text.subSequence(previousEnd, end).toString()
                if (text.length > maxLine.length) maxLine = text
                previousEnd = end
            }

            val maxLineW = measureTextWidth(view, maxLine)
            // For example, on a 1080 px screen a widest line of 600 px gives an end margin of 480,
            // shrinking the view to that line.
            val rightMargin = maxW - maxLineW

            view.setMarginsRelative(end = rightMargin)

            val lastLineIndex = view.lineCount - 1
            val lastLineStartIndex = view.layout.getLineStart(lastLineIndex)
            val lastLineEndIndex = view.layout.getLineEnd(lastLineIndex)
            // A missing or empty last line gives 0. Otherwise the frame starts at the width of the
            // last line, e.g. a "No. 5" line.
            val lastLineW = when {
                lastLineStartIndex == -1 || lastLineEndIndex == -1 || lastLineEndIndex <= lastLineStartIndex -> {
                    0
                }
                else -> {
                    measureTextWidth(view, view.text.subSequence(lastLineStartIndex, lastLineEndIndex).toString())
                }
            }

            val frame = holder.findCachedViewById(R.id.buttonFrameLayout) as FrameLayout
            frame.setMarginsRelative(start = lastLineW)

            // Requests a layout pass so both new margins take effect.
            view.requestLayout()
        }
    }

    /**
     * Marker payload, matched by type in onBindViewHolderWithPayloads.
     */
    object ChangePayload
}
