// Stand-in for binaryprefs (com.github.yandextaxitech:binaryprefs), not served by any registry: a failed file operation.
package com.ironz.binaryprefs.exception;

public final class FileOperationException extends RuntimeException {
    public FileOperationException(String message) {
        super(message);
    }

    public FileOperationException(Throwable cause) {
        super(cause);
    }
}
