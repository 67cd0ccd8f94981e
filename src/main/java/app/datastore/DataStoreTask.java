/*
 * Runs one of several small jobs picked by kind, with inputs taken from payload and extra. Kind 0
 * returns the preferences file for a PreferencesDataStoreDelegate, and kind 1 appends extra to a
 * collection held by payload. Kinds 3 and 4 build a W5.f_2 descriptor through getEnumDescriptor,
 * and kinds 2 and 5 run side effects through dispatch. c is the entry point; getEnumDescriptor and
 * dispatch switch on kind again, so each branch's casts hold only when payload and extra have the
 * types that branch expects.
 */
package app.datastore;

import A5.k_2;

import M3.l_2;

import N3.G_2;

import Y5.m_2;
import Y5.n_2;
import Y5.z_2;

import android.content.Context;

import androidx.lifecycle.Z_2;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

/**
 * Task whose behaviour is selected by {@code kind}, operating on {@code payload} and {@code extra}.
 */
public final class DataStoreTask extends k_2 implements functions.a_2 {

    /**
     * Fixed at construction; it picks the branch in all three methods and so decides what payload
     * and extra must be.
     */
    public final int kind;
    public final Object payload;
    public final Object extra;

    /**
     * The parameter names fit kind 0, where the first argument must be a Context and storage a
     * PreferencesDataStoreDelegate.
     */
    public DataStoreTask(final Object applicationContext,
                         final int kind,
                         final Object storage) {
        super(0);
        this.kind = kind;
        this.payload = applicationContext;
        this.extra = storage;
    }

    @Override
    public final Object c() {
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                final Context context = (Context) payload;
                G_2.n("applicationContext", context);
                final String fileName = ((PreferencesDataStoreDelegate) extra).name;
                G_2.o("name", fileName);
                final String relativePath = G_2.q0(fileName, ".preferences_pb");
                G_2.o("fileName", relativePath);
                // Uses the application context's files directory rather than the passed context's,
                // so the location does not depend on which Context was given; the path is built
                // from the delegate's name, the ".preferences_pb" suffix and the "datastore/"
                // prefix.
                return new File(context.getApplicationContext().getFilesDir(), G_2.q0("datastore/", relativePath));
            }
            case 1: {
                final x7.a_2 builder = (x7.a_2) payload;
                final Z_2 deserializer = (Z_2) extra;
                builder.getClass();
                G_2.o("value", deserializer);
                builder.a.add(deserializer);
                // Returning payload itself lets callers chain further additions.
                return builder;
            }
            case 2: {
                dispatch();
                return unit;
            }
            case 3: {
                return getEnumDescriptor();
            }
            case 4: {
                return getEnumDescriptor();
            }
            case 5: {
                dispatch();
                return unit;
            }
        }
        // Kinds outside 0 to 5 also reach here and run dispatch's last branch.
        dispatch();
        return unit;
    }

    public final W5.f_2 getEnumDescriptor() {
        switch (kind) {
            case 3: {
                n_2 enumSerializer = (n_2) payload;
                W5.f_2 enumDescriptor = (W5.f_2) (Object) enumSerializer.d;
                // A non-null d on payload is returned as is, and no new descriptor is built.
                if (enumDescriptor == null) {
                    String serialName = (String) extra;
                    Enum[] values = (Enum[]) enumSerializer.c;
                    m_2 enumContextDescriptor = new m_2(values.length, serialName);
                    enumDescriptor = enumContextDescriptor;
                    for (Enum value : values) {
                        String name = value.name();
                        G_2.o("name", name);
                        int elementIndex = enumContextDescriptor.d;
                        elementIndex = elementIndex + 1;
                        enumContextDescriptor.d = elementIndex;
                        String[] names = enumContextDescriptor.e;
                        names[elementIndex] = name;
                        enumContextDescriptor.g[elementIndex] = false;
                        enumContextDescriptor.f[elementIndex] = null;
                        // Build the name-to-index map once the last element is added
                        if (elementIndex == enumContextDescriptor.c - 1) {
                            // Each slot of names maps to its position, e.g. names [A, B, C] give
                            // A→0, B→1, C→2; a repeated name keeps its later index because
                            // HashMap.put overwrites.
                            HashMap indexMap = new HashMap<>();
                            int i = 0;
                            int count = names.length;
                            while (i < count) {
                                Object elementName = names[i];
                                Integer index = i;
                                indexMap.put(elementName, index);
                                i = i + 1;
                            }
                            enumContextDescriptor.h = indexMap;
                        }
                    }
                }
                return enumDescriptor;
            }
        }
        // Kind 4 and every kind other than 3 land here, treating payload as a String and extra as
        // an n_2.
        return h3.b_2.c((String) payload, W5.c_2.d, new W5.f_2[0], new z_2(0, (n_2) extra));
    }

    public final void dispatch() {
        switch (kind) {
            case 2: {
                final h3.e_2 updateContext = (h3.e_2) payload;
                final l3.e_2 listener = (l3.e_2) extra;
                // Takes payload's lock first and its b second; code taking both in the opposite
                // order could deadlock with this.
                synchronized (updateContext) {
                    final h3.c_2 updateClient = updateContext.b;
                    synchronized (updateClient) {
                        updateClient.a.d("unregisterListener");
                        if (listener == null) {
                            // A null listener still gets the d call with "unregisterListener"
                            // first, and the throw releases both locks on the way out.
                            throw new NullPointerException("Unregistered Play Core listener should not be null.");
                        }
                        updateClient.d.remove(listener);
                        updateClient.a();
                    }
                }
                return;
            }
            case 5: {
                final q7.a_2 iterator = (q7.a_2) payload;
                final List alarms = (List) extra;
                iterator.a.i(alarms, iterator.b);
                return;
            }
        }
        final u7.c_2 connection = (u7.c_2) payload;
        if (connection.b == null) {
            // b is computed from extra only when it is found null; later calls keep the stored
            // value.
            connection.b = connection.a((l_2) extra);
        }
    }
}
