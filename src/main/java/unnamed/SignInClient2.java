/*
 * Builds a Google Sign-In service client. The constructor derives the sign-in options from the
 * caller's options or from defaults, sets a fresh random value on the builder and adds the client
 * settings' required scopes. The overrides tell the base client which service descriptor, start
 * action and minimum version to bind with.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class SignInClient2 extends GmsServiceClient
{
    public final GoogleSignInOptions signInOptions;

    public SignInClient2(final Context context, final Looper looper, final ClientSettings clientSettings, final GoogleSignInOptions options, final com.google.android.gms.common.api.SkGhdaWEKaWfcqtwESGtUicNna.S0pL2XZBZA4 connectionCallbacks, final com.google.android.gms.common.api.SkGhdaWEKaWfcqtwESGtUicNna.J44KRH0nZ2CA768UcJxQf connectionFailedListener) {
        super(context, looper, 91, clientSettings, connectionCallbacks, connectionFailedListener);
        GoogleSignInOptions.Builder builder;
        // Null options fall back to a default builder; otherwise the given options are copied into
        // a builder so they can be extended.
        if (options != null) {
            builder = new GoogleSignInOptions.Builder(options);
        }
        else {
            builder = new GoogleSignInOptions.Builder();
        }
        // Each client gets 16 fresh random bytes, Base64-encoded with flags 11, so two instances
        // normally carry different values.
        final byte[] array = new byte[16];
        RandomHolder.random.nextBytes(array);
        builder.YRCqs4nyxZgF = Base64.encodeToString(array, 11);
        final Set<Scope> requiredScopes = clientSettings.requiredScopes;
        // Each required scope is added to the builder's scope set; because it is a HashSet, scopes
        // already present are not duplicated.
        if (!requiredScopes.isEmpty()) {
            for (final Scope scope : requiredScopes) {
                final Scope[] extraScopes = new Scope[0];
                final HashSet requestedScopes = builder.iWxGtQnFK3Ejj4XQu0;
                requestedScopes.add(scope);
                requestedScopes.addAll(Arrays.asList(extraScopes));
            }
        }
        this.signInOptions = builder.build();
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final IInterface asInterface(final IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        // If the binder is in-process, its local interface is already the proxy and is reused;
        // otherwise the remote binder is wrapped in a new proxy.
        if (queryLocalInterface instanceof SignInServiceProxy) {
            return (SignInServiceProxy)queryLocalInterface;
        }
        return new SignInServiceProxy(binder);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
