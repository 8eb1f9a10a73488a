/*
 * Builds the contacts screen's department list. loadDepartments supplies the department Single,
 * and showDepartments combines it with the contacts state and the feature toggles into one
 * view-state Single whose result goes to departmentsState, which the view reads through
 * departmentsStateView. Each call to showDepartments first disposes the update from the previous
 * call and stores its own observer in updateDisposable. The contacts state from the latest
 * successful combination is kept in lastContactsState.
 */
package ru.syrivel.lk.contacts.model

import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.departments.common.delegates.BaseDepartmentsListViewModelDelegate
import ru.syrivel.lk.domain.departments.model.DepartmentModel
import io.reactivex.Single
import unnamed.AppointmentSourceProvider
import unnamed.ContactsState
import unnamed.Countable
import unnamed.DispatchingConsumer4
import unnamed.DistanceToDepartmentUseCase
import unnamed.FeatureToggleUseCase
import unnamed.GetDepartmentUseCase
import unnamed.ModelHolder
import unnamed.ModelWrapper
import unnamed.BooleanProvider
import unnamed.ResponseHolder2
import unnamed.SearchDependencies
import unnamed.ServiceInfoUseCases
import unnamed.SessionService
import unnamed.SpannableHelper
import unnamed.SwitchConsumer6
import unnamed.StateHolder
import unnamed.ZeroDataFactory

class ContactsDepartmentsViewModelDelegate(
    val appointmentSourceProvider: AppointmentSourceProvider,
    zeroDataView: DefaultZeroDataFactory,
    val searchDependencies: SearchDependencies,
    val departmentsSource: GetDepartmentUseCase,
    val contactsSource: ServiceInfoUseCases,
    val servicesSource: FeatureToggleUseCase,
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
     * Set only inside the zip's combiner, so it stays null until the first fully successful
     * update, and a failed update keeps the previous value.
     */
    var lastContactsState: ContactsState? = null

    /**
     * Observer of the most recent showDepartments call, kept so the next call can dispose it
     * before subscribing again.
     */
    var updateDisposable: ConsumerSingleObserver<*>? = null

    @JvmField
    val zeroDataView: ZeroDataFactory = zeroDataView

    /**
     * Starts as an empty list, so observers get no cells until the first update succeeds.
     */
    @JvmField
    val departmentsState = StateHolder<List<Countable>>(emptyList())

    val departmentsStateView = departmentsState.observable

    override fun loadDepartments(): Single<List<DepartmentModel>> =
        departmentsSource.repository.getDepartments() as Single<List<DepartmentModel>>

    override fun showDepartments(departmentsSingle: SingleFlatMap<*, List<DepartmentModel>>) {
        // Disposing first stops a slower earlier request from writing into departmentsState after
        // a newer one has started.
        updateDisposable?.dispose()
        // The zip emits only after every source succeeds, and any failure fails the whole update.
        // The cells are built from all three: the contacts, the departments with their distances
        // and the feature toggles' contact feedback flag (whether the contacts button shows).
        val combined = SpannableHelper.zipThreeSingles(
            appointmentSourceProvider::referralSource,
            contactsSource.getScheduleDates(),
            departmentsStates(departmentsSingle),
            servicesSource.fetchToggles(),
            { contactsState: ContactsState, departments: Any?, toggles: Any? ->
                lastContactsState = contactsState
                // lastContactsState is assigned before the cells are built, so it always matches
                // the contacts state behind the emitted cells.
                ContactsDepartmentsViewModelDelegateUpdateViewState3(this).invoke(contactsState, departments, ContactsDepartmentsViewModelDelegateUpdateViewState2.get(toggles))
            }
        )
        // The loading consumer runs at subscription, before any source emits. The sources are
        // subscribed on referralSource and the result is delivered on appointmentSource.
        val viewStateSingle = combined.doOnSubscribe { DepartmentsLoadingConsumer(this).accept(it) }
            .subscribeOn(appointmentSourceProvider.referralSource)
            .observeOn(appointmentSourceProvider.appointmentSource)
        // A successful result goes to departmentsState through the dispatching consumer, and any
        // failure goes to DepartmentsErrorConsumer instead.
        val observer = ConsumerSingleObserver(
            DispatchingConsumer4(18, departmentsState),
            DepartmentsErrorConsumer(this)
        )
        viewStateSingle.subscribe(observer)
        // The observer is registered through the base delegate's addDisposable and also kept in
        // updateDisposable for disposal on the next call.
        addDisposable(observer)
        updateDisposable = observer
    }

}
