/*
 * Builds an ItemsAdapter in one of two configurations, chosen by which constructor is called. The
 * first registers only a test-question cell delegate and compares items with ItemDiffCallback. The
 * second registers appointment-list cells plus next-page progress, spacer, empty-state, loading
 * and next-page error cells, and compares items with a kind-based diff callback.
 */
package unnamed

import ru.syrivel.lk.appointments.list.view.adapter.AppointmentsListCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.configurabletest.configurabletestquestions.view.adapter.delegates.TestQuestionsCellDelegate
import unnamed.CellDiffCallback as KindDiffCallback

class ConfigurableTestAdapter : ItemsAdapter {

    /**
     * Both callbacks are handed to the single TestQuestionsCellDelegate.
     */
    constructor(
            testQuestionsDelegate: (Int, Int) -> Unit,
            paginationErrorDelegate: () -> Unit
    ) : super(ItemDiffCallback()) {

        delegatesManager.addDelegate(TestQuestionsCellDelegate(testQuestionsDelegate, paginationErrorDelegate))
    }

    /**
     * adapterListener becomes the empty-state cell's button listener, paginationErrorDelegate goes
     * to the next-page error cell, and the remaining callbacks go to the appointment-list
     * delegate.
     */
    constructor(
            adapterListener: () -> Unit,
            paginationErrorDelegate: () -> Unit,
            doctorPhotoLoader: DoctorPhotoLoader,
            doctorDetailTransitionFactory: (Long) -> Unit,
            chatIntentProvider: (String, String, List<String>, Long, String, String, String, String) -> Unit,
            appointmentRescheduleLaunchDelegate: () -> Unit,
            appointmentConfirmationSnackBarProvider: AppointmentSourceProvider
    ) : super(KindDiffCallback(0)) {

        delegatesManager.apply {
            addDelegate(NextPageProgressDelegate())
            addDelegate(SpacerDelegate())
            addDelegate(ZeroDataCell3(false, onButtonClickListener = adapterListener))
            addDelegate(AppointmentsListCellDelegate(
                    doctorPhotoLoader = doctorPhotoLoader,
                    onAppointmentClick = doctorDetailTransitionFactory,
                    requestFactory = chatIntentProvider,
                    onTelemedClick = appointmentRescheduleLaunchDelegate,
                    appointmentSourceProvider = appointmentConfirmationSnackBarProvider
            ))
            addDelegate(LoadingCell(false))
            addDelegate(NextPageErrorCellDelegate(paginationErrorDelegate))
        }
    }
}
