package ru.syrivel.lk.appointments.make.doctors.all.model

import androidx.lifecycle.LiveData

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.doctors.all.view.adapter.builder.AllDoctorsCellsBuilder
import ru.syrivel.lk.domain.common.patientType.PatientType

import unnamed.AppointmentCategoryParams2
import unnamed.ChooseServiceActions
import unnamed.Countable
import unnamed.DisposableViewModel
import unnamed.FeatureTogglesHolder
import unnamed.ObservableState
import unnamed.RecommendationsPresenter
import unnamed.SessionService
import unnamed.SubjectEmitConsumer
import unnamed.SubjectPublishConsumer
import unnamed.SummaryItemKind
import unnamed.ValueWrapper2
import unnamed.ViewModelCallback
import unnamed.merge

class AllDoctorsViewModel(
  patientData: AppointmentPatientData,
  private val eventTracker: SessionService,
  private val doctorsFilter: AppointmentCategoryParams2,
  private val router: RecommendationsPresenter,
  private val featureTogglesUseCase: FeatureTogglesHolder,
  private val hasPatientRestrictions: Boolean,
  private val cellsBuilder: AllDoctorsCellsBuilder
) : DisposableViewModel(),
    ChooseServiceActions
{
  private val patientType: PatientType = patientData.patientType

  // Holds null until the router's cells stream publishes its first list.
  private val doctorsStateSubject = ValueWrapper2<List<Countable>?>(null)
  val doctors = doctorsStateSubject.observable as ObservableState<List<Countable>>

  // Primary is both the starting selection and the value selectDoctor() emits again.
  private val selectedDoctorSubject = ValueWrapper2<SummaryItemKind>(SummaryItemKind.Primary)
  val selectedDoctor = selectedDoctorSubject.observable as ObservableState<SummaryItemKind>

  override val selectedDoctorLiveData: LiveData<SummaryItemKind>
    get() = throw NullPointerException()

  override val doctorsLiveData: LiveData<List<Countable>>
    get() = throw NullPointerException()

  // Both subscriptions are registered with the router, whose dispose2() runs in onCleared. The
  // page loader is set before onRefreshClicked() starts the first load.
  init {
    router.register(router.cells.asObservable()
      .subscribe(SubjectPublishConsumer(1, doctorsStateSubject))
    )

    router.register(router.refreshCells.asObservable()
      .subscribe(SubjectEmitConsumer(selectedDoctorSubject, 0))
    )

    router.setPageLoader(::loadDoctors)

    router.onRefreshClicked()
  }

  // Loads a page of doctors together with the feature toggles.
  private fun loadDoctors(page: Int): Single<*> {
    // The doctors request is merged with the toggle fetch, so each page load also asks for the
    // current feature toggles.
    val doctorsWithToggles = doctorsFilter.extra.fetchDoctors(
      page, patientType, hasPatientRestrictions, doctorsFilter.category, null
    )
      .merge(featureTogglesUseCase.fetchToggles())
    return SingleMap(doctorsWithToggles, ViewModelCallback(0, this))
  }

  // Lifecycle callbacks only forward to the router; this class keeps no lifecycle state of its
  // own.
  override fun onStart() {
    router.onStartLoading()
  }

  override fun selectDoctor() {
    selectedDoctorSubject.onNext(SummaryItemKind.Primary)
  }

  override fun onCleared() {
    router.dispose2()
    super.onCleared()
  }

  override fun onStop() {
    router.showLoading()
  }
}
