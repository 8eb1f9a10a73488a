/*
 * Turns a DigestUpdatable key into the hex text of its SHA-256 digest, caching results in an
 * LruCache built with 1000. Digests are borrowed from a pool of 10 filled by MessageDigestFactory
 * and always returned in a finally block. The hex text is built in the shared Util.DIGEST_CHARS
 * buffer under that buffer's lock.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * Generates a safe key for a given {@link DigestUpdatable}, which can then be used as a cache key.
 */
public final class SafeKeyGenerator {
  public final LruCache<DigestUpdatable, String> safeKeyCache = new LruCache<>(1000L);
  public final FactoryPools.Pool digestPool =
      FactoryPools.threadSafe(
          10,
          new MessageDigestFactory());

  /**
   * Cache reads and writes each lock the cache, but the digest is computed outside the lock, so
   * two threads may compute the same key at once and store identical strings.
   */
  public final String getSafeKey(DigestUpdatable key) {
    String safeKey;
    synchronized (safeKeyCache) {
      safeKey = safeKeyCache.get(key);
    }
    if (safeKey == null) {
      safeKey = calculateHexDigest(key);
    }
    synchronized (safeKeyCache) {
      safeKeyCache.put(key, safeKey);
    }
    return safeKey;
  }

  public final String calculateHexDigest(DigestUpdatable key) {
    Object acquired = digestPool.acquire();
    Preconditions.checkNotNull(acquired);
    MessageDigestHolder messageDigestHolder = (MessageDigestHolder) acquired;
    String safeKey;
    try {
      key.updateDigest(messageDigestHolder.digest);
      // calling digest() will cause the hasher to be reset
      byte[] bytes = messageDigestHolder.digest.digest();
      // the shared character buffer is reused for every conversion
      char[] hexChars = Util.DIGEST_CHARS;
      synchronized (hexChars) {
        for (int i = 0; i < bytes.length; i++) {
          // Masking turns a signed byte into 0 to 255: byte 0xAB, which is -85, becomes 171,
          // giving hex digit indices 10 and 11.
          int value = bytes[i] & 0xff;
          int index = i * 2;
          char[] hexDigits = Util.HEX_DIGITS;
          hexChars[index] = hexDigits[value >>> 4];
          hexChars[index + 1] = hexDigits[value & 0xf];
        }
        // The String constructor copies the buffer, so the result stays valid after the lock is
        // released.
        safeKey = new String(hexChars);
      }
    } finally {
      // Releasing in finally returns the digest to the pool even when updateDigest throws.
      digestPool.release(messageDigestHolder);
    }
    return safeKey;
  }

  /**
   * Pool element that pairs one MessageDigest with the verifier returned by getHashBuilder.
   */
  public static final class MessageDigestHolder implements FactoryPools.Poolable {
    public final StateVerifier.DefaultVerifier hashBuilder = new StateVerifier.DefaultVerifier();
    public final MessageDigest digest;

    public MessageDigestHolder(MessageDigest digest) {
      this.digest = digest;
    }

    @Override
    public final StateVerifier.DefaultVerifier getHashBuilder() {
      return hashBuilder;
    }
  }
}
