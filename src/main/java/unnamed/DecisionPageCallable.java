package unnamed;

import java.util.concurrent.Callable;

import renrerel.kotlin.datetime.model.DateModel;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class DecisionPageCallable implements Callable {
    public final int smsCode;
    public final String phoneNumber;
    public final DateModel date;
    public final EhrId ehrId;

    /**
     * Holds the inputs of the password recovery SMS code check (step 2); call() builds its request.
     */
    public DecisionPageCallable(int smsCode, String phoneNumber, DateModel date, EhrId ehrId) {
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
        this.date = date;
        this.ehrId = ehrId;
    }

    /** The constructor as Kotlin callers reach it: EhrId is an inline class, so they pass a marker too. */
    public DecisionPageCallable(int smsCode, String phoneNumber, DateModel date, EhrId ehrId, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(smsCode, phoneNumber, date, ehrId);
    }

    @Override
    public final Object call() {
        // ehrId and date are optional, as in PhoneLookupCallable: a null one becomes null in the request.
        return new PasswordRecoveryRequest(phoneNumber, ehrId != null ? Long.valueOf(ehrId.getValue()) : null,
                date != null ? date.getDate() : null, smsCode, null);
    }
}
