// Stand-in for xlog's FileSizeBackupStrategy and FileLastModifiedCleanStrategy, merged by R8 into
// v1.a_2: as the file printer's backup strategy w is the largest file size in bytes, as its clean
// strategy w is the longest age of a log file in milliseconds.
package v1;

public final class a_2 {
    public long w;

    public a_2() {
    }

    public a_2(long limit) {
        this.w = limit;
    }
}
