/*
 * Builds one of eight objects, chosen by switchId, from a module object and one value taken from
 * the wrapped provider. Each case casts the module, fetches its dependency with provider.get(),
 * null-checks the dependency under a parameter name, then creates the result. The module is used
 * only for a null check through getClass. Nothing is cached here, so each call repeats the work of
 * its case.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;
import ru.syrivel.lk.appointments.make.services.diagnostics.search.di.DiagnosticsTypesSearchModule$provideDoctorsArgs$$inlined$getArgs$1;
import ru.syrivel.lk.appointments.make.services.diagnostics.search.view.DiagnosticsTypesSearchFragment;
import ru.syrivel.lk.auth.password.change.di.PasswordChangeModule;
import ru.syrivel.lk.auth.password.temp.di.TempPasswordChangeModule;

public final class SwitchingProvider8 implements InstanceProvider {
   public final Object module;

   /**
    * Values 0 to 6 each select one binding, and any other value falls to the default case.
    */
   public final int switchId;

   /**
    * Supplies the single dependency that each case uses. Its type must match the cast in the
    * chosen case, or get throws ClassCastException.
    */
   public final DependencyProvider provider;

   public SwitchingProvider8(Object module, DependencyProvider provider, int switchId) {
      this.switchId = switchId;
      this.module = module;
      this.provider = provider;
   }

   @Override public final Object get() {
      switch(this.switchId) {
         case 0:  {
            ViewHelpers2 instance = (ViewHelpers2) module;
            DiagnosticsTypesSearchFragment fragment = (DiagnosticsTypesSearchFragment) provider.get();
            // getClass is called only so that a null module throws.
            instance.getClass();
            ParameterChecks.checkNotNullParameter("fragment", fragment);
            // The lazy is built with no locking and read at once, so it acts as a direct call of
            // the getArgs helper on the fragment.
            ChooseDoctorArguments result = (ChooseDoctorArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE, new DiagnosticsTypesSearchModule$provideDoctorsArgs$$inlined$getArgs$1(fragment, fragment)).getValue();
            AppointmentHelpers.checkProvidesNonNull(result);
            return result;
         }
         case 1: {
            PasswordChangeModule instance = (PasswordChangeModule) module;
            PasswordGateway passwordGateway = (PasswordGateway) provider.get();
            instance.getClass();
            ParameterChecks.checkNotNullParameter("passwordGateway", passwordGateway);
            return new ValueHolder26(passwordGateway);
        }
         case 2: {
            TempPasswordChangeModule instance = (TempPasswordChangeModule) module;
            ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter) provider.get();
            instance.getClass();
            ParameterChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
            return new ResponseMapper(errorBodyConverter);
        }
         case 3: {
            DownloadModule instance = (DownloadModule) module;
            BooleanHolder storage = (BooleanHolder) provider.get();
            instance.getClass();
            ParameterChecks.checkNotNullParameter("storage", storage);
            return new StorageHolder(storage);
        }
         case 4: {
            ComponentHolder instance = (ComponentHolder) module;
            PreferencesStore preferencesStore = (PreferencesStore) provider.get();
            instance.getClass();
            // The name reported on failure is preferencesAdapter, not the local name.
            ParameterChecks.checkNotNullParameter("preferencesAdapter", preferencesStore);
            return new DebugOnboardingFlags(preferencesStore);
        }
         case 5: {
            ResourcesOwner instance = (ResourcesOwner) module;
            ErrorBodyConverter errorBodyConverter10 = (ErrorBodyConverter) provider.get();
            instance.getClass();
            ParameterChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter10);
            return new BannerResponseMapper(errorBodyConverter10);
        }
         case 6: {
            DashboardStoriesModule instance = (DashboardStoriesModule) module;
            // The value is a PinAuthRepository but is reported as dashboardGateway.
            PinAuthRepository dashboardGateway = (PinAuthRepository) provider.get();
            instance.getClass();
            ParameterChecks.checkNotNullParameter("dashboardGateway", dashboardGateway);
            return new PayloadHolder(dashboardGateway);
        }
         // Any switchId outside 0 to 6 lands here and builds a BoxedPayload from a
         // CheckupRepository.
         default: {
            CommonUtils3 instance = (CommonUtils3) module;
            CheckupRepository paymentsGateway = (CheckupRepository) provider.get();
            instance.getClass();
            ParameterChecks.checkNotNullParameter("paymentsGateway", paymentsGateway);
            return new BoxedPayload(paymentsGateway);
        }
      }
   }
}
