/*
 * Runs as a coroutine body that writes the top-level regular files of the app cache directory into
 * one zip archive at zipPath. invoke builds a fresh copy through create and runs invokeSuspend on
 * it right away. invokeSuspend checks the cache folder, creates the zip file and its parent
 * folders if needed, then streams each file in as an entry named after it. Any failure, checked or
 * not, leaves invokeSuspend unwrapped.
 */
package app.biometric;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.coroutine.LambdaImpl;
import app.coroutine.context.ContinuationHolder;

import kotlin.Unit;

/**
 * Packs every file directly inside the cache directory into the zip file at the given path.
 */
public final class ZipCacheWorker extends LambdaImpl {
    public final Context context;
    public final String zipPath;

    public ZipCacheWorker(Context context, String zipPath, ContinuationHolder continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke takes.
        super(2, continuation);
        this.context = context;
        this.zipPath = zipPath;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs on a fresh copy bound to the given continuation and always returns Unit.
        ZipCacheWorker worker = (ZipCacheWorker) create(scope, (ContinuationHolder) continuation);
        Unit done = Unit.INSTANCE;
        worker.invokeSuspend(done);
        return done;
    }

    @Override
    public final ContinuationHolder create(Object value, ContinuationHolder continuation) {
        // The first argument is ignored; only the continuation differs, so the copy zips the same
        // folder into the same path.
        return new ZipCacheWorker(this.context, this.zipPath, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            String absolutePath = this.context.getCacheDir().getAbsolutePath();
            File file = new File(absolutePath);
            // Fails with IOException before any zip file is created if the cache path is missing
            // or is not a folder.
            if (!file.exists() || !file.isDirectory()) {
                throw new IOException("Folder " + absolutePath + " does't exist or isn't a directory");
            }
            File zipFile = new File(this.zipPath);
            // A file already at zipPath is reused; the FileOutputStream below truncates it, so its
            // old contents are replaced.
            if (!zipFile.exists()) {
                File parentFile = zipFile.getParentFile();
                // mkdirs is tried only when the parent folder is absent, and a failure to create
                // it aborts with IOException.
                if (!parentFile.exists() && !parentFile.mkdirs()) {
                    throw new IOException("Zip folder " + parentFile.getAbsolutePath() + " not created");
                }
                if (!zipFile.createNewFile()) {
                    throw new IOException("Zip file " + this.zipPath + " not created");
                }
            }
            ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
            try {
                // One 8192-byte buffer is reused for all entries; each read copies at most that
                // many bytes straight into the current entry.
                byte[] buffer = new byte[8192];
                String[] names = file.list();
                for (String name : names) {
                    if (!name.equals(".") && !name.equals("..")) {
                        File entryFile = new File(file, name);
                        // Only regular files are added: subfolders and their contents are skipped,
                        // and entry names carry no folder path.
                        if (entryFile.isFile()) {
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(entryFile), 8192);
                            try {
                                zipOutputStream.putNextEntry(new ZipEntry(name));
                                while (true) {
                                    int read = bufferedInputStream.read(buffer, 0, 8192);
                                    if (read == -1) {
                                        break;
                                    }
                                    zipOutputStream.write(buffer, 0, read);
                                }
                            } catch (Throwable th) {
                                // On failure the input is closed quietly, so a close error cannot
                                // replace the original throwable.
                                try {
                                    bufferedInputStream.close();
                                } catch (IOException ignored) {
                                }
                                throw th;
                            }
                            try {
                                bufferedInputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            } catch (Throwable th2) {
                // The zip stream is also closed quietly on failure, and the first throwable is
                // rethrown.
                try {
                    zipOutputStream.close();
                } catch (IOException ignored) {
                }
                throw th2;
            }
            // Closing finishes the archive and writes its central directory; a failure here goes
            // to the outer catch.
            zipOutputStream.close();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrowUnchecked lets an IOException leave this method, which declares no checked
            // exceptions, without wrapping it.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so no throws clause is needed, and the
        // erased cast rethrows the original object unchanged. The return type only lets callers
        // write throw.
        throw (T) thrown;
    }
}
