// Stand-in for binaryprefs (com.github.yandextaxitech:binaryprefs), not served by any registry: AES/CBC encryption of the
// stored values, done by the first commit's copy of its cipher (unnamed.AesCipher).
package com.ironz.binaryprefs.encryption;

import unnamed.AesCipher;

public final class AesValueEncryption implements ValueEncryption {
    private final AesCipher cipher;

    /** Both arrays must be 16 bytes. */
    public AesValueEncryption(byte[] secretKey, byte[] initialVector) {
        cipher = new AesCipher(secretKey, initialVector);
    }

    @Override
    public byte[] encrypt(byte[] bytes) {
        return cipher.encrypt(bytes);
    }

    @Override
    public byte[] decrypt(byte[] bytes) {
        return cipher.decrypt(bytes);
    }
}
