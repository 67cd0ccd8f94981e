// Stand-in for xlog's FilePrinter (com.elvishew.xlog.printer.file.FilePrinter), R8-renamed u1.d_2:
// appends each line, flattened by the builder's pattern, to a file in the builder's folder; the
// file name comes from the name generator, a full file is moved to "<name>.bak", and files older
// than the clean strategy's age are deleted when a new file is opened.
package u1;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Method;

public final class d_2 implements t1.a_2 {
    public final String folder;
    public final Object fileNameGenerator;
    public final long maxFileSize;
    public final long maxFileAge;
    public final m1.a_2 flattener;

    private File currentFile;

    public d_2(a_2 builder) {
        this.folder = builder.w;
        this.fileNameGenerator = builder.x;
        this.maxFileSize = builder.y instanceof v1.a_2 ? ((v1.a_2) builder.y).w : 0L;
        this.maxFileAge = builder.z instanceof v1.a_2 ? ((v1.a_2) builder.z).w : 0L;
        this.flattener = builder.A;
    }

    /**
     * Lines are written on the calling thread while this printer's lock is held, unlike xlog's
     * FilePrinter, which queues them for a background worker thread.
     */
    @Override
    public final synchronized void println(int level, String tag, String message) {
        long now = System.currentTimeMillis();
        String line = flattener != null ? flattener.flatten(now, level, tag, message)
                : now + " " + level + "/" + tag + ": " + message;
        try {
            File dir = new File(folder);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return;
            }
            File file = new File(dir, fileName(now));
            if (!file.equals(currentFile)) {
                currentFile = file;
                clean(dir, now);
            }
            if (maxFileSize > 0 && file.length() >= maxFileSize) {
                File backup = new File(dir, file.getName() + ".bak");
                backup.delete();
                file.renameTo(backup);
            }
            try (Writer writer = new FileWriter(file, true)) {
                writer.write(line);
                writer.write('\n');
            }
        } catch (IOException e) {
            Log.w("FilePrinter", "Could not write log file", e);
        }
    }

    /**
     * The name comes from a one-argument long method found by reflection, or is "log"; xlog
     * instead calls the generator's generateFileName(level, timestamp).
     */
    private String fileName(long now) {
        Object generator = fileNameGenerator;
        if (generator != null) {
            for (String name : new String[]{"formatTimestamp", "format", "fileName"}) {
                try {
                    Method method = generator.getClass().getMethod(name, long.class);
                    method.setAccessible(true);
                    Object result = method.invoke(generator, now);
                    if (result instanceof String) {
                        return (String) result;
                    }
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                    // try the next name
                }
            }
        }
        return "log";
    }

    private void clean(File dir, long now) {
        if (maxFileAge <= 0) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile() && now - f.lastModified() > maxFileAge) {
                f.delete();
            }
        }
    }
}
