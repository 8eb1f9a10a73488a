package ru.syrivel.lk.contacts.model

import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.departments.common.delegates.BaseDepartmentsListViewModelDelegate
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import unnamed.AppointmentSourceProvider
import unnamed.ContactsServiceWrapper
import unnamed.ContactsState
import unnamed.Countable
import unnamed.DepartmentsServiceWrapper
import unnamed.DistanceToDepartmentUseCase
import unnamed.ModelHolder
import unnamed.ModelWrapper
import unnamed.BooleanProvider
import unnamed.ResponseHolder2
import unnamed.RxSingle
import unnamed.SearchDependencies
import unnamed.ServicesServiceWrapper
import unnamed.SessionService
import unnamed.SpannableHelper
import unnamed.StateObservable
import unnamed.SwitchConsumer
import unnamed.SwitchErrorConsumer
import unnamed.SwitchFunction
import unnamed.SwitchTransformer
import unnamed.TransformedSingle
import unnamed.StateHolder
import unnamed.ZeroDataFactory

class ContactsDepartmentsViewModelDelegate(
    val appointmentSourceProvider: AppointmentSourceProvider,
    zeroDataView: DefaultZeroDataFactory,
    val searchDependencies: SearchDependencies,
    val departmentsSource: DepartmentsServiceWrapper,
    val contactsSource: ContactsServiceWrapper,
    val servicesSource: ServicesServiceWrapper,
    sessionService: SessionService,
    permissionRequester: BooleanProvider,
    modelWrapper: ModelWrapper,
    distanceUseCase: DistanceToDepartmentUseCase,
    modelHolder: ModelHolder,
    responseHolder: ResponseHolder2
) : BaseDepartmentsListViewModelDelegate(
    permissionRequester,
    modelWrapper,
    distanceUseCase,
    modelHolder,
    responseHolder,
    sessionService
) {

    /**
     * Stays null until the first update in which all zipped sources succeed; a failed update
     * leaves the previous value.
     */
    var lastContactsState: ContactsState? = null

    var updateDisposable: ConsumerSingleObserver<*>? = null

    val zeroDataView: ZeroDataFactory = zeroDataView

    val departmentsState = StateHolder<List<Countable>>(emptyList())

    val departmentsStateView = departmentsState.observable as StateObservable

    override fun loadDepartments(): RxSingle<List<DepartmentModel>> =
        departmentsSource.repository.getDepartments()

    override fun showDepartments(departmentsSingle: SingleFlatMap<*, List<DepartmentModel>>) {
        // Cancel any update still in flight so an older, slower result cannot overwrite the state
        // from this newer request.
        updateDisposable?.dispose()
        // The zip emits only after every source succeeds, and any failure fails the whole update.
        // Only the departments go on. The contacts state is stored as a side effect, and the
        // services result is dropped.
        val combined = SpannableHelper.zipThreeSingles(
            appointmentSourceProvider::referralSource,
            contactsSource.contactsState,
            departmentsSingle,
            io.reactivex.internal.operators.single.SingleMap(
                ServicesServiceWrapper.loadServices(servicesSource, false, 3),
                SwitchFunction(3) { services: Any? -> services }
            ),
            { contactsState: ContactsState, departments: Any?, _: Any? ->
                lastContactsState = contactsState
                departments
            }
        )
        // The combined work runs on the referral scheduler, and the result is delivered on the
        // appointment scheduler.
        val viewStateSingle = TransformedSingle(combined, SwitchTransformer(3, this))
            .subscribeOn(appointmentSourceProvider.referralSource)
            .observeOn(appointmentSourceProvider.appointmentSource)
        val observer = ConsumerSingleObserver(
            SwitchConsumer(7, departmentsState),
            SwitchErrorConsumer(4, this)
        )
        viewStateSingle.subscribe(observer)
        // Registered with the base delegate's disposables so it is released with the rest, and
        // also kept separately so the next update can cancel just this one.
        addDisposable(observer)
        updateDisposable = observer
    }

}
