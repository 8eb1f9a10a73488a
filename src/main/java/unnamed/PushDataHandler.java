/*
 * An RxJava consumer that takes the user's authorization flag and reports push-notification data
 * from the stored extras bundle. For an authorized user it restores the redirect payload through
 * the subscriber's router. It logs a ReceivedPushEvent when doctor name, message and send date are
 * all present, then tracks the push view for any restored payload. Throwables raised while
 * handling the payload are caught and logged through Timber rather than passed to the stream.
 */
package unnamed;

import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public final class PushDataHandler implements io.reactivex.functions.Consumer {
    public final ViewPushSubscriber subscriber;
    public final Bundle extras;

    public PushDataHandler(ViewPushSubscriber viewPushSubscriber, Bundle bundle) {
        this.subscriber = viewPushSubscriber;
        this.extras = bundle;
    }

    @Override
    public final void accept(Object obj) {
        Boolean authorized = (Boolean) obj;
        ViewPushSubscriber viewPushSubscriber = this.subscriber;
        NullChecks.checkNotNullParameter("this$0", viewPushSubscriber);
        Bundle bundle = this.extras;
        NullChecks.checkNotNullParameter("$extras", bundle);
        NullChecks.checkParameterIsNotNull("isAuthorizedUser", authorized);
        // When the user is not authorized, nothing is read, logged or tracked.
        if (authorized.booleanValue()) {
            try {
                PushRedirectData extractPayload = viewPushSubscriber.router.restoreFirst(bundle);
                // A null payload means there is nothing to report, so both the analytics event and
                // view tracking are skipped.
                if (extractPayload != null) {
                    String doctorName = extractPayload.getDoctorName();
                    String message = extractPayload.getMessage();
                    Date date = extractPayload.getSendDate();
                    ReceivedPushEvent receivedPushEvent;
                    // The analytics event needs all three fields. If any is missing, no event is
                    // logged, but the view is still tracked below.
                    if (doctorName != null && message != null && date != null) {
                        // Locale.US keeps the digits and pattern unlocalized. The timestamp has no
                        // zone and is written in the formatter's default time zone.
                        String formattedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date);
                        NullChecks.checkParameterIsNotNull("SimpleDateFormat(ANALYTI\u2026, Locale.US).format(date)", formattedDate);
                        receivedPushEvent = new ReceivedPushEvent(doctorName, message, formattedDate);
                    } else {
                        receivedPushEvent = null;
                    }
                    if (receivedPushEvent != null) {
                        viewPushSubscriber.logger.log(receivedPushEvent);
                    }
                    viewPushSubscriber.pushHandler.trackPushView(extractPayload);
                }
            } catch (Throwable th) {
                // Logs only when at least one Timber tree is planted.
                if (Timber.treeCount() > 0) {
                    Timber.e(th, "Error during push message data handling");
                }
            }
        }
    }
}
