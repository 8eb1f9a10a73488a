package ru.syrivel.lk.appointments.make.schedule.view

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.appointments.make.common.view.ScheduleBonusInfoBottomSheetDialogFragment

import unnamed.FragmentUtils
import unnamed.ResultSupplier

internal class ScheduleFragmentOnViewCreated6(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ScheduleFragment::class.java,
        "onBonusCardClick",
        "onBonusCardClick()V",
        0
    ),
    ResultSupplier<Any?> {
    override fun currentValue(): Unit {
        val fragment = this.receiver as ScheduleFragment
        val manager = fragment.childFragmentManager
        // Reuse an already attached dialog, otherwise create a new one
        var dialog: Fragment? = manager.findFragmentByTag("ScheduleBonusInfoBottomSheetDialogFragment_TAG")
        if (dialog == null) {
            // newInstance needs a public no-argument constructor. Reflection failures propagate to
            // the click handler.
            dialog = ScheduleBonusInfoBottomSheetDialogFragment::class.java.newInstance()
        }
        // The dialog is added only when isAdded returns false. It is added under
        // the lookup tag, so later clicks find this instance instead of creating another.
        if (dialog is DialogFragment && !dialog.isAdded) {
            FragmentUtils.addFragment(
                manager,
                0,
                dialog,
                "ScheduleBonusInfoBottomSheetDialogFragment_TAG",
                1
            )
        }
    }
}
