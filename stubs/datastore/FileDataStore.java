// Stand-in for androidx.datastore's file-backed data store (R8 name FileDataStore): the served
// DataStoreImpl keeps its state flow private; the set of open files and its lock are the served
// FileStorage's. Only what ObserverLambda's case 0 uses.
package datastore;

public final class FileDataStore {
    public static final Object activeFilesLock = androidx.datastore.core.FileStorage.Companion.getActiveFilesLock$datastore_core_release();
    public static final java.util.Set<String> activeFiles = androidx.datastore.core.FileStorage.Companion.getActiveFiles$datastore_core_release();

    public final kotlinx.coroutines.flow.MutableStateFlow<Object> state;
    private final java.io.File file;

    public FileDataStore(java.io.File file, Object initialState) {
        this.file = file;
        this.state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(initialState);
    }

    public java.io.File file() {
        return file;
    }
}
