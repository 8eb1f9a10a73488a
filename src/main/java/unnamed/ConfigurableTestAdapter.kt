package unnamed

import ru.syrivel.lk.appointments.list.view.adapter.AppointmentsListCellDelegate
import ru.syrivel.lk.common.view.adapter.delegates.NextPageErrorCellDelegate
import ru.syrivel.lk.configurabletest.configurabletestquestions.view.adapter.delegates.TestQuestionsCellDelegate

class ConfigurableTestAdapter : ItemsAdapter {

    /**
     * Test questions setup, diffed by ItemDiffCallback.
     */
    constructor(
            testQuestionsDelegate: BinaryTransform,
            paginationErrorDelegate: ResultSupplier
    ) : super(ItemDiffCallback()) {

        // Registers a single delegate. paginationErrorDelegate reaches it only through
        // TestQuestionsCellDelegate.
        delegatesManager.addDelegate(TestQuestionsCellDelegate(testQuestionsDelegate, paginationErrorDelegate))
    }

    /**
     * Appointments list setup, diffed by KindDiffCallback(0). It registers six delegates.
     */
    constructor(
            adapterListener: ResultSupplier,
            paginationErrorDelegate: ResultSupplier,
            doctorPhotoLoader: DoctorPhotoLoader,
            doctorDetailTransitionFactory: ValueFunction,
            chatIntentProvider: RequestFactory,
            appointmentRescheduleLaunchDelegate: ResultSupplier,
            appointmentConfirmationSnackBarProvider: AppointmentSourceProvider
    ) : super(KindDiffCallback(0)) {

        delegatesManager.apply {
            addDelegate(NextPageProgressDelegate())
            addDelegate(SpacerDelegate())
            // adapterListener goes only to this cell. Pagination errors use
            // paginationErrorDelegate instead.
            addDelegate(ZeroDataCell3(false, 0, adapterListener, null, 10))
            // All appointment callbacks are passed by name, so argument order cannot swap them.
            addDelegate(AppointmentsListCellDelegate(
                    doctorPhotoLoader = doctorPhotoLoader,
                    doctorDetailTransitionFactory = doctorDetailTransitionFactory,
                    chatIntentProvider = chatIntentProvider,
                    appointmentRescheduleLaunchDelegate = appointmentRescheduleLaunchDelegate,
                    appointmentConfirmationSnackBarProvider = appointmentConfirmationSnackBarProvider
            ))
            addDelegate(LoadingCell(false))
            addDelegate(NextPageErrorCellDelegate(paginationErrorDelegate))
        }
    }
}
