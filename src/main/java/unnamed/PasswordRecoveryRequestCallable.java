/*
 * Builds a PasswordRecoveryRequest only when call runs, from a phone number, a new password, a
 * count and an optional EhrId and DateModel. The optional values are unwrapped to a boxed Long and
 * a java.util.Date, each left null when absent, after the phone number and password are passed
 * through null checks.
 */
package unnamed;

import java.util.Date;
import java.util.concurrent.Callable;

import renrerel.kotlin.datetime.model.DateModel;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class PasswordRecoveryRequestCallable implements Callable {

	public final EhrId ehrId;
	public final DateModel date;
	public final String phoneNumber;
	public final int count;
	public final String newPassword;

	public PasswordRecoveryRequestCallable(int count, String phoneNumber, String newPassword, DateModel dateModel, EhrId ehrId) {
		this.ehrId = ehrId;
		this.date = dateModel;
		this.phoneNumber = phoneNumber;
		this.count = count;
		this.newPassword = newPassword;
	}

	/** The constructor as Kotlin callers reach it: EhrId is an inline class, so they pass a marker too. */
	public PasswordRecoveryRequestCallable(int count, String phoneNumber, String newPassword, DateModel dateModel, EhrId ehrId, kotlin.jvm.internal.DefaultConstructorMarker marker) {
		// Delegates unchanged; the marker carries no data.
		this(count, phoneNumber, newPassword, dateModel, ehrId);
	}

	@Override
	public final Object call() {
		String phoneNumber = this.phoneNumber;
		NullChecks.checkNotNullParameter("$phoneNumber", phoneNumber);
		String newPassword = this.newPassword;
		NullChecks.checkNotNullParameter("$newPassword", newPassword);

		EhrId ehrId = this.ehrId;
		// A null id stays null rather than becoming zero; an id whose value is 42 is passed as
		// Long 42.
		Long ehrIdValue = ehrId != null ? Long.valueOf(ehrId.getValue()) : null;
		DateModel dateModel = this.date;
		// A null DateModel likewise yields a null Date.
		Date date = dateModel != null ? dateModel.getDate() : null;

		// The argument order differs from the constructor: count goes fourth, boxed, and the new
		// password last.
		return new PasswordRecoveryRequest(phoneNumber, ehrIdValue, date, Integer.valueOf(count), newPassword);
	}
}
