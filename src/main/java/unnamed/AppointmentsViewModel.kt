package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.syrivel.lk.contacts.model.ContactsModel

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
	val sessionEnabled = view.sessionEnabled
	
	/**
	 * Null until the authorization check delivers its result.
	 */
	val announcementFlag = MutableValue<Boolean?>(null)
	
	fun isAnnouncementVisible() = view.isAnnouncementVisible()
	
	fun reloadDepartments() {
		view.loadDepartments()
	}
	
	fun reloadHistory() {
		view.requestLocationPermission()
	}
	
	fun openDepartmentsMap() {
		view.openDepartmentsMap()
	}
	
	fun isCancelAllowed() = view.isMapAvailable()
	
	/**
	 * Releases the model and the announcement delegate before the base cleanup runs.
	 */
	override fun onCleared() {
		view.dispose2()
		announcementDelegate.dispose2()
		super.onCleared()
	}
	
	init {
		val single = isUserAuthorizedUseCase.execute()
			.aL2u3fEBzufTBCrjxExSp5UkhufQ4(schedulers.io())
			.YRCqs4nyxZgF(schedulers.ui())
		// The error consumer is empty, so if the check fails, announcementFlag stays null.
		val observer = ConsumerSingleObserver<Boolean>({ announcementFlag.setValue(it) }, { })
		single.KrrcSMReOtn2xhK0dNZvdMKPVMS(observer)
		// Tying the observer to this view model's lifetime disposes a pending check when the view
		// model is cleared.
		untilCleared(observer)
	}
}
