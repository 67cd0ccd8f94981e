/*
 * Makes a wrapped InputStream usable where a FileInputStream is expected. The superclass is built
 * on the given file descriptor, but the overridden read, skip, available, mark, reset and close
 * methods all forward to the wrapped stream, and getChannel refuses channel access.
 */
package app.crypto2;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public final class EncryptedFileInputStream extends FileInputStream {
    public final InputStream delegate;

    public EncryptedFileInputStream(FileDescriptor fdesc, InputStream delegate) {
        // The descriptor only satisfies the superclass constructor; none of the overridden methods
        // read from it.
        super(fdesc);
        this.delegate = delegate;
    }

    @Override
    public int read() throws IOException {
        return this.delegate.read();
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return this.delegate.read(buffer);
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        // End of stream, offset checks and the count returned all come from the wrapped stream.
        return this.delegate.read(buffer, byteOffset, byteCount);
    }

    @Override
    public int available() throws IOException {
        return this.delegate.available();
    }

    @Override
    public void close() throws IOException {
        // Only the wrapped stream is closed; the superclass close is not called.
        this.delegate.close();
    }

    @Override
    public FileChannel getChannel() {
        // Channel access is not supported; all reads go through the wrapped stream.
        throw new UnsupportedOperationException("For encrypted files, please open the relevant " +
                "FileInput/FileOutputStream.");
    }

    @Override
    public synchronized void mark(int readlimit) {
        this.delegate.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return this.delegate.markSupported();
    }

    @Override
    public synchronized void reset() throws IOException {
        this.delegate.reset();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return this.delegate.skip(byteCount);
    }
}
