/*
 * Builds one of six dependency objects on demand, choosing the branch by switchId. Each branch
 * casts target to a module type and takes its single input from delegateProvider. It checks that
 * input, then either reads fragment arguments or builds a new object around it. Nothing is cached,
 * so every get() call asks delegateProvider again.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.schedule.di.ScheduleModule$provideScheduleArgs$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment;
import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments;
import ru.syrivel.lk.common.medicalinfo.survey.MedicalInfoSurveyDialogArguments;
import ru.syrivel.lk.common.medicalinfo.survey.di.MedicalInfoSurveyModule$provideArgs$$inlined$getArgs$1;
import ru.syrivel.lk.common.medicalinfo.survey.view.MedicalInfoSurveyDialogFragment;
import ru.syrivel.lk.domain.featuretoggles.usecases.IsRegistrationEnabledUseCase;

public final class ModuleSwitchingProvider implements Provider2 {
  /**
   * Supplies the chosen branch's single input; what it returns must match the type that branch
   * casts to.
   */
  public final Provider3 delegateProvider;
  /**
   * 0 through 4 select specific branches and any other value falls to the default; target must
   * have the module type that branch casts to, or get() throws ClassCastException.
   */
  public final int switchId;
  public final Object target;

  public ModuleSwitchingProvider(Object target, Provider3 delegateProvider, int switchId) {
      this.switchId = switchId;
      this.target = target;
      this.delegateProvider = delegateProvider;
  }

  @Override
  public final Object get() {
      switch (this.switchId) {
          case 0:
              CardViewDelegate module = (CardViewDelegate) this.target;
              ScheduleFragment fragment = (ScheduleFragment) this.delegateProvider.get();
              // getClass() throws NullPointerException if target is null, so a missing module
              // fails at this point.
              module.getClass();
              NullChecks.checkNotNullParameter("fragment", fragment);
              // The lazy uses LazyThreadSafetyMode.NONE, so it takes no lock, and getValue() runs
              // the getter at once; the lazy is dropped after this call, so the arguments are read
              // afresh each time.
              ScheduleArguments arguments = (ScheduleArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new ScheduleModule$provideScheduleArgs$$inlined$getArgs$1(fragment, fragment)).getValue();
              AppointmentHelpers.checkNotNull(arguments);
              return arguments;
          case 1:
              ViewHelpers2 module2 = (ViewHelpers2) this.target;
              ResourceProvider resourcesManager = (ResourceProvider) this.delegateProvider.get();
              module2.getClass();
              NullChecks.checkNotNullParameter("resourcesManager", resourcesManager);
              // Cases 1 to 3 and the default wrap their input in a new object on every call.
              return new DiagnosticsSearchCellsBuilder(resourcesManager);
          case 2:
              FragmentUtilsKt module3 = (FragmentUtilsKt) this.target;
              FeatureTogglesHolder getFeatureTogglesUseCase = (FeatureTogglesHolder) this.delegateProvider.get();
              module3.getClass();
              NullChecks.checkNotNullParameter("getFeatureTogglesUseCase", getFeatureTogglesUseCase);
              return new IsRegistrationEnabledUseCase(getFeatureTogglesUseCase);
          case 3:
              ColorSpaceUtils module4 = (ColorSpaceUtils) this.target;
              SettingsStore preferencesAdapter = (SettingsStore) this.delegateProvider.get();
              module4.getClass();
              NullChecks.checkNotNullParameter("preferencesAdapter", preferencesAdapter);
              return new LocationPermissionPrefs(preferencesAdapter);
          case 4:
              ViewReflector module5 = (ViewReflector) this.target;
              MedicalInfoSurveyDialogFragment fragment2 = (MedicalInfoSurveyDialogFragment) this.delegateProvider.get();
              module5.getClass();
              NullChecks.checkNotNullParameter("fragment", fragment2);
              MedicalInfoSurveyDialogArguments arguments2 = (MedicalInfoSurveyDialogArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new MedicalInfoSurveyModule$provideArgs$$inlined$getArgs$1(fragment2, fragment2)).getValue();
              AppointmentHelpers.checkNotNull(arguments2);
              return arguments2;
          // Reached for every switchId outside 0 to 4, e.g. 5 or -1.
          default:
              AnimatorListener module6 = (AnimatorListener) this.target;
              PinAuthRepository dashboardGateway = (PinAuthRepository) this.delegateProvider.get();
              module6.getClass();
              NullChecks.checkNotNullParameter("dashboardGateway", dashboardGateway);
              return new ConversationHolder(dashboardGateway);
      }
  }
}
