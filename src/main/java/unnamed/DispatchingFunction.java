/*
 * Implements one RxJava Function whose work depends on the integer $id$ given at construction,
 * with f$0 holding the object that this case uses. Each apply call casts f$0 and the input to the
 * types that case expects, then delegates: it adapts a Retrofit response, calls login or
 * registrationStep1, maps a payment response, or turns a pin code string into a PinCodeState.
 */
package unnamed;

import ru.syrivel.lk.data.auth.login.api.services.LoginApiService;

public final class DispatchingFunction
        implements io.reactivex.functions.Function {
    public final int $id$;
    public final Object f$0;

    public DispatchingFunction(int i, Object obj) {
        this.$id$ = i;
        this.f$0 = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.$id$) {
            case 1:
                return ((AppointmentLimitErrorConverter) this.f$0).adaptResponse((retrofit2.Response) obj);
            case 2:
                return ((LoginApiService) this.f$0).login((AuthRequest) obj);
            case 3:
                RegistrationRepository this$02 = (RegistrationRepository) this.f$0;
                PersonProfile body = (PersonProfile) obj;
                NullChecks.checkParameterNotNull("this$0", this$02);
                NullChecks.checkParameterNotNull("body", body);
                return this$02.getApiService().registrationStep1(body);
            case 5:
                return ((PaymentMapper) this.f$0).apply((retrofit2.Response) obj);
            // Cases 0 (AppointmentLoader), 4 (AppointmentDiscountMapper), 7 (EhrBadgeSources)
            // and the old default (BadgeInteractor) are left out: their hosts are missing or other
            // versions. Any other id lands on case 6.
            default:
            case 6:
                PinCodeRepository this$05 = (PinCodeRepository) this.f$0;
                String pinCode = (String) obj;
                // Calling getClass throws a NullPointerException here when f$0 is null, before the
                // pin code is used.
                this$05.getClass();
                // An empty string yields the shared EmptyPinCodeState singleton, while a value
                // such as "1234" yields a new EncodedPinCodeState built from it.
                if (pinCode.length() == 0) {
                    return PinCodeState.EmptyPinCodeState.INSTANCE;
                }
                return new PinCodeState.EncodedPinCodeState(pinCode);
        }
    }
}
