/*
 * Binds one health-step card in a RecyclerView list: the item is cast to HealthStepData and its
 * title, description, image and two buttons are filled from its resource ids. The positive button
 * reports the item's points group to the delegate's positiveClickListener through a small inner
 * callable that keeps the item from bind time. The negative button calls the no-argument
 * negativeClickListener. Both click handlers are set again on every bind, so a recycled view
 * always reports the item it was most recently bound to.
 */
package ru.syrivel.lk.postcovid.view.adapter.delegates

import android.graphics.Typeface
import android.text.style.StyleSpan

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.HealthStepData
import unnamed.PointsGroup
import unnamed.ResultSupplier
import unnamed.ValueFunction
import unnamed.getDrawable
import unnamed.getString
import unnamed.setOnClick
import unnamed.SpannableHelper.Companion.spanFirstMatch

internal class PostCovidCommonHealthStepCellDelegate(
    val negativeClickListener: () -> Unit,
    val positiveClickListener: ValueFunction<PointsGroup, Unit>) :
    BaseViewHolderAdapter<Countable>(R.layout.cell_postcovid_common_health_step) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // The cast throws ClassCastException for any other Countable, so this delegate must be
        // registered only for HealthStepData items.
        val cellInfo = item as HealthStepData
        holder as CellViewHolder

        holder.itemView.apply {
            findViewById<AppCompatTextView>(R.id.postcovidStepTitle)
                .text = getString(cellInfo.titleRes)

            val pattern = getString(R.string.postcovid_span_pattern)

            // The pattern is made bold both as written and with its first letter upper-cased
            findViewById<AppCompatTextView>(R.id.postcovidStepDescription).text = getString(cellInfo.descriptionRes)
                .spanFirstMatch(StyleSpan(Typeface.BOLD), pattern, true)
                .spanFirstMatch(StyleSpan(Typeface.BOLD), pattern.replaceFirstChar { it.uppercase() }, true)

            // A new callable is built on each bind and holds this bind's cellInfo, so a tap on a
            // reused view never sends a previous item's points group.
            findViewById<AppCompatButton>(R.id.postcovidCommonHealthStepPositiveButton)
                .setOnClick(CommonHealthStepPositiveClick(cellInfo))
            findViewById<AppCompatButton>(R.id.postcovidCommonHealthStepNegativeButton)
                .setOnClick(negativeClickListener)

            findViewById<AppCompatImageView>(R.id.postcovidImage).setImageDrawable(
                    getDrawable(cellInfo.imageRes))
        }

    }

    /**
     * Declared inner so that it can reach the enclosing delegate's positiveClickListener, and
     * invoke() needs nothing but the stored item.
     */
    private inner class CommonHealthStepPositiveClick(val cellInfo: HealthStepData) :
            () -> Unit {
        override fun invoke() {
            positiveClickListener.invoke(cellInfo.pointsGroup)
        }

    }
}
