/*
 * Packs several small Rx callbacks into one class, and kind chooses which one a call runs. As a
 * Consumer it reports or logs a Throwable. As a Function it builds a socket.io client, wraps
 * dashboard referrals in a state object, or extracts an email from an optional record.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.socket.client.IO;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

import timber.log.Timber;

public final class CallbackAdapter implements Consumer, Function {
    /**
     * Any value other than 0 or 1 takes the default branch in both methods.
     */
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                // Only kind 0 reports the error; every other kind just logs it through Timber.
                CoreUtils.reportUnspecifiedError((Throwable) obj);
                break;
            case 1:
                Timber.e((Throwable) obj);
                break;
            default:
                Timber.e((Throwable) obj);
                break;
        }
    }

    @Override
    public Object apply(Object obj) throws MalformedURLException, URISyntaxException {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter((ContactsState) obj, "serviceInfo");
                // The input is used only for the null check, because the socket target always
                // comes from the default settings; a malformed address throws
                // MalformedURLException.
                URL url = new URL(VoxSettingsModel.Companion.getDEFAULT().getWss());
                String host = url.getProtocol() + "://" + url.getAuthority();
                String url2 = url.toString();
                Intrinsics.checkNotNullExpressionValue(url2, "url.toString()");
                // Socket path is the full URL with the scheme and host stripped
                String path = url2.replace(host, "");
                IO.Options options = new IO.Options();
                options.path = path;
                // forceNew makes socket.io open a separate connection on each call instead of
                // sharing a cached one.
                options.reconnection = true;
                options.forceNew = true;
                return IO.socket(host, options);
            }
            case 1: {
                DashboardReferrals dashboardReferrals = (DashboardReferrals) obj;
                Intrinsics.checkNotNullParameter(dashboardReferrals, "referrals");
                return new ReferralsState.Referrals(dashboardReferrals);
            }
            default: {
                Optional nullableValue = (Optional) obj;
                Intrinsics.checkNotNullParameter(nullableValue, "optionalEhr");
                EhrModel ehrModel = (EhrModel) nullableValue.getValue();
                String email = ehrModel != null ? ehrModel.getEmail() : null;
                // An empty optional and a record without an email both yield an empty string,
                // never null.
                return email != null ? email : "";
            }
        }
    }
}
