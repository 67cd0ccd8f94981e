/*
 * Makes a wrapped OutputStream usable where a FileOutputStream is expected. The superclass holds
 * the given descriptor, but the overridden write, flush and close methods forward to the wrapped
 * stream, and getChannel refuses channel access.
 */
package app.crypto2;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public final class EncryptedFileOutputStream extends FileOutputStream {
    public final OutputStream delegate;

    public EncryptedFileOutputStream(FileDescriptor fdesc, OutputStream delegate) {
        // The descriptor only satisfies the superclass constructor; bytes never reach it through
        // these overrides.
        super(fdesc);
        this.delegate = delegate;
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        this.delegate.write(buffer);
    }

    @Override
    public void write(int oneByte) throws IOException {
        this.delegate.write(oneByte);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        this.delegate.write(buffer, offset, count);
    }

    @Override
    public void close() throws IOException {
        // Only the wrapped stream is closed; the superclass close is not called.
        this.delegate.close();
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public FileChannel getChannel() {
        // Channel access is not supported; all writes go through the wrapped stream.
        throw new UnsupportedOperationException("For encrypted files, please open the relevant " +
                "FileInput/FileOutputStream.");
    }

}
