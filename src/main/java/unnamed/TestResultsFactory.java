/*
 * Provider that builds a new object on every get call, and kind chooses what it builds. Kind 0
 * takes a deposit mapper and a deposit API service from its two providers and returns a
 * DepositsProvider. Any other kind takes the lifestyle and emotional-state answer services and
 * returns a TestAnswersRepository. The inner providers are resolved only at get time, not at
 * construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.data.payments.api.services.DepositApiService;
import ru.syrivel.lk.data.tests.api.services.EmotionalStateTestSelectedAnswersApiService;
import ru.syrivel.lk.data.tests.api.services.LifestyleTestSelectedAnswersApiService;

public final class TestResultsFactory implements Provider2 {
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;
    public final int kind;
    public final CoreUtils owner;

    /**
     * The first and second providers must return the types that the chosen branch casts to, in
     * that order, or get throws ClassCastException.
     */
    public TestResultsFactory(CoreUtils coreUtils, Provider3 firstProvider, Provider3 secondProvider, int kind) {
        this.kind = kind;
        this.owner = coreUtils;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        CoreUtils coreUtils = this.owner;
        Provider3 secondProvider = this.secondProvider;
        Provider3 firstProvider = this.firstProvider;
        switch (kind) {
            case 0:
                DepositListMapper depositListMapper = (DepositListMapper) firstProvider.get();
                DepositApiService service = (DepositApiService) secondProvider.get();
                // getClass serves only as a null check on the owner and throws
                // NullPointerException if it is null.
                coreUtils.getClass();
                // A null from either provider is rejected here, and the exception message carries
                // the parameter name.
                Intrinsics.checkNotNullParameter(depositListMapper, "depositResponseMapper");
                Intrinsics.checkNotNullParameter(service, "apiService");
                return new DepositsProvider(service, depositListMapper);
            default:
                LifestyleTestSelectedAnswersApiService service2 = (LifestyleTestSelectedAnswersApiService) firstProvider.get();
                EmotionalStateTestSelectedAnswersApiService apiService = (EmotionalStateTestSelectedAnswersApiService) secondProvider.get();
                coreUtils.getClass();
                // This branch makes the same null checks for the two answer services before
                // building the repository.
                Intrinsics.checkNotNullParameter(service2, "lifestyleTestSelectedAnswersApiService");
                Intrinsics.checkNotNullParameter(apiService, "emotionalStateTestSelectedAnswersApiService");
                return new TestAnswersRepository(service2, apiService);
        }
    }
}
