/*
 * Authenticator that gives the stored username and password only to proxy challenges. For any
 * other requestor type it returns null, so no credentials are offered.
 */
package unnamed;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public final class ProxyAuthenticator extends Authenticator {
    public final String username;
    public final String password;

    public ProxyAuthenticator(String str, String str2) {
        this.username = str;
        this.password = str2;
    }

    @Override
    public final PasswordAuthentication getPasswordAuthentication() {
        if (getRequestorType() == Authenticator.RequestorType.PROXY) {
            // A new char array is built from the stored password string on each call.
            char[] charArray = this.password.toCharArray();
            String str = this.username;
            return new PasswordAuthentication(str, charArray);
        }
        return null;
    }
}
