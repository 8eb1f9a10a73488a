/*
 * Builds the dashboard screen state for the view, mainly through a paged presenter whose page
 * loader merges medical results, referral achievements and banners into one list of cells. Init
 * subscribes, in order, to the presenter's refresh state, cell stream and EHR stream, then to
 * debounced appointment changes, survey-list update signals and referral deletions. Each
 * subscription is tied to untilCleared, the presenter or a delegate. LiveData properties give the
 * view read-only access to the holders these streams update. Banner callbacks go straight to the
 * banner delegate, and onCleared releases the presenter and three delegates after the base
 * cleanup.
 */
package ru.syrivel.lk.dashboard.model

import androidx.lifecycle.LiveData
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver

import java.util.concurrent.TimeUnit

import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateTimeModel
import renrerel.kotlin.rx.subscribeObservable

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.medicalinfo.delegates.MedicalResultEventDelegate
import ru.syrivel.lk.dashboard.view.adapter.builders.DashboardCellsBuilder
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner
import ru.syrivel.lk.domain.referrals.achievements.model.ReferralAchievement

import ru.syrivel.lk.domain.common.patientType.PatientType
import unnamed.AbTestingHolder
import unnamed.ActionDispatcher2
import unnamed.ActionDispatcher4
import unnamed.DashboardState
import unnamed.ScreenState8
import unnamed.AnalyticsTracker
import unnamed.AppointmentRepositoryWrapper
import unnamed.AppointmentScreen
import unnamed.AppointmentSourceProvider
import unnamed.BannerPresenter
import unnamed.BaseViewModel
import unnamed.BoxedValue
import unnamed.CellItem
import unnamed.ConfigurableBannerGetUseCase
import unnamed.ConversationHolder
import unnamed.CuprumBannerListener
import unnamed.DashboardBannerStore
import unnamed.DispatchConsumer
import unnamed.Disposable
import unnamed.PagedEhrDelegate
import unnamed.EhrRecords
import unnamed.ErrorConsumer
import unnamed.EventStateHolder
import unnamed.EventTracker
import unnamed.FeatureToggleUseCase
import unnamed.FeatureToggles
import unnamed.IsShowVrtInfoUseCase
import unnamed.isShowVrtInfo
import unnamed.OnActionListener
import unnamed.PayloadHolder
import unnamed.PagedInfectionsProvider
import unnamed.RepositoryHolder2
import unnamed.ResultHolder
import unnamed.ResultPair
import unnamed.ScreenDependencies
import unnamed.DashboardEcoSetCollapseStateUseCase
import unnamed.GetSurveyAppointmentsUseCase
import unnamed.SessionHolder
import unnamed.StateHolder
import unnamed.SubscribeOnUseCase
import unnamed.SummaryItemKind
import unnamed.SurveyListNeedUpdateStorage
import unnamed.SwitchingConsumer2
import unnamed.SwitchingLambda
import unnamed.TrackingEventType
import unnamed.ValueWrapper7
import unnamed.SpannableHelper.Companion.zipThreeSingles

