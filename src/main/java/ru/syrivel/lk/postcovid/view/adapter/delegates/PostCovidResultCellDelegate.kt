/*
 * Binds the result card that ends the flow: title, description and image from resource ids,
 * optional appointment and recommendation buttons, a repeat button, and a list of specialities.
 * All three listeners may be null. Each speciality string becomes its own text row, with a bottom
 * border on every row but the last, and the title and container are hidden when there are none.
 * Visibility is set on both branches, so a recycled view never keeps the previous item's
 * speciality section.
 */
package ru.syrivel.lk.postcovid.view.adapter.delegates

import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.PostCovidResultCell
import unnamed.setOnClickAction
import unnamed.getDrawable
import unnamed.getString
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleWithCallback

internal class PostCovidResultCellDelegate(val onAppointmentClick: (() -> Unit)?,
    val onRecommendationClick: (() -> Unit)?,
    val onRepeatClick: (() -> Unit)?):
        BaseViewHolderAdapter<Countable>(R.layout.cell_postcovid_result) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // Throws ClassCastException for any other Countable type, so the delegate may only be
        // given PostCovidResultCell items.
        val cellInfo = item as PostCovidResultCell
        holder as CellViewHolder

        holder.itemView.apply {
            findViewById<AppCompatTextView>(R.id.postCovidResultTitle).text = getString(cellInfo.titleRes)
            findViewById<AppCompatTextView>(R.id.postCovidResultDescription).text = getString(
                cellInfo.descriptionRes)

            findViewById<AppCompatImageView>(R.id.postcovidImage).setImageDrawable(
                getDrawable(cellInfo.imageRes))

            // Shown only when the item asks for it; the binder then sets the button's click, which
            // looks up the nullable listener at tap time.
            findViewById<AppCompatButton>(R.id.postcovidResultAppointmentButton).setVisibleWithCallback(
                cellInfo.needAppointmentButton,
                PostCovidResultAppointmentBinder(this, this@PostCovidResultCellDelegate))
            // Driven by its own flag, needRecommendationButton, so it shows or hides independently
            // of the appointment button.
            findViewById<AppCompatButton>(R.id.postcovidResultRecommendationButton).setVisibleWithCallback(
                cellInfo.needRecommendationButton,
                PostCovidResultRecommendationBinder(this, this@PostCovidResultCellDelegate))

            findViewById<AppCompatButton>(R.id.postcovidResultRepeatButton).setOnClickAction(onRepeatClick)

            // Both branches set visibility explicitly, because a reused view may still show the
            // section from an item that had specialities.
            if (cellInfo.specialities.isNotEmpty()) {
                findViewById<AppCompatTextView>(R.id.postcovidResultSpecialitiesTitle).setVisible()
                findViewById<LinearLayoutCompat>(R.id.postcovidResultSpecialitiesContainer).apply {
                    // Rows from the previous bind are removed first, so the container ends up with
                    // exactly one row per current speciality.
                    removeAllViews()
                    setVisible()

                    val layoutInflater = LayoutInflater.from(context)

                    cellInfo.specialities.forEachIndexed { index, elem ->
                        // Every row except the last one gets a bottom border
                        val needDivider = index != cellInfo.specialities.lastIndex
                        (layoutInflater.inflate(R.layout.view_postcovid_result_speciality,
                            this, false) as AppCompatTextView).apply {
                                text = elem
                                // The background is only set, never cleared, which is enough
                                // because each row is freshly inflated on every bind.
                                if (needDivider)
                                    background = getDrawable(R.drawable.bg_bottom_border)
                        }.also(this::addView)
                    }
                }
            }
            else {
                findViewById<AppCompatTextView>(R.id.postcovidResultSpecialitiesTitle).setGone()
                findViewById<LinearLayoutCompat>(R.id.postcovidResultSpecialitiesContainer).setGone()
            }
        }

    }

    /**
     * Calls onAppointmentClick with a safe call, so a tap does nothing when that listener is null.
     */
    private inner class ResultAppointmentClick : () -> Unit {
        override fun invoke() {
            onAppointmentClick?.invoke()
        }

    }

    /**
     * Calls onRecommendationClick the same way, so a tap does nothing when that listener is null.
     */
    private inner class ResultRecommendationClick : () -> Unit {
        override fun invoke() {
            onRecommendationClick?.invoke()
        }

    }
}
