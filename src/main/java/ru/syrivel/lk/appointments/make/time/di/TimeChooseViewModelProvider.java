/*
 * Supplies a TimeChooseViewModel scoped to a TimeChooseFragment. get() resolves the fragment and
 * three use-case providers, null-checks every dependency, and wraps them in an initializer that it
 * registers with a view-model factory. AndroidX ViewModelProvider then applies that factory
 * against the fragment, so the initializer runs only when the fragment's store holds no
 * TimeChooseViewModel yet. The remaining dependencies are handed on as providers, not as resolved
 * values.
 */
package ru.syrivel.lk.appointments.make.time.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.make.time.model.TimeChooseViewModel;
import ru.syrivel.lk.appointments.make.time.view.TimeChooseFragment;
import ru.syrivel.lk.appointments.make.time.view.args.TimeChooseArguments;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentMappers;
import unnamed.AppointmentSearchParams2;
import unnamed.AppointmentSourceProvider;
import unnamed.ChangeDoctorZeroData;
import unnamed.GatewayHolder;
import unnamed.MonthBuilder;
import unnamed.ParameterChecks;
import unnamed.GetDoctorDescriptionUseCase;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResultHolder3;
import unnamed.SessionService;
import unnamed.SetIsShowBonusInfoUseCase;
import unnamed.TelemedMessagesReceivedUseCaseFactory;
import unnamed.UseCaseProviderHolder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class TimeChooseViewModelProvider implements Provider2 {
  /**
   * Within this class the module supplies no data; get() touches it only through getClass().
   */
  public final AppointmentMappers module;

  public final Provider3<TimeChooseFragment> fragmentProvider;

  public final Provider3<AppointmentSourceProvider> schedulersProvider;

  public final Provider3<SessionService> eventTrackerProvider;

  public final Provider3<TimeChooseArguments> timeChooseArgsProvider;

  public final Provider3<ResultHolder3> cellsBuilderProvider;

  public final Provider3<AppointmentSearchParams2> scheduleInteractorProvider;

  public final Provider3<ChangeDoctorZeroData> zeroDataFactoryProvider;

  public final Provider3<MonthBuilder> weekFlipperCellBuilderProvider;

  public final Provider3<GetDoctorDescriptionUseCase> doctorDescriptionUseCaseProvider;

  public final Provider3<GatewayHolder> isShowBonusInfoUseCaseProvider;

  public final Provider3<SetIsShowBonusInfoUseCase> setIsShowBonusInfoUseCaseProvider;

  /**
   * Each argument goes into the field of the same name. The last two arrive as
   * UseCaseProviderHolder and TelemedMessagesReceivedUseCaseFactory but are kept as the providers
   * that get() resolves for the isShowBonusInfo and setIsShowBonusInfo use cases.
   */
  public TimeChooseViewModelProvider(AppointmentMappers module,
      Provider3 fragmentProvider,
      Provider3 schedulersProvider,
      Provider3 eventTrackerProvider,
      Provider3 timeChooseArgsProvider,
      Provider3 cellsBuilderProvider,
      Provider3 scheduleInteractorProvider,
      Provider3 zeroDataFactoryProvider,
      Provider3 weekFlipperCellBuilderProvider,
      Provider3 doctorDescriptionUseCaseProvider,
      UseCaseProviderHolder isShowBonusInfoUseCaseProvider,
      TelemedMessagesReceivedUseCaseFactory setIsShowBonusInfoUseCaseProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.timeChooseArgsProvider = timeChooseArgsProvider;
    this.cellsBuilderProvider = cellsBuilderProvider;
    this.scheduleInteractorProvider = scheduleInteractorProvider;
    this.zeroDataFactoryProvider = zeroDataFactoryProvider;
    this.weekFlipperCellBuilderProvider = weekFlipperCellBuilderProvider;
    this.doctorDescriptionUseCaseProvider = doctorDescriptionUseCaseProvider;
    this.isShowBonusInfoUseCaseProvider = isShowBonusInfoUseCaseProvider;
    this.setIsShowBonusInfoUseCaseProvider = setIsShowBonusInfoUseCaseProvider;
  }

  @Override
  public final Object get() {
    // Only these four providers are resolved here: the fragment serves as the ViewModel store
    // owner, and the three use cases reach the initializer as values. They run before the module
    // check, so these providers are still invoked even when the module is null.
    TimeChooseFragment fragment = fragmentProvider.get();
    GetDoctorDescriptionUseCase doctorDescriptionUseCase = doctorDescriptionUseCaseProvider.get();
    GatewayHolder isShowBonusInfoUseCase = isShowBonusInfoUseCaseProvider.get();
    SetIsShowBonusInfoUseCase setIsShowBonusInfoUseCase = setIsShowBonusInfoUseCaseProvider.get();
    // null check on the module
    module.getClass();
    ParameterChecks.checkNotNullParameter("fragment", fragment);
    // These checks test the provider objects themselves, not what they would yield, because
    // schedulers through weekFlipperCellBuilder are passed on unresolved. A provider that returns
    // null is not caught here.
    ParameterChecks.checkNotNullParameter("schedulers", schedulersProvider);
    ParameterChecks.checkNotNullParameter("eventTracker", eventTrackerProvider);
    ParameterChecks.checkNotNullParameter("timeChooseArgs", timeChooseArgsProvider);
    ParameterChecks.checkNotNullParameter("cellsBuilder", cellsBuilderProvider);
    ParameterChecks.checkNotNullParameter("scheduleInteractor", scheduleInteractorProvider);
    ParameterChecks.checkNotNullParameter("zeroDataFactory", zeroDataFactoryProvider);
    ParameterChecks.checkNotNullParameter("weekFlipperCellBuilder", weekFlipperCellBuilderProvider);
    ParameterChecks.checkNotNullParameter("getDoctorDescriptionUseCase", doctorDescriptionUseCase);
    ParameterChecks.checkNotNullParameter("isShowBonusInfoUseCase", isShowBonusInfoUseCase);
    ParameterChecks.checkNotNullParameter("setIsShowBonusInfoUseCase", setIsShowBonusInfoUseCase);
    // The initializer takes its dependencies in a different order from the constructor:
    // timeChooseArgs first, then schedulers and eventTracker, then zeroDataFactory before
    // cellsBuilder. Any change to this list must match the initializer's constructor.
    TimeChooseModule$provideTimeChooseViewModel$1 initializer = new TimeChooseModule$provideTimeChooseViewModel$1(timeChooseArgsProvider,
        schedulersProvider, eventTrackerProvider, zeroDataFactoryProvider, cellsBuilderProvider, scheduleInteractorProvider,
        weekFlipperCellBuilderProvider, doctorDescriptionUseCase, isShowBonusInfoUseCase, setIsShowBonusInfoUseCase);
    ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
    // The key is the Kotlin class of TimeChooseViewModel obtained from ReflectionFactoryHolder.
    // The factory built here has this one initializer registered.
    factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(TimeChooseViewModel.class), initializer);
    ViewModelFactory factory = factoryBuilder.build();
    // ViewModelProvider keys the instance by class in the fragment's ViewModelStore. On the first
    // call the factory builds it. Later calls for the same fragment, for example after a
    // configuration change, return the stored instance, and the initializer created above goes
    // unused.
    TimeChooseViewModel viewModel = new ViewModelProvider(fragment, factory).get(TimeChooseViewModel.class);
    AppointmentHelpers.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
