/*
 * Serves preference reads from an in-memory map and loads a value on the task executor when its
 * key is known but not yet in memory. The constructor prepares the key state under the shared read
 * lock before any read happens. getValue takes the same read lock. In mode 0 it only looks in
 * memory; in other modes it goes through fetchValue. Values it finds are passed through
 * ValueConverter.convert before they are returned.
 */
package app.prefs;

import loading.ValueLoadTask;

import locking.LockHolder;

import caching.KeyCache;

import converting.ValueConverter;

import keys.KeySource;

import androidx.lifecycle.G_2;

import reloading.ReloadTask;

import tasks.PrefsEditor;

import errors.ErrorSink;

import com.ironz.binaryprefs.exception.FileOperationException;

import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;

public final class PrefsStore implements PrefsReader {
    public final ValueConverter converter;
    public final int mode;
    public final KeyCache keys;
    public final KeySource keySource;
    public final G_2 memory;
    public final PrefsEditor taskRunner;
    public final Lock lock;

    /**
     * Both branches set every final field before taking the lock, so the work submitted with this
     * already sees a fully assigned object. The read lock comes from the holder's ReadWriteLock
     * and is the same lock getValue uses later.
     */
    public PrefsStore(LockHolder lockHolder, PrefsEditor prefsEditor, KeyCache keyCache, G_2 memory, KeySource keySource, ValueConverter valueConverter, int mode) throws InterruptedException, ExecutionException {
        this.mode = mode;
        // Modes other than 1 wait for a reload task; mode 1 only registers the stored keys.
        if (mode != 1) {
            Lock lockReadLock = ((ReadWriteLock) lockHolder.readWriteLock).readLock();
            this.lock = lockReadLock;
            this.taskRunner = prefsEditor;
            this.keys = keyCache;
            this.memory = memory;
            this.keySource = keySource;
            this.converter = valueConverter;
            lockReadLock.lock();
            try {
                PrefsEditor reload = prefsEditor.submit(new ReloadTask(23, this));
                try {
                    ((Future) reload.handle).get();
                } catch (Exception e) {
                    throw new FileOperationException(e);
                }
            } finally {
                lockReadLock.unlock();
            }
            return;
        }
        Lock lockReadLock2 = ((ReadWriteLock) lockHolder.readWriteLock).readLock();
        this.lock = lockReadLock2;
        this.taskRunner = prefsEditor;
        this.keys = keyCache;
        this.memory = memory;
        this.keySource = keySource;
        this.converter = valueConverter;
        lockReadLock2.lock();
        try {
            // The cache's keys collection is a Set, since it is wrapped by
            // Collections.unmodifiableSet in fetchValue, so a key reported twice is stored once.
            for (String key : (HashSet<String>) keySource.getKeys()) {
                keyCache.keys.add(key);
            }
        } finally {
            lockReadLock2.unlock();
        }
    }

    /**
     * Resolves a key in three steps. A non-null value already in memory wins. A key missing from
     * the KeyCache returns the caller's default without loading anything. Otherwise a
     * ValueLoadTask runs on the executor and this thread blocks for its result. It takes no lock
     * itself; getValue wraps it in the read lock.
     */
    public final Object fetchValue(String str, Object obj) {
        Object cached = this.memory.a.get(str);
        if (cached != null) {
            return cached;
        }
        // A key that is in memory but maps to null falls through to here, so it can still be
        // loaded if the cache knows it.
        if (!Collections.unmodifiableSet(this.keys.keys).contains(str)) {
            return obj;
        }
        ValueLoadTask valueLoadTask = new ValueLoadTask(this, 8, str);
        PrefsEditor prefsEditor = this.taskRunner;
        Future future = ((ExecutorService) prefsEditor.executor).submit(valueLoadTask);
        ErrorSink errorSink = (ErrorSink) prefsEditor.handle;
        try {
            return future.get();
        } catch (Exception e) {
            // Any failure of the load, including interruption, goes to the ErrorSink held by the
            // task runner, and the default is returned instead of an exception.
            errorSink.onError(e);
            return obj;
        }
    }

    /**
     * Mode 0 returns obj unconverted when the key is absent from memory. Every other mode, 1
     * included, can trigger a load, and it passes even the default through convert. Example: in
     * mode 2, an unknown key gives convert(obj), and a cached key gives convert(cached).
     */
    public final Object getValue(String str, Object obj) {
        switch (this.mode) {
            case 0:
                this.lock.lock();
                try {
                    Object cached = this.memory.a.get(str);
                    if (cached != null) {
                        return ValueConverter.convert(cached);
                    }
                    return obj;
                } finally {
                    this.lock.unlock();
                }
            default:
                this.lock.lock();
                try {
                    return ValueConverter.convert(fetchValue(str, obj));
                } finally {
                    this.lock.unlock();
                }
        }
    }
}
