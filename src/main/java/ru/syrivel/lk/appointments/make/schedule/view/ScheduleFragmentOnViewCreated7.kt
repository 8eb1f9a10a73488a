/*
 * Shows ScheduleDiscountsNotAvailableBottomSheetDialogFragment from the schedule screen when
 * currentValue runs as a reference to onDiscountCardClick. The view model's selected date is
 * formatted and passed to the dialog in ScheduleDiscountsDialogArguments. The dialog is looked up
 * by tag in the child fragment manager, so one instance is reused across clicks.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import unnamed.prepareDialogTransaction

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import renrerel.kotlin.datetime.model.DateModel

import kotlin.Pair
import kotlin.jvm.internal.FunctionReferenceImpl

import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleDiscountsDialogArguments

import unnamed.BundleFactory
import unnamed.ResultSupplier

internal class ScheduleFragmentOnViewCreated7(receiver: Any?) :
    FunctionReferenceImpl(
        0,
        receiver,
        ScheduleFragment::class.java,
        "onDiscountCardClick",
        "onDiscountCardClick()V",
        0
    ),
    ResultSupplier<Any?> {
    override fun currentValue(): Unit {
        val fragment = this.receiver as ScheduleFragment
        val viewModel = fragment.viewModel
        val discountDate = viewModel.selectedDateInfo
        val dateModel: DateModel? = discountDate?.date
        // If no date info is selected, or the date info has no date, the dialog gets null instead
        // of a formatted day and month.
        val formattedDate: String? = if (dateModel != null) {
            viewModel.dateFormatter.formatDayMonthFull(dateModel)
        } else {
            null
        }
        val arguments = ScheduleDiscountsDialogArguments(formattedDate)
        val manager = fragment.childFragmentManager
        // Reuse an already attached dialog, otherwise create a new one
        var dialog: Fragment? =
            manager.findFragmentByTag("ScheduleDiscountsNotAvailableBottomSheetDialogFragment_TAG")
        if (dialog == null) {
            dialog = ScheduleDiscountsNotAvailableBottomSheetDialogFragment::class.java.newInstance()
        }
        // A dialog that is already added is left alone, so repeated clicks neither add it twice
        // nor replace its arguments.
        if (dialog is DialogFragment) {
            if (!dialog.isAdded) {
                val transaction = prepareDialogTransaction(
                    dialog,
                    BundleFactory.bundleOf(
                        Pair("ScheduleDiscountsNotAvailableBottomSheetDialogFragment_ARG_KEY", arguments)
                    ),
                    manager
                )
                // It is added under the same tag that the lookup above uses, so later clicks find
                // this instance.
                transaction.add(dialog, "ScheduleDiscountsNotAvailableBottomSheetDialogFragment_TAG")
                transaction.commit()
            }
        }
    }
}
