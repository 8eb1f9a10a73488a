/*
 * Pool factory that builds SHA-256 digest holders; a missing algorithm is rethrown as an unchecked
 * RuntimeException.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MessageDigestFactory implements FactoryPools.Factory {
	@Override
	public final Object create() {
		try {
			return new SafeKeyGenerator.MessageDigestHolder(MessageDigest.getInstance("SHA-256"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
}
