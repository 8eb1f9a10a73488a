/*
 * View model for the appointments screen that forwards most actions to the contacts and
 * departments delegate held in view. While it is being built, it checks whether the user is
 * authorized on the io scheduler and delivers the answer on the main scheduler into
 * announcementFlag. On clear, it disposes both delegates before the base class clean-up.
 */
package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.syrivel.lk.contacts.model.ContactsDepartmentsViewModelDelegate as ContactsModel
import ru.syrivel.lk.contacts.model.isAnnouncementVisible
import androidx.lifecycle.MutableLiveData as MutableValue
import unnamed.AnnouncementBannerUseCase as AnnouncementDelegate
import unnamed.ServiceNameResolver as ServiceInfoDecorator

class AppointmentsViewModel(
	val resources: ResourceProvider,
	val sessionService: SessionService,
	val view: ContactsModel,
	val mapper: DepartmentsMapArgumentsFactory,
	isUserAuthorizedUseCase: IsUserAuthorizedUseCase,
	val schedulers: SchedulerProvider,
	val serviceInfoDecorator: ServiceInfoDecorator,
	val announcementDelegate: AnnouncementDelegate
): DisposableViewModel() {
	/**
	 * Exposes the delegate's departments state directly instead of holding a copy.
	 */
	val cells = view.departmentsStateView

	/** Whether the contacts button opens the FAQ; no file sets it, so the button opens the contact sheet. */
	val isFaqEnabled = MutableValue<Boolean>()
	
	/**
	 * Holds null until the authorization check answers, so observers can tell an unknown state
	 * from false.
	 */
	val announcementFlag = MutableValue<Boolean?>(null)
	
	fun isAnnouncementVisible() = view.isAnnouncementVisible()
	
	fun reloadDepartments() {
		view.updateDepartments()
	}
	
	fun reloadHistory() {
		// Calls only the delegate's location-permission request.
		view.requestLocationPermission()
	}
	
	fun openDepartmentsMap() {
		view.openDepartmentsMap()
	}
	
	fun isCancelAllowed() = view.isMapAvailable()
	
	override fun onCleared() {
		view.dispose2()
		announcementDelegate.dispose2()
		super.onCleared()
	}
	
	init {
		val single = isUserAuthorizedUseCase.execute()
			.subscribeOn(schedulers.io())
			.observeOn(schedulers.main())
		// Errors are ignored, leaving the flag null if the first check fails.
		val observer = ConsumerSingleObserver<Boolean>({ announcementFlag.setValue(it) }, { })
		single.subscribe(observer)
		untilCleared(observer)
		// The screen's contacts and departments load once, when its view model is made.
		reloadDepartments()
	}
}
