/*
 * Base Play services client tied to one shared SmsRetriever API descriptor. That descriptor is
 * built once, in the static initializer, from a new client key and a GoogleClientFactory. Every
 * instance uses it with no options and default settings.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public abstract class SmsRetrieverClient
        extends GoogleApi<Api.ApiOptions.NoOptions> {
    public static final Api<Api.ApiOptions.NoOptions> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        GoogleClientFactory clientFactory = new GoogleClientFactory();
        API =
                new Api<>(
                        "SmsRetriever.API", clientFactory, clientKey);
    }

    public SmsRetrieverClient(Context context) {
        super(context, API, Api.ApiOptions.NO_OPTIONS,
                GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
