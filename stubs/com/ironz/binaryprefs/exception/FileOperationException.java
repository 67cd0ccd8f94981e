// Stand-in for com.ironz.binaryprefs.exception.FileOperationException (binaryprefs is not served).
package com.ironz.binaryprefs.exception;

public class FileOperationException extends RuntimeException {
    public FileOperationException(Throwable cause) {
        super(cause);
    }

    public FileOperationException(String message) {
        super(message);
    }
}
