package unnamed;

import io.reactivex.functions.Consumer;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

import timber.log.Timber;

/**
 * kind picks the branch in both accept and apply, and callers must pair it with the matching input
 * type.
 */
public final class CallbackAdapter implements Consumer, Function2 {
    public final int kind;

    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                CoreUtils.reportUnspecifiedError((Throwable) obj);
                break;
            case 1:
                // Cases 1 and default behave the same.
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
                // The contacts state is only passed to this call; the URL comes from the default
                // settings instead.
                NullChecks.checkNotNullParameter("serviceInfo", (ContactsState) obj);
                // Throws MalformedURLException if the configured value is not a valid URL.
                URL url = new URL(VoxSettingsModel.DEFAULT.wss);
                String host = url.getProtocol() + "://" + url.getHost();
                String url2 = url.toString();
                NullChecks.checkNotNullExpressionValue("url.toString()", url2);
                // Socket path is the full URL with the scheme and host stripped
                String path = Q2n8mnSLXL4ozNnhxot.D6GCTfKS7CbSrzB(url2, host, "");
                io.socket.client.S0pL2XZBZA4.S0pL2XZBZA4_2 options = new io.socket.client.S0pL2XZBZA4.S0pL2XZBZA4_2();
                options.X3Yl47W6qeLqh = path;
                options.aum4cuEdsXhUXrukbQHtp3 = true;
                options.hD6dDu8oil2N = true;
                return io.socket.client.S0pL2XZBZA4.iWxGtQnFK3Ejj4XQu0(host, options);
            }
            case 1: {
                DashboardReferrals dashboardReferrals = (DashboardReferrals) obj;
                NullChecks.checkNotNullParameter("referrals", dashboardReferrals);
                return new ReferralsState.Referrals(dashboardReferrals);
            }
            default: {
                NullableValue nullableValue = (NullableValue) obj;
                NullChecks.checkNotNullParameter("optionalEhr", nullableValue);
                EhrModel ehrModel = (EhrModel) nullableValue.value;
                // A missing EHR and a missing email both yield an empty string, never null.
                String email = ehrModel != null ? ehrModel.getEmail() : null;
                return email != null ? email : "";
            }
        }
    }
}
