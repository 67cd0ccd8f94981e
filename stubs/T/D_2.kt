// Stand-in for DataStore's InitializerApi (R8 name T.D_2; internal in datastore-core, so callers
// cannot name the real one): a is updateData, running transform on the current data.
package T

fun interface D_2 {
    suspend fun a(transform: suspend (Any?) -> Any?): Any?
}
