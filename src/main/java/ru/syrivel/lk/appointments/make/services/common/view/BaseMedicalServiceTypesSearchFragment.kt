/*
 * A search screen for medical services, whose list adapter either selects a service directly or,
 * on a doctor tap, starts loading that doctor's services through the view model's search
 * parameters. DoctorServicesState values on viewModel.state are handled in onActivityCreated:
 * Empty shows progress, Failure shows a dialog, and Success leads to an error dialog, the next
 * step or a bottom sheet, depending on how many services it holds. Every path that picks a service
 * goes through selectService, which merges it into the bundle arguments and passes them to the
 * subclass's openNextStep.
 */
package ru.syrivel.lk.appointments.make.services.common.view

import android.os.Bundle
import io.reactivex.internal.observers.ConsumerSingleObserver
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.services.common.view.adapter.MedicalServiceTypesSearchAdapter
import ru.syrivel.lk.appointments.make.services.common.view.arguments.DoctorMedicalServiceArgument
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.search.view.PagedSearchFragment
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.doctors.model.DoctorModel
import ru.syrivel.lk.domain.schedule.model.MedicalServiceModel
import unnamed.DoctorServicesConsumer
import unnamed.DoctorServicesState
import unnamed.EventTracker
import io.reactivex.internal.operators.single.SingleDoOnSubscribe as MappedSingle
import unnamed.BaseSearchViewModel as MedicalServiceTypesSearchViewModel
import unnamed.ItemsAdapter as PagedSearchAdapter
import unnamed.PagedSearchContract as PagedSearchViewModel
import unnamed.Router
import unnamed.DoctorPhotoLoader as ServiceTypeRouter
import unnamed.ActionDispatcher3 as ViewModelErrorConsumer
import unnamed.CallbackDispatcher3 as ViewModelFunction
import unnamed.getParcelableArgument
import unnamed.hideProgressDialog
import unnamed.showBottomSheetListDialog
import unnamed.CommonHelpers.Companion.showDefaultCloseDialog
import unnamed.showProgressDialog

/**
 * Общий интерфейс для поиска услуг по ключевому слову
 */
