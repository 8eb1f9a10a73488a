/*
 * A callback registry entry that keeps the sign-in hub activity it was created for and adds no
 * methods of its own.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInHubCallback implements CallbackRegistry.Callback {
    public final SignInHubActivity activity;

    public SignInHubCallback(SignInHubActivity Activity) {
        activity = Activity;
    }
}
