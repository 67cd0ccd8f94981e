// Stand-in for an R8-merged no-op class of xlog as MimeBexApp uses it: the default stack-trace
// formatter slot and the NeverCleanStrategy (log files are never removed for age).
package compat;

public final class e_2 {
    public e_2() {
    }
}
