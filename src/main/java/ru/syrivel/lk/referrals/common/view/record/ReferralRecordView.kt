/*
 * Defines a card for one referral record. It shows a title that is struck through when the record
 * is done, an optional date line, a short-wait label, a learn-more label and a bonus badge. Each
 * call to bind sets the whole card from its arguments and stores isDone, which isHidden exposes to
 * the collapsing parent card. setDividerVisibility swaps between showing the bottom divider and
 * adding 12 dp of bottom padding.
 */
package ru.syrivel.lk.referrals.common.view.record

import android.content.Context
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding


import kotlin.properties.Delegates

import ru.avapeter.selfservice.R
import ru.syrivel.lk.manzana.common.view.custom.points.BonusView

import unnamed.dpToPx
import unnamed.getColor
import unnamed.setGone
import unnamed.setMarginsRelative
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf
import unnamed.SpannableHelper.Companion.spanWholeText

class ReferralRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs, 0) {

    /**
     * Delegates.notNull throws if this is read before bind assigns it, so isHidden must not be
     * read before the first bind.
     */
    private var isDone: Boolean by Delegates.notNull()

    /** A collapsed card (ReferralCard) hides the done records. */
    val isHidden: Boolean get() = isDone

    init {
        cardElevation = 0f

        // This inflates the record layout into the card. Every findViewById call below depends on
        // the ids in this layout.
        inflate(context, R.layout.view_referral_record, this)
    }

    /**
     * When the divider is shown, the root's bottom padding is set to 0. When the divider is
     * hidden, 12 dp of padding is added instead, so the spacing below the record is kept.
     */
    fun setDividerVisibility(isVisible: Boolean) {
        if (isVisible) {
            findViewById<View>(R.id.bottomDivider).setVisible()
            findViewById<ConstraintLayout>(R.id.referralRootView).updatePadding(bottom = 0)
        } else {
            findViewById<View>(R.id.bottomDivider).setGone()
            findViewById<ConstraintLayout>(R.id.referralRootView).updatePadding(bottom = dpToPx(12))
        }
    }

    fun bind(
        isDone: Boolean,
        title: String,
        description: String,
        showShortWaitingTimeLabel: Boolean,
        showChangeDoctor: Boolean,
        bonusPoints: Int?,
        onClick: (() -> Unit)
    ) {
        setOnClick(onClick)

        this.isDone = isDone

        findViewById<AppCompatTextView>(R.id.referralNameTextView).text =
            if (isDone)
                spanWholeText(title, StrikethroughSpan())
            else
                title

        // The body text colour is only set for records that are not done. For a done record, the
        // title colour is left unchanged.
        if (!isDone) {
            findViewById<AppCompatTextView>(R.id.referralNameTextView)
                .setTextColor(getColor(R.color.text_body))
        }
        findViewById<AppCompatTextView>(R.id.dateReferralTextView).text =
            description

        // если нет дополнительных элементов, то показываем дату внизу
        findViewById<AppCompatTextView>(R.id.dateReferralTextView).setVisibleIf(
            bonusPoints == null && description.isNotBlank()
                    && !showShortWaitingTimeLabel && !showChangeDoctor
        )

        // Each label's visibility follows only its own flag.
        findViewById<View>(R.id.referralTimeToBookLayout).setVisibleIf(showShortWaitingTimeLabel)
        findViewById<View>(R.id.referralLearnMoreLayout).setVisibleIf(showChangeDoctor)
        findViewById<BonusView>(R.id.referralBonusView).apply {
            // A null bonusPoints hides the badge. Otherwise the badge shows the number as text,
            // for example 150 becomes "150", and it is active only while the record is not done.
            if (bonusPoints == null) {
                setGone()
            } else {
                setVisible()
                setupBonusText(bonusPoints.toString())
                setIsActive(!isDone)
            }
        }

        // This sets the flow's end margin: 4 dp when the badge is visible, 8 dp when only a label
        // is shown, and 0 otherwise. For example, a null bonusPoints with showChangeDoctor set to
        // true gives 8 dp. The first branch reads the badge visibility that was set just above.
        val startBarrier = when {
            findViewById<BonusView>(R.id.referralBonusView).isVisible -> dpToPx(4)
            showShortWaitingTimeLabel || showChangeDoctor -> dpToPx(8)
            else -> 0
        }

        findViewById<Flow>(R.id.referralFlow).setMarginsRelative(end = startBarrier)
    }
}
