/*
 * Captures the recovery inputs in public final fields, so a deferred call() can build the request
 * later.
 */
package unnamed;

import java.util.concurrent.Callable;

import renrerel.kotlin.datetime.model.DateModel;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class SaveDecisionCallable implements Callable {
    public final int smsCode;
    public final String phoneNumber;
    public final String newPassword;
    public final DateModel date;
    public final EhrId ehrId;

    /**
     * Holds the inputs of the password recovery's new password (step 3); call() builds its request.
     */
    public SaveDecisionCallable(int smsCode, String phoneNumber, String newPassword, DateModel date, EhrId ehrId) {
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
        this.newPassword = newPassword;
        this.date = date;
        this.ehrId = ehrId;
    }

    @Override
    public final Object call() {
        // The arguments are passed in a different order from the fields: phone, EHR id value,
        // date, SMS code, then password. ehrId and date must be non-null here, or call() throws
        // NullPointerException.
        return new PasswordRecoveryRequest(phoneNumber, ehrId.getValue(), date.getDate(), smsCode, newPassword);
    }
}
