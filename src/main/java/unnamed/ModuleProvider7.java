/*
 * Dependency-injection provider that builds one of nine kinds of object from a single upstream
 * Provider3, chosen by kind. Most branches wrap the dependency in a new converter, repository,
 * processor or use case; kind 3 passes the dependency through unchanged; kind 4 creates a
 * DoctorsApiService from the module and a RetrofitClient; kind 7 pulls dialog arguments from a
 * fragment. Each get call asks the dependency again, so whether instances are reused depends on
 * that provider.
 */
package unnamed;

import android.content.Context;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.data.doctors.api.service.DoctorsApiService;
import ru.syrivel.lk.domain.apptext.AppTextProvider;
import ru.syrivel.lk.referrals.survey.args.ReferralSurveyDialogArguments;
import ru.syrivel.lk.referrals.survey.di.ReferralSurveyModule$provideArguments$$inlined$getArgs$1;
import ru.syrivel.lk.referrals.survey.view.ReferralSurveyDialogFragment;

public final class ModuleProvider7 implements Provider2 {
    public final int kind;
    public final Object module;
    /**
     * The object it provides must match the type the branch for kind casts it to, or get throws
     * ClassCastException.
     */
    public final Provider3 dependency;

    public ModuleProvider7(Object module, Provider3 dependency, int kind) {
        this.kind = kind;
        this.module = module;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        // Any kind outside 0 to 7, including negative ones, falls to the default branch.
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.dependency.get();
                return new UriFileConverter(context);
            }
            case 1: {
                DataGateway gateway = (DataGateway) this.dependency.get();
                return new DataGatewayRepository(gateway);
            }
            case 2: {
                GetAppTextUseCase getAppTextUseCase = (GetAppTextUseCase) this.dependency.get();
                return new AppTextProvider(getAppTextUseCase);
            }
            case 3:
                return (AppEventBus) this.dependency.get();
            case 4: {
                // module must be a DoctorsApiModule for this branch; the factory receives it
                // together with the "retrofit" label and the client taken from dependency.
                DoctorsApiService service = (DoctorsApiService) ApiServiceFactory.create((DoctorsApiModule) this.module,
                        "retrofit", (RetrofitClient) this.dependency.get(), DoctorsApiService.class);
                ProvisionChecks.requireProvided(service);
                return service;
            }
            case 5: {
                UriFileConverter uriFileConverter = (UriFileConverter) this.dependency.get();
                return new AttachmentProcessor(uriFileConverter);
            }
            case 6: {
                InfoGateway gateway = (InfoGateway) this.dependency.get();
                return new InfoRepository(gateway);
            }
            case 7: {
                ReferralSurveyDialogFragment fragment = (ReferralSurveyDialogFragment) this.dependency.get();
                // Arguments are read lazily from the fragment and resolved at once
                ReferralSurveyDialogArguments value = (ReferralSurveyDialogArguments) LazyKt.lazy(LazyThreadSafetyMode.NONE,
                        new ReferralSurveyModule$provideArguments$$inlined$getArgs$1(fragment, fragment)).getValue();
                ProvisionChecks.requireProvided(value);
                return value;
            }
            default: {
                StateControlGateway stateControlGateway = (StateControlGateway) this.dependency.get();
                return new StateControlUseCase(stateControlGateway);
            }
        }
    }
}
