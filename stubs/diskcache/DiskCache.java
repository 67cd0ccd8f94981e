// Stand-in for coil.disk.DiskLruCache (R8 name DiskCache): the served class keeps its
// journal-error flag private. Only that flag, set by ObserverLambda's case 4.
package diskcache;

public final class DiskCache {
    public boolean hasErrors;
}
