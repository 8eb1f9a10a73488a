/*
 * Provider that builds one of two dependencies, chosen by caseId at construction. Case 0 builds a
 * MessageRepositoryImpl from a mapper, an API service and a sending mapper, and any other value
 * builds a TimedAutoRefresh. The arg field is cast to a different type in each case and is only
 * null-checked. Each get call pulls fresh values from the providers and returns a new object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.data.faq.api.service.FaqApiService;
import ru.syrivel.lk.payments.detail.view.PaymentsInvoiceDetailArguments;

public final class SwitchSupplier implements Provider2 {
    public final int caseId;
    public final Object arg;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;
    public final Provider3 thirdProvider;

    public SwitchSupplier(Object arg, Provider3 firstProvider, Provider3 secondProvider, Provider3 thirdProvider, int i) {
        this.caseId = i;
        this.arg = arg;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        int z = this.caseId;
        Provider3 provider3 = this.thirdProvider;
        Provider3 provider32 = this.secondProvider;
        Provider3 provider33 = this.firstProvider;
        Object obj = this.arg;
        // caseId selects which dependency is built.
        switch (z) {
            case 0:
                CoreUtils coreUtils = (CoreUtils) obj;
                // All three providers are read before any null check, so a null value fails only
                // after every get has run.
                MessageTypeMapper messageTypeMapper = (MessageTypeMapper) provider33.get();
                FaqApiService faqApiService = (FaqApiService) provider32.get();
                MessageSendingMapper messageSendingMapper = (MessageSendingMapper) provider3.get();
                coreUtils.getClass();
                Intrinsics.checkNotNullParameter(messageTypeMapper, "mapper");
                Intrinsics.checkNotNullParameter(faqApiService, "apiService");
                Intrinsics.checkNotNullParameter(messageSendingMapper, "sendingMapper");
                return new MessageRepositoryImpl(faqApiService, messageTypeMapper, messageSendingMapper);
            // Any caseId other than 0 lands here, negatives included.
            default:
                AppointmentKind appointmentKind = (AppointmentKind) obj;
                AppointmentSourceProvider appointmentSourceProvider = (AppointmentSourceProvider) provider33.get();
                ToggleState toggleState = (ToggleState) provider32.get();
                appointmentKind.getClass();
                Intrinsics.checkNotNullParameter(appointmentSourceProvider, "schedulers");
                Intrinsics.checkNotNullParameter(toggleState, "connectionChecker");
                // This checks the third provider itself; its value is fetched only when the object
                // is constructed below.
                Intrinsics.checkNotNullParameter(provider3, "args");
                // The flag is inverted: bonusApplied true passes false, and false passes true.
                return new TimedAutoRefresh(appointmentSourceProvider, toggleState, !((PaymentsInvoiceDetailArguments) provider3.get()).bonusApplied);
        }
    }
}
