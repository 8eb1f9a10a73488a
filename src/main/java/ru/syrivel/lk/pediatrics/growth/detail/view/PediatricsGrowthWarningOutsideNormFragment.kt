/*
 * Bottom sheet shown when growth measurements fall outside the norm, offering a link, two actions
 * and a close button. User choices are reported to the parent fragment through Callbacks, which is
 * resolved in onAttach. If the parent does not implement the interface, the buttons only close the
 * sheet. The argument bundle is read lazily, so it is parsed only when the check-data button is
 * pressed.
 */
package ru.syrivel.lk.pediatrics.growth.detail.view

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import renrerel.kotlin.common.enableLinkMovement
import kotlinx.android.synthetic.main.fragment_bottom_sheet_pediatrics_growth_warning.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.bottomsheet.AbsBottomSheetDialogFragment
import unnamed.SpannableHelper.Companion.spanFirstMatch
import unnamed.SpannableUtils
import unnamed.getParcelableArgument
import unnamed.setOnClick

/**
 * Warning message on growth measurements outside of norm.
 */
class PediatricsGrowthWarningOutsideNormFragment : AbsBottomSheetDialogFragment() {

    /**
     * Null when there is no parent fragment or it does not implement Callbacks. Every use goes
     * through a safe call, so missing handlers are silently skipped.
     */
    private var callbacks: Callbacks? = null

    /**
     * Throws IllegalArgumentException on first access if the bundle lacks a parcelable under
     * "_ARG_KEY". That first access happens inside the check-data click handler.
     */
    private val argument: PediatricsGrowthDetailArgument by lazy(LazyThreadSafetyMode.NONE) {
        val argument = arguments?.let {
            getParcelableArgument<PediatricsGrowthDetailArgument>(this, "_ARG_KEY", it)
        }
        requireNotNull(argument) { PediatricsGrowthDetailArgument::class.java.name + " not found in bundle" }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only the parent fragment is checked, not the hosting activity.
        callbacks = parentFragment as? Callbacks
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Описание
        pediatricsOutsideNormTextView
            .apply {
                val description = getString(R.string.pediatrics_growth_warning_outside_norm_text)
                val goToTalkToTheDoctor = getString(R.string.pediatrics_growth_warning_outside_norm_text_highlighted)

                // Tapping the span notifies the parent but, unlike the booking button, leaves the
                // sheet open.
                val clickToRedirect = SpannableUtils.createActionButton(requireContext()) {
                    callbacks?.onTalkToDoctorClick()
                }

                // Only the first case-sensitive occurrence of the highlighted phrase inside the
                // description receives the clickable span.
                text = SpannableString.valueOf(description).spanFirstMatch(
                    span = clickToRedirect,
                    text = goToTalkToTheDoctor,
                    ignoreCase = false
                )

                // Without link movement, taps on the clickable span would not be dispatched to it.
                enableLinkMovement()
            }

        // Крестик
        pediatricsOutsideNormDismissButton
            .apply {
                // Closes the sheet without notifying the parent.
                this.setOnClick {
                    dismiss()
                }
            }

        // Записаться онлайн
        pediatricsOutsideNormOnlineBookingButton
            .apply {
                this.setOnClick {
                    // The parent is notified before the sheet is dismissed.
                    callbacks?.onTalkToDoctorClick()
                    dismiss()
                }
            }

        // Проверить данные
        pediatricsOutsideNormCheckDataButton
            .apply {
                this.setOnClick {
                    // timeMillis may be null, and -1 stands in for it, as the callback takes a
                    // non-null Long.
                    callbacks?.onCheckData(argument.timeMillis ?: -1L)
                    dismiss()
                }
            }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the peek height is reapplied whenever the sheet becomes visible
        // again.
        setPeekHeightToScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(
            R.layout.fragment_bottom_sheet_pediatrics_growth_warning,
            container,
            false
        )

    /** Обработчик действий пользователя в диалоге.*/
    interface Callbacks {

        /** Пользователь хочет проверить данные.*/
        fun onCheckData(timeMillis: Long)

        /**
         * Пользователь кликнул на "Поговорить с доктором"
         */
        fun onTalkToDoctorClick()
    }
}
