/*
 * Callable that captures a phone number, an optional date and an optional EhrId, and on call
 * builds a PasswordRecoveryRequest from them.
 */
package unnamed;

import java.util.Date;
import java.util.concurrent.Callable;

import renrerel.kotlin.datetime.model.DateModel;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class PhoneLookupCallable implements Callable {
    public final EhrId ehrId;
    public final DateModel date;
    public final String phoneNumber;

    public PhoneLookupCallable(String phoneNumber, DateModel date, EhrId ehrId) {
        this.ehrId = ehrId;
        this.date = date;
        this.phoneNumber = phoneNumber;
    }

    /** The constructor as Kotlin callers reach it: EhrId is an inline class, so they pass a marker too. */
    public PhoneLookupCallable(String phoneNumber, DateModel date, EhrId ehrId, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(phoneNumber, date, ehrId);
    }

    @Override
    public final Object call() {
        String phone = this.phoneNumber;
        NullChecks.checkNotNullParameter("$phoneNumber", phone);
        EhrId id = this.ehrId;
        Long ehrIdLong = id != null ? id.getValue() : null;
        DateModel dateModel = this.date;
        java.util.Date date = dateModel != null ? dateModel.getDate() : null;
        // The constant 24 and the trailing null are passed on as they stand.
        return new PasswordRecoveryRequest(phone, ehrIdLong, date, 24, null);
    }
}
