/*
 * A frame layout that inflates a loyalty banner and fills its points and level labels from a
 * loyalty program status. setup sends a banner click back to the caller with the same status, then
 * maps each status case to a pair of strings for setPointsAndLevel. The child views are looked up
 * by id on every access rather than cached, so they must exist in the inflated layout.
 */
package ru.syrivel.lk.manzana.common.view.custom.points

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgram
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramMember
import ru.syrivel.lk.domain.manzana.model.LoyaltyProgramResult

import unnamed.ValueFunction
import unnamed.getString
import unnamed.setOnClick

class LoyaltyProgramPointsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private val placeholder = "?"


    /**
     * bannerView is declared below, but it is a getter with no backing field, so it can be read
     * here once inflate has attached the layout to this view.
     */
    init {
        inflate(context, R.layout.view_loyalty_program_points, this)
        bannerView.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_state_animator)
    }

    private val bannerView: ConstraintLayout
        get() = findViewById(R.id.loyaltyProgramBanner)

    private val levelTextView: AppCompatTextView
        get() = findViewById(R.id.loyaltyProgramBannerLevel)

    private val pointsTextView: AppCompatTextView
        get() = findViewById(R.id.loyaltyProgramBannerPoints)

    fun setPointsAndLevel(points: String, level: String?) {
        pointsTextView.text = points
        if (level != null) {
            levelTextView.text = level
        } else {
            // A null level falls back to a string resource label, and the NotConnected case
            // depends on this by passing null.
            val levelLabelCopy = getString(R.string.loyalty_program_status_member_level_zero)

            levelTextView.text = levelLabelCopy
        }
    }

    fun setup(clickHandler: ValueFunction<LoyaltyProgramResult.Status, Unit>, status: LoyaltyProgramResult.Status) {
        bannerView.setOnClick {
            clickHandler(status)
        }

        when (status) {
            is LoyaltyProgramResult.Status.Error,
            LoyaltyProgramResult.Status.Disabled -> {
                // Error and Disabled put the placeholder in both labels. Because the level is
                // non-null here, the zero-level fallback is never used for these states.
                setPointsAndLevel(placeholder, placeholder)
            }

            is LoyaltyProgramResult.Status.Ok -> {
                when (val loyaltyProgram = status.program) {
                    is LoyaltyProgramMember.Points -> setPointsAndLevel(
                            loyaltyProgram.formattedPoints,
                            loyaltyProgram.loyaltyLevelLabelCopy
                    )

                    is LoyaltyProgramMember.ZeroPoints -> setPointsAndLevel(
                            "0",
                            loyaltyProgram.loyaltyLevelLabelCopy
                    )

                    is LoyaltyProgram.NotConnected -> setPointsAndLevel("0", null)
                }
            }
        }
    }
}
