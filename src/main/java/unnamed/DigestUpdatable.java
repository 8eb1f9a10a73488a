/*
 * Contract for values that write themselves into a MessageDigest and declare equals and hashCode.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestUpdatable {
    public static final Charset utf8Charset = Charset.forName("UTF-8");

    @Override
    boolean equals(Object obj);

    int hashCode();

    void updateDigest(MessageDigest messageDigest);
}
