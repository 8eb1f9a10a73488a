/*
 * Shows one doctor's referrals as a card: doctor and speciality text, a progress indicator with an
 * optional caption, and a list of referral records with an expand button. setup fills every view
 * and rebuilds the record list, then calls updateDividers to decide which records show and which
 * draw a divider. setup sets the isCollapsed flag, toggle flips it and updateDividers reads it, so
 * it must be set before updateDividers runs.
 */
package ru.syrivel.lk.referrals.list.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import renrerel.kotlin.datetime.DateTimeFormatter
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.list.model.ReferralModel
import ru.syrivel.lk.referrals.common.view.ReferralExpandButton
import ru.syrivel.lk.referrals.common.view.record.ReferralRecordView
import unnamed.inflateView
import androidx.core.view.isVisible
import unnamed.setMargins
import unnamed.setOnClick
import unnamed.setVisible
import unnamed.setVisibleIf

internal class ReferralCard
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

    // Each getter calls findViewById on every access instead of caching, so it depends on init
    // having inflated and attached the layout.
    private val cardRoot
        get() = findViewById<CardView>(R.id.referralRootCardView)
    val doctorImage: AppCompatImageView
        get() = findViewById<AppCompatImageView>(R.id.doctorPhotoImageView)
    private val doctorView
        get() = findViewById<AppCompatTextView>(R.id.doctorTextView)
    private val specialities
        get() = findViewById<AppCompatTextView>(R.id.specialityTextView)
    private val progressBar
        get() = findViewById<LinearProgressIndicator>(R.id.referralsProgressBarView)
    private val progressBarInfo
        get() = findViewById<AppCompatTextView>(R.id.referralsProgressBarInfo)
    private val expandButton
        get() = findViewById<ReferralExpandButton>(R.id.allReferralsExpandButton)
    private val referralsHolder
        get() = findViewById<LinearLayoutCompat>(R.id.referralsContainer)

    // When true, records whose isHidden is set are hidden; when false, every record is shown.
    private var isCollapsed = false

    init {
        // Inflates the card into this FrameLayout; every view getter above resolves a child of
        // this layout.
        inflateView(R.layout.view_referral_by_doctor_card, attachToRoot = true)
    }

    fun setup(
        doctorText: String,
        specialityText: String,
        isCollapsed: Boolean,
        topMargin: Int,

        progress: Int,
        progressInfo: String?,

        onReferralClick: ((ReferralModel) -> Unit),
        referrals: List<ReferralModel>,
        dateTimeFormatter: DateTimeFormatter,
    ) {
        this.isCollapsed = isCollapsed

        // Any nonzero margin becomes 16 and zero stays zero, so 0 gives 0 while 5 or -3 both give
        // 16.
        val topMarginN = when (topMargin) {
            0 -> 0
            else -> 16
        }
        cardRoot.setMargins(top = topMarginN)

        progressBar.progress = progress
        progressBarInfo.text = progressInfo

        doctorView.text = doctorText
        specialities.text = specialityText

        // Clears records left by an earlier setup call so a repeated bind does not append to them.
        referralsHolder.removeAllViews()

        referrals.forEach { referral ->
            val onClick = { onReferralClick(referral) }
            val creationDate = referral.creationDateTime
            // Recommended date takes priority over the creation date
            val statusText =
                referral.recommendedDate?.let {
                    val format = dateTimeFormatter.formatDayMonthAbbrYear(it)
                    context.getString(R.string.referrals_recommended_date_pattern, format)
                } ?: creationDate?.let {
                    val format = dateTimeFormatter.formatDayMonthAbbrYear(it)
                    "$format"
                } ?: ""

            val view =
                ReferralRecordView(context)
                    .apply {
                        bind(
                            isDone = referral.isDone,
                            title = referral.title,
                            description = statusText,
                            showShortWaitingTimeLabel = false,
                            showChangeDoctor = false,
                            bonusPoints = referral.bonus,
                            onClick = onClick
                        )
                    }
            // Every child added here is a ReferralRecordView, which updateDividers relies on when
            // it casts each child.
            referralsHolder.addView(view)
        }
        updateDividers()

        // The button's visibility follows the collapsed flag passed in, and a click runs toggle.
        expandButton.setVisibleIf(isCollapsed)
        expandButton.setOnClick { toggle() }
    }

    // Every visible record gets a divider, then the last visible one has it removed. For example,
    // with three records, the second isHidden, and the card collapsed, the first and third show;
    // the first keeps its divider and the third loses it.
    fun updateDividers() {
        var previousVisibleRecord: ReferralRecordView? = null
        for (index in 0 until referralsHolder.childCount) {
            val view = referralsHolder.getChildAt(index) as ReferralRecordView
            if (isCollapsed) {
                view.setVisibleIf(!view.isHidden)
            } else {
                view.setVisible()
            }

            // isVisible reads only this record's own visibility, which was set just above.
            if (view.isVisible) {
                view.setDividerVisibility(isVisible = true)
                previousVisibleRecord = view
            }
        }
        // The last visible record has no divider below it
        if (referralsHolder.childCount > 0) {
            // If no record is visible, previousVisibleRecord stays null and no divider changes.
            previousVisibleRecord?.setDividerVisibility(false)
        }
    }

    private fun toggle() {
        // The flag is flipped before updateDividers so the new state decides which records show.
        isCollapsed = isCollapsed.not()
        expandButton.setIsCollapsed(isCollapsed)
        updateDividers()
    }
}
