// Stand-in for binaryprefs (com.github.yandextaxitech:binaryprefs), not served by any registry: a failed encryption or decryption.
package com.ironz.binaryprefs.exception;

public final class EncryptionException extends RuntimeException {
    public EncryptionException(String message) {
        super(message);
    }

    public EncryptionException(Throwable cause) {
        super(cause);
    }
}
