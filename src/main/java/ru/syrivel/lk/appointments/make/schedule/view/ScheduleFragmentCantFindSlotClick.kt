/*
 * Reports a failed slot search and then offers the next step, reading everything from the
 * ScheduleFragment it is given. Each currentValue call first builds an analytics event from the
 * view model's patient, doctor and date data and passes it to sessionService.setListener. It then
 * picks one of two paths. If the search is not extended and pagingConfig is enabled, it sends a
 * second event and shows an additional-search dialog as a child fragment. Otherwise it opens a
 * bottom sheet listing cantFindSlotReasons.
 */
package ru.syrivel.lk.appointments.make.schedule.view

import androidx.fragment.app.DialogFragment
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.schedule.view.args.CantFindSlotAdditionalSearchDialogArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import unnamed.AnalyticsEvent
import unnamed.BottomSheetListDialogLauncher
import unnamed.BundleFactory
import unnamed.FragmentTransactionFactory
import unnamed.ResultSupplier

internal class ScheduleFragmentCantFindSlotClick(
    private val fragment: ScheduleFragment
) : ResultSupplier<Unit> {

    override fun currentValue() {
        with(fragment) {
            val viewModel = viewModel
            // The patient counts as authenticated whenever its EhrId is not the unset value, and
            // the event records this as "yes" or "no".
            val authenticated = !EhrId.isUnset(viewModel.patientData.id)
            val specialization = viewModel.doctorData.selectedDoctorSpeciality
            val date = viewModel.dateFormatter.formatDayMonthYear(viewModel.dateModel)
            // Only the first character of the formatted weekday is upper-cased, and the rest of
            // the text is left as formatted.
            val dayOfWeek = viewModel.dateFormatter.formatDayOfWeekFullRu(viewModel.dateModel)
                .replaceFirstChar { it.uppercaseChar() }
            // The doctor and office keys are always the literal "none", so only specialization,
            // date and day_of_week vary between events.
            viewModel.sessionService.setListener(
                AnalyticsEvent(
                    "Create Appointment cant find slot",
                    mapOf(
                        "authenticated" to if (authenticated) "yes" else "no",
                        "doctor" to "none",
                        "specialization" to specialization,
                        "office" to "none",
                        "date" to date,
                        "day_of_week" to dayOfWeek
                    )
                )
            )

            // The dialog is offered only when the search is not yet extended and no appointment is
            // being moved (pagingConfig); otherwise the reasons sheet is shown.
            if (!viewModel.isExtended && viewModel.pagingConfig.isEnabled()) {
                viewModel.sessionService.setListener(AnalyticsEventsFactory.moreOptionsWindowShow)

                val childFragmentManager = childFragmentManager

                // Online-type schedules get the telemed description, and every other type gets the
                // generic one.
                val message = when {
                    scheduleArguments.isOnlineType() -> getString(R.string.schedule_cant_find_slot_additional_search_description_telemed)
                    else -> getString(R.string.schedule_cant_find_slot_additional_search_description)
                }

                val arguments = CantFindSlotAdditionalSearchDialogArguments(message)
                // The lookup by tag reuses a dialog already held by the child manager, so repeated
                // clicks do not stack a second instance. The reflective newInstance needs a public
                // no-argument constructor.
                val dialog = childFragmentManager.findFragmentByTag("ScheduleCantFindSlotAdditionalSearchDialogFragment_TAG")
                    ?: ScheduleCantFindSlotAdditionalSearchDialogFragment::class.java.newInstance()
                // The dialog is skipped when the fragment found is already added, which avoids
                // adding the same fragment twice.
                if (dialog is DialogFragment && !dialog.isAdded) {
                    val transaction = FragmentTransactionFactory.create(
                        dialog,
                        BundleFactory.bundleOf(Pair("ScheduleCantFindSlotAdditionalSearchDialogFragment_ARG_KEY", arguments)),
                        childFragmentManager
                    )
                    // This tag must equal the one used in the lookup above, or later clicks would
                    // not find the existing dialog.
                    transaction.add(dialog, "ScheduleCantFindSlotAdditionalSearchDialogFragment_TAG")
                    transaction.commit()
                }
            } else {
                val title = getString(R.string.schedule_cant_find_slot)
                val items = cantFindSlotReasons
                // The bottom sheet is hosted by this fragment and titled with the
                // schedule_cant_find_slot string.
                BottomSheetListDialogLauncher.show(this, BottomSheetListDialogArguments(title, items))
            }
        }
    }
}