abstract class BaseMedicalServiceTypesSearchFragment<VM : MedicalServiceTypesSearchViewModel> :
    PagedSearchFragment(),
    BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument> {

    /**
     * Injected before use; trackScreenView throws UninitializedPropertyAccessException if it runs
     * while this is still unset.
     */
    @Inject
    lateinit var eventTracker: EventTracker

    /**
     * Входные аргументы
     */
    private val chooseDoctorArguments: ChooseDoctorArguments by lazy(LazyThreadSafetyMode.NONE) {
        // With no arguments bundle, or no value under the key, parcelable is null, and
        // requireNotNull then throws IllegalArgumentException with the class name as its message.
        // LazyThreadSafetyMode.NONE means the value is only valid when it is read from a single
        // thread.
        val parcelable = arguments?.let { bundle -> getParcelableArgument<ChooseDoctorArguments>(this, "_ARG_KEY", bundle) }
        requireNotNull(parcelable) {
            ChooseDoctorArguments::class.java.name + " not found in bundle"
        } as ChooseDoctorArguments
    }

    /**
     * Supplied by the subclass; the adapter's retry callbacks, the state observer and the doctor
     * loading in onDoctorSelected all read it.
     */
    public abstract override val viewModel: VM

    /**
     * Заголовом диалога выбора услуг
     */
    abstract val dialogTitle: String

    /**
     * Обработчик перехода к следующему шагу
     */
    abstract fun openNextStep(arguments: AppointmentTypeStepArguments)

    /**
     * Passed into the adapter, so it must be ready by the time listAdapter is first read.
     */
    abstract val serviceTypeRouter: ServiceTypeRouter

    /**
     * Адаптер списка результатов поиска
     */
    private val listAdapter: MedicalServiceTypesSearchAdapter by lazy {
        // Both retry callbacks go to the same viewModel::retryAfterError. A plain service tap
        // passes a null doctorId, and a doctor tap starts the load in onDoctorSelected.
        MedicalServiceTypesSearchAdapter(
            viewModel::retryAfterError,
            viewModel::retryAfterError,
            { service -> selectService(service, null) },
            serviceTypeRouter,
            ::onDoctorSelected
        )
    }

    /**
     * The adapter is built on first access and the same instance is returned afterwards.
     */
    override val adapter: PagedSearchAdapter
        get() = listAdapter

    /**
     * Последнее обработанное состояние, чтобы не обрабатывать его повторно при пересоздании view
     */
    private var consumedState: Any? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The identity check skips the value LiveData delivers again to a new view, so a Success
        // already shown does not reopen its dialog or repeat navigation.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state != null && state !== consumedState) {
                consumedState = state
                // Every state except Empty closes any progress dialog left open by an earlier
                // Empty.
                if (state != DoctorServicesState.Empty) {
                    hideProgressDialog()
                }
                when (state) {
                    DoctorServicesState.Empty -> showProgressDialog("", false)
                    is DoctorServicesState.Failure -> {
                        val errorMessage = state.message
                        showDefaultCloseDialog(0, errorMessage, "", getString(R.string.ok))
                    }
                    is DoctorServicesState.Success -> {
                        val services = state.model.services
                        // With zero services an error dialog is shown, and with one the flow moves
                        // straight to the next step. With three, for example, a bottom sheet lists
                        // three cells that share the same doctorId.
                        when (services.size) {
                            0 -> showErrorAlertDialog()
                            1 -> selectService(services.first(), state.doctorId)
                            else -> {
                                showBottomSheetListDialog(
                                    BottomSheetListDialogArguments(
                                        dialogTitle,
                                        services.map { service ->
                                            DoctorMedicalServiceArgument(
                                                service = service,
                                                doctorId = state.doctorId
                                            )
                                        }
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This screen supplies no router.
     */
    override fun getRouter(): Router? {
        return null
    }

    fun onDoctorsAction() {
        // do nothing
    }

    /**
     * Выбор медицинской услуги из списка
     */
    private fun selectService(service: MedicalServiceModel, doctorId: Long?) {

        val baseArguments = this.chooseDoctorArguments
        val stepArguments: AppointmentTypeStepArguments =
            baseArguments.toStepArguments(
                AppointmentDoctorData(
                    service.id,
                    doctorId
                )
            )

        openNextStep(stepArguments)
    }

    /**
     * Запрос данных по выбранному врачу
     */
    private fun onDoctorSelected(doctor: DoctorModel) {
        // Loads appointments for the doctor with the patient type and mode from the search
        // parameters. SingleDoOnSubscribe runs the view-model callback when the subscription
        // starts, and results are observed on the scheduler returned by schedulers.ui(). Success
        // goes to DoctorServicesConsumer together with the doctorId, and errors go to the error
        // consumer.
        val searchViewModel = viewModel
        val searchParams = searchViewModel.searchParams
        val doctorId = doctor.id
        val source = searchParams.interactor.loadAppointmentsById(
            doctorId,
            searchParams.patientType,
            searchParams.mode
        )
        val single = MappedSingle(source, ViewModelFunction(4, searchViewModel))
            .observeOn(searchViewModel.schedulers.ui())
        val observer = ConsumerSingleObserver(
            DoctorServicesConsumer(searchViewModel, doctorId),
            ViewModelErrorConsumer(4, searchViewModel)
        )
        single.subscribe(observer)
        // Hands the observer to the view model's untilCleared.
        searchViewModel.untilCleared(observer)
    }

    /**
     * Dismissing the sheet changes nothing. The state stays consumed, so the sheet is not shown
     * again.
     */
    override fun onDismissed() = Unit

    override fun onCellSelected(argument: BottomSheetCellArgument) {
        // In the code shown, the only cells built for this sheet are DoctorMedicalServiceArgument;
        // any other cell type would throw ClassCastException here.
        val doctorService = argument as DoctorMedicalServiceArgument

        selectService(doctorService.service, doctorService.doctorId)
    }

    /**
     * Отображение диалогового сообщения о неизвестной ошибке, когда сервис не вернул результат поиска
     */
    private fun showErrorAlertDialog() {
        showDefaultCloseDialog(
            0,
            getString(R.string.error_occurred),
            getString(R.string.error_please_repeat_later),
            getString(R.string.close)
        )
    }

    override fun trackScreenView() {
        // The flag is set before the event is sent.
        screenTracked = true
        eventTracker.trackEvent(
            AnalyticsEventsFactory.createAppointmentDoctorsAndSpecialitiesStepSearch
        )
    }

    /**
     * Returns the same view model, typed as the paged-search contract.
     */
    fun getViewModelHolder(): PagedSearchViewModel {
        return viewModel
    }

}

// The types' members under the names this screen reads.
private val DoctorServicesState.Success.model get() = result
/**
 * The doctor id for the selected service is read from manualLoad.
 */
private val DoctorServicesState.Success.doctorId get() = manualLoad
private val DoctorServicesState.Failure.message get() = errorMessage
private val unnamed.MedicalServiceListModel.services get() = medicalServices
/**
 * The service id passed on in AppointmentDoctorData is read from name.
 */
private val MedicalServiceModel.id get() = name
/**
 * Throws IllegalArgumentException when options is null, so onDoctorSelected fails before any
 * request is made.
 */
private val unnamed.AppointmentSearchParams.interactor get() = requireNotNull(options)
/**
 * The scheduler for observeOn in onDoctorSelected comes from appointmentSource.
 */
private fun unnamed.AppointmentSourceProvider.ui() = appointmentSource
private fun EventTracker.trackEvent(event: unnamed.AnalyticsEvent) = track(event)
