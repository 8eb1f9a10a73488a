// Stand-in for binaryprefs (com.github.yandextaxitech:binaryprefs), not served by any registry: turns preference keys into file names and back.
package com.ironz.binaryprefs.encryption;

public interface KeyEncryption {
    String encrypt(String name);

    String decrypt(String name);
}