internal class DashboardViewModel(
  appointmentScreen: AppointmentScreen,
  surveyListNeedUpdateStorage: SurveyListNeedUpdateStorage,
  val isCollapsed: Boolean,
  @JvmField val schedulers: AppointmentSourceProvider,
  @JvmField val surveyUseCase: EventTracker,
  val ehrListPresenter: PagedEhrDelegate,
  private val appointmentRepository: AppointmentRepositoryWrapper,
  @JvmField val cellsBuilder: DashboardCellsBuilder,
  val bannerStorage: DashboardBannerStore,
  @JvmField val getCurrentAppointmentsUseCase: BoxedValue,
  @JvmField val getSurveyAppointmentsUseCase: GetSurveyAppointmentsUseCase,
  val dashboardEcoSetCollapseStateUseCase: DashboardEcoSetCollapseStateUseCase,
  val dashboardIsEcoCollapsedUseCase: PayloadHolder,
  private val notificationsCountEventBusProducer: OnActionListener,
  @JvmField val featureTogglesUseCase: FeatureToggleUseCase,
  private val getSelectedEhrUseCase: PagedInfectionsProvider,
  @JvmField val scheduler: AnalyticsTracker,
  @JvmField val self: AbTestingHolder,
  @JvmField val referralsAchievementsUseCase: ResultHolder,
  private val referralEventDelegate: SubscribeOnUseCase,
  private val isShowVrtInfoUseCase: IsShowVrtInfoUseCase,
  @JvmField val setIsShowVrtInfoUseCase: SessionHolder,
  private val getDashboardReferralsUseCase: ScreenDependencies,
  val cuprumBannersDelegate: BannerPresenter,
  private val forceUpdateLoyaltyProgramUseCase: ResultPair,
  private val getMedicalResultUpdatesUseCase: ConversationHolder,
  val configurableBannerCloseUseCase: RepositoryHolder2,
  private val medicalResultEventDelegate: MedicalResultEventDelegate,
  val configurableBannerGetUseCase: ConfigurableBannerGetUseCase,
  private val updateNotificationsEnabledUseCase: ValueWrapper7
) : BaseViewModel(), CuprumBannerListener {
  // Starts as null, meaning no cells yet. It is handed to the cells observer built in init, and
  // surveyList exposes its state as read-only LiveData.
  @JvmField val surveyListState: StateHolder<List<CellItem>?> = StateHolder(null)
  val surveyList: LiveData<List<CellItem>?> = surveyListState.state
  // Starts as Primary and is overwritten on the main scheduler each time the presenter's
  // refreshState emits.
  val patientState: StateHolder<SummaryItemKind?> = StateHolder(SummaryItemKind.Primary)
  // An event holder rather than a state holder, exposed through its events stream. It starts as
  // null until an achievements load succeeds.
  @JvmField val achievementsState: EventStateHolder<List<ReferralAchievement>?> = EventStateHolder(null)
  val achievements: LiveData<List<ReferralAchievement>?> = achievementsState.events
  // Holds EhrRecords.EMPTY until the presenter's observeEhrs first emits. After that, every
  // emission replaces it.
  val medicalResultsState: StateHolder<EhrRecords> = StateHolder(EhrRecords.EMPTY)
  val medicalResults: LiveData<EhrRecords> = medicalResultsState.state
  private val isLoadingState: StateHolder<Boolean> = StateHolder(true)
  @JvmField val isCollapsedState: StateHolder<Boolean> = StateHolder(false)
  // loadResults reads this value each time a page's three sources complete. A collapse change
  // therefore shows up only in the next page built, not in cells already shown.
  @JvmField val pediatricsCollapseState: StateHolder<Boolean> = StateHolder(false)
  @JvmField var medicalResultsDisposable: Disposable? = null
  // These two handles are disposed before being reassigned in init. Since init runs once, they are
  // still null at that point and the dispose calls do nothing.
  private var appointmentsDisposable: Disposable? = null
  private var surveyDisposable: Disposable? = null
  @JvmField var surveysOnDashboardDisposable: Disposable? = null
  @JvmField var updateDisposable: Disposable? = null
  var notificationsDisposable: Disposable? = null
  var patientData: AppointmentPatientData? = null

  init {
    // appointmentSource is used to deliver results to observers, while referralSource is used for
    // subscribeOn of background reads.
    val mainScheduler = schedulers.appointmentSource
    // untilCleared ties the refreshState subscription to the lifetime of this ViewModel.
    untilCleared(
        ehrListPresenter.refreshState.observeOn(mainScheduler).subscribe { patientState.value = it }
    )

    val cells = ehrListPresenter.cellsLiveData
    // The same observer is both subscribed to the cell stream and registered with the presenter,
    // so the presenter holds its handle along with its other registered subscriptions. Its
    // completion and subscribe callbacks are no-ops.
    val cellsObserver = LambdaObserver(SwitchingLambda(3, surveyListState), ErrorConsumer(1), Functions.EMPTY_ACTION, Functions.emptyConsumer())
    // The observer is attached before setPageLoader and refresh below, so it is already in place
    // when the first page is emitted.
    cells.subscribe(cellsObserver)
    ehrListPresenter.register(cellsObserver)

    // Every page is the whole dashboard for the current feature toggles.
    ehrListPresenter.setPageLoader { featureTogglesUseCase.fetchToggles().flatMap { toggles -> loadResults(this, toggles) } }
    // The presenter stays idle until a refresh: the first page (EHRs, then the dashboard) is requested here.
    ehrListPresenter.refresh()

    // This has no observeOn, so medicalResultsState is set on whatever thread the presenter emits
    // EHRs on.
    ehrListPresenter.register(
        ehrListPresenter.observeEhrs().subscribe { medicalResultsState.value = it }
    )
    // The VRT embryo count dialog (DashboardFragment opens it on isCollapsedState): once the EHRs are in, the stored
    // VRT info flag is read and ActionDispatcher2 case 8 sets isCollapsedState for a main EHR with embryos.
    ehrListPresenter.register(
        ehrListPresenter.observeEhrs().filter { it.ehrs.isNotEmpty() }.firstElement()
            .flatMapSingleElement { isShowVrtInfoUseCase.repository.isShowVrtInfo().subscribeOn(schedulers.referralSource) }
            .observeOn(mainScheduler)
            .subscribe(ActionDispatcher2(8, this), ErrorConsumer(2))
    )

    // Disposing first would drop an earlier appointment subscription if this block ever ran again
    // on the same instance.
    appointmentsDisposable?.dispose()
    val appointmentChanges = appointmentScreen.createViewState().observeOn(schedulers.appointmentSource)
    appointmentScreen.refresh()
    // Only the last change in a burst passes, once 2500 ms go by with no newer one. For example,
    // changes at 0 s and 1 s yield a single emission at 3.5 s. Because no scheduler is passed,
    // debounce emits on RxJava's computation scheduler.
    val debouncedChanges = appointmentChanges.debounce(2500L, TimeUnit.MILLISECONDS)
    val appointmentsObserver = LambdaObserver(DispatchConsumer(10, this), ErrorConsumer(2), Functions.EMPTY_ACTION, Functions.emptyConsumer())
    debouncedChanges.subscribe(appointmentsObserver)
    // untilCleared returns the observer it registers, so the field keeps the same handle used for
    // disposal at clearing.
    appointmentsDisposable = untilCleared(appointmentsObserver)
    //Подключаем подписку на изменения списка опросов
    surveyDisposable?.dispose()
    // Each update signal from the storage is delivered on appointmentSource to the
    // SwitchingConsumer2 observer.
    val surveyUpdates = surveyListNeedUpdateStorage.result
        .observeOn(schedulers.appointmentSource)
    val surveyObserver = LambdaObserver(SwitchingConsumer2(9, this), ErrorConsumer(3), Functions.EMPTY_ACTION, Functions.emptyConsumer())
    surveyUpdates.subscribe(surveyObserver)
    surveyDisposable = untilCleared(surveyObserver)

    // A submitted medical result reloads the dashboard from the first page.
    medicalResultEventDelegate.observeSubmitted { ehrListPresenter.hideError() }

    // Each referral deletion calls hideError on the presenter. The subscription is registered with
    // referralEventDelegate, which onCleared disposes.
    referralEventDelegate.register(
        referralEventDelegate.observeDeleted().subscribeOn(schedulers.referralSource)
            .subscribeObservable { ehrListPresenter.hideError() }
    )
  }


  // Each of the three CuprumBannerListener callbacks forwards its arguments unchanged to
  // cuprumBannersDelegate.
  override fun onBannerClicked(banner: Pair<Int, CuprumBanner>) {
    cuprumBannersDelegate.onBannerClicked(banner)
  }

  override fun onBannerAction(bannerId: String, type: TrackingEventType) {
    cuprumBannersDelegate.onBannerAction(bannerId, type)
  }

  override fun onBannersFailed() {
    cuprumBannersDelegate.onBannersFailed()
  }

  // super.onCleared runs first. Then the presenter and the three delegates that received
  // registered subscriptions are disposed.
  override fun onCleared() {
    super.onCleared()
    ehrListPresenter.dispose2()
    cuprumBannersDelegate.dispose()
    medicalResultEventDelegate.dispose()
    referralEventDelegate.dispose()
  }

  companion object {

    /**
     * Formats the device clock at call time with formatYearMonthDay. Since loadResults calls it
     * for every page, each load asks for results as of the day of that load.
     */
    @JvmStatic
    fun currentDateString(): String {
      val currentDate = DateTimeModel(System.currentTimeMillis())
      return DateTimeFormatter().formatYearMonthDay(currentDate)
    }

    /**
     * Runs once per page request, with the toggles fetched just before by the page loader. It
     * returns one Single that combines three sources into either empty or content screen state.
     */
    fun loadResults(viewModel: DashboardViewModel, featureToggles: FeatureToggles): Single<ScreenState8> {
      // The scheduler is passed as a lambda reading schedulers.referralSource, not as a scheduler
      // value captured here.
      val schedulersReference = { viewModel.schedulers.referralSource }
      // The results call takes the date string and the same toggles later given to buildDashboard,
      // so a page's content and its cells use one toggle set.
      val medicalResultsSingle =
          viewModel.appointmentRepository.api.fetchResults(currentDateString(), featureToggles)
      // ActionDispatcher4 case 5: analytics and the achievements state.
      val achievementsSingle = viewModel.referralsAchievementsUseCase.value.getDashboardSingle()
          .doOnSuccess(ActionDispatcher4(5, viewModel))
      val cuprumBannersDelegate = viewModel.cuprumBannersDelegate
      // As CuprumBannersViewModel.loadBanners: the repository's banners; on arrival the delegate
      // starts observing banner updates (ActionDispatcher4 case 4).
      val sliders = cuprumBannersDelegate.view.repository.getBanners()

      // Only the banner source falls back to an empty list on error, so a banner failure still
      // yields a page without banners. doOnSuccess sits before that fallback, so ActionDispatcher4
      // case 4 runs only for banners actually loaded. The results and achievements sources have no
      // fallback here.
      return zipThreeSingles(
          schedulersReference,
          medicalResultsSingle,
          achievementsSingle,
          sliders.doOnSuccess(ActionDispatcher4(4, cuprumBannersDelegate))
              .onErrorReturnItem(emptyList()),
          { dashboard: Any?, achievements: Any?, cuprumBanners: List<Pair<Int, CuprumBanner>> ->
            // The achievements went to their own state on arrival; the rest becomes the one page of cells.
            // Without patient data (nothing loaded yet) the plainest type, ADULT, is used.
            val patient = viewModel.ehrListPresenter.getPatientData()
            // Cells are built only when the results value is DashboardState.Content. Any other
            // value, null included, leads to ScreenState8.EmptyState.
            val cells = (dashboard as? DashboardState.Content)?.let {
              viewModel.cellsBuilder.buildDashboard(
                  it, featureToggles, patient?.patientType ?: PatientType.ADULT, patient?.birthDate, cuprumBanners,
                  // the pediatrics card's collapse state, stored by the card's collapse clicks
                  viewModel.pediatricsCollapseState.value
              )
            }
            // The cast to List<CellItem> is unchecked, so an element of another type would fail
            // only when a cell is read. Non-null cells are wrapped as Content with first argument
            // 1.
            @Suppress("UNCHECKED_CAST")
            if (cells == null) ScreenState8.EmptyState else ScreenState8.Content(1, cells as List<CellItem>)
          }
      )
    }
  }
}
