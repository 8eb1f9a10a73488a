/*
 * Builds one of two objects from three providers, choosing by the switchId fixed at construction.
 * Each get call asks all three providers for new values and casts them to the types the chosen
 * branch needs.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.appointments.make.success.screen.arguments.SuccessAppointmentArguments;
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentCellBuilder;

/** Creates one of two objects, chosen by {@code switchId}, from three providers. */
public final class SwitchingFactory implements rkXoThSWNz9VS {
    public final int switchId;
    public final Object module;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;
    public final Provider3 thirdProvider;

    public SwitchingFactory(Object module, Provider3 firstProvider, Provider3 secondProvider, Provider3 thirdProvider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        // Id 0 builds an AnalyzesSearchDelegate, and any other id, not only 1, builds a
        // SuccessAppointmentCellBuilder. The providers must be passed in the order the chosen
        // branch casts them, or the casts throw ClassCastException.
        switch (this.switchId) {
            case 0:
                return new AnalyzesSearchDelegate((RecommendationsPresenter) this.firstProvider.get(), (SearchForAnalyzesUseCase) this.secondProvider.get(), (DateFormatterHolder) this.thirdProvider.get());
            default:
                ResourceProvider resourceProvider = (ResourceProvider) this.firstProvider.get();
                SuccessAppointmentArguments arguments = (SuccessAppointmentArguments) this.secondProvider.get();
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) this.thirdProvider.get();
                // The constructor takes the third provider's formatter first, so argument order
                // differs from provider order.
                return new SuccessAppointmentCellBuilder(dateTimeFormatter, resourceProvider, arguments);
        }
    }
}
