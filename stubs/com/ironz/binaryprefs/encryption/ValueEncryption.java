// Stand-in for binaryprefs (com.github.yandextaxitech:binaryprefs), not served by any registry: encrypts stored values.
package com.ironz.binaryprefs.encryption;

public interface ValueEncryption {
    byte[] encrypt(byte[] bytes);

    byte[] decrypt(byte[] bytes);
}
