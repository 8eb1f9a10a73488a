package ru.syrivel.lk.appointments.make.doctors.all.model

import androidx.lifecycle.LiveData

import unnamed.Single
import io.reactivex.rxkotlin.Singles

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.appointments.make.doctors.all.view.adapter.builder.AllDoctorsCellsBuilder
import ru.syrivel.lk.domain.common.patientType.PatientType

import unnamed.ActionHandler2
import unnamed.AppointmentCategoryParams2
import unnamed.ChooseServiceActions
import unnamed.Countable
import unnamed.DisposableViewModel
import unnamed.DoctorsListModel
import unnamed.FeatureToggleUseCase
import unnamed.PagedContentData
import unnamed.RecommendationsPresenter
import unnamed.SessionService
import unnamed.SummaryItemKind
import unnamed.ValueWrapper2

class AllDoctorsViewModel(
  patientData: AppointmentPatientData,
  val eventTracker: SessionService,
  private val doctorsFilter: AppointmentCategoryParams2,
  private val router: RecommendationsPresenter,
  private val featureTogglesUseCase: FeatureToggleUseCase,
  private val hasPatientRestrictions: Boolean,
  @JvmField val cellsBuilder: AllDoctorsCellsBuilder
) : DisposableViewModel(),
    ChooseServiceActions
{
  @JvmField val patientType: PatientType = patientData.patientType

  // Holds null until the router's cells stream publishes its first list.
  @JvmField val doctorsStateSubject = ValueWrapper2<List<Countable>?>(null)
  val doctors = doctorsStateSubject.observable

  // Primary is both the starting selection and the value resetSelectedTab() emits again.
  private val selectedDoctorSubject = ValueWrapper2<SummaryItemKind>(SummaryItemKind.Primary)
  val selectedDoctor = selectedDoctorSubject.observable

  val selectedDoctorLiveData: LiveData<SummaryItemKind>
    get() = selectedDoctor

  val doctorsLiveData: LiveData<List<Countable>?>
    get() = doctors

  // Both subscriptions are registered with the router, whose dispose2() runs in onCleared. The
  // page loader is set before onRefreshClicked() starts the first load.
  init {
    router.register(router.cells.subscribe { doctorsStateSubject.value = it })

    router.register(router.refreshCells.subscribe { selectedDoctorSubject.value = it })

    router.setPageLoader(::loadDoctors)

    router.onRefreshClicked()
  }

  // Loads a page of doctors together with the feature toggles.
  private fun loadDoctors(page: Int): Single<PagedContentData> {
    // The doctors request is merged with the toggle fetch, so each page load also asks for the
    // current feature toggles.
    // No doctor-id filter: Retrofit sends no doctorId query for an empty list, as for null.
    val doctorsWithToggles = Singles.zip(
      doctorsFilter.extra!!.getSlotsByPage(
        page, patientType, hasPatientRestrictions, doctorsFilter.mode, emptyList<Long>()
      ) as Single<DoctorsListModel>,
      featureTogglesUseCase.fetchToggles()
    )
    return doctorsWithToggles.map { ActionHandler2(0, this).apply(it) as PagedContentData }
  }

  // Lifecycle callbacks only forward to the router; this class keeps no lifecycle state of its
  // own.
  override fun retryAfterError() {
    router.onStartLoading()
  }

  override fun resetSelectedTab() {
    selectedDoctorSubject.onNext(SummaryItemKind.Primary)
  }

  override fun onCleared() {
    router.dispose2()
    super.onCleared()
  }

  override fun onSuccessfulConfirmation() {
    router.showLoading()
  }

  // Asks the router for the next page (the list's last-item scroll listener).
  fun loadNextPage() {
    router.loadMore()
  }
}
