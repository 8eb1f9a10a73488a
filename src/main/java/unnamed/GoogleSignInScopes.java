/*
 * Exposes one shared SignInApiImpl; class loading also constructs defaults plus profile and email
 * scopes without keeping them.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public final class GoogleSignInScopes {
    public static final SignInApiImpl INSTANCE = new SignInApiImpl();

    static {
        new GoogleSignInDefaults();
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
