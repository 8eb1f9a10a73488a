/*
 * Works as a multi-purpose dependency factory in which the index fixed at construction chooses the
 * branch that get runs. Each branch reads one dependency from the provider, casts the module to
 * its expected type and null-checks the dependency. It then returns the dependency as is, wraps it
 * in a new object, or resolves fragment arguments from it. A module or provider of the wrong type
 * for the index makes the cast throw ClassCastException.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.syrivel.lk.faq.sections.arguments.FaqArguments;
import ru.syrivel.lk.faq.sections.di.FaqModule$provideFaqArguments$$inlined$getArgs$1;
import ru.syrivel.lk.faq.sections.view.FaqFragment;

public final class ProviderFactory8 implements ValueFactory {
    /**
     * Values 0 to 3 choose named cases, and any other value runs the default branch.
     */
    public final int index;
    public final Object module;
    public final ValueSource provider;

    public ProviderFactory8(Object module, ValueSource provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                FormatHelper formatHelper = (FormatHelper) this.module;
                BufferedPublisher publisher = (BufferedPublisher) this.provider.get();
                // Calling getClass on a null module throws NullPointerException before the
                // provided value is used.
                formatHelper.getClass();
                NullChecks.checkNotNullParameter("eventBus", publisher);
                // Returns the provided publisher itself rather than building a wrapper around it.
                return publisher;
            case 1:
                CoreUtils coreUtils = (CoreUtils) this.module;
                CellViewState state = (CellViewState) this.provider.get();
                coreUtils.getClass();
                NullChecks.checkNotNullParameter("storage", state);
                return new SessionCounterDelegate(state);
            case 2:
                AppointmentOptionalMapper appointmentOptionalMapper = (AppointmentOptionalMapper) this.module;
                FaqFragment faqFragment = (FaqFragment) this.provider.get();
                appointmentOptionalMapper.getClass();
                NullChecks.checkNotNullParameter("fragment", faqFragment);
                FaqModule$provideFaqArguments$$inlined$getArgs$1 argsInitializer = new FaqModule$provideFaqArguments$$inlined$getArgs$1(faqFragment, faqFragment);
                LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
                // The lazy holder is read immediately, so the FAQ arguments are resolved from the
                // fragment during this call.
                FaqArguments value = (FaqArguments) LazyKt.lazy(mode, argsInitializer).getValue();
                AppointmentHelpers.checkProvidesNonNull(value);
                return value;
            case 3:
                FragmentUtils2 fragmentUtils = (FragmentUtils2) this.module;
                EventTracker eventTracker = (EventTracker) this.provider.get();
                fragmentUtils.getClass();
                NullChecks.checkNotNullParameter("eventTracker", eventTracker);
                return new DataHolder4(eventTracker);
            // Reached for every index outside 0 to 3, and builds a StateHolder2 around the
            // provided state reference.
            default:
                ImageRequester imageRequester = (ImageRequester) this.module;
                ChatStateRef chatStateRef = (ChatStateRef) this.provider.get();
                imageRequester.getClass();
                NullChecks.checkNotNullParameter("gateway", chatStateRef);
                return new StateHolder2(chatStateRef);
        }
    }
}
