/*
 * Copies a collection into an Object array, going by what the iterator yields rather than the
 * reported size. The array grows by half when more elements arrive and is trimmed when fewer do.
 * toArrayInto reuses the caller's array when it is large enough and marks the end with a null.
 */
package app.util

import java.lang.reflect.Array as ReflectArray

object CollectionArrays {
    /**
     * This one zero-length array is returned for every empty input, so callers may receive the
     * same instance.
     */
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size

        // Fast path for empty
        if (size == 0) return EMPTY_ARRAY

        val it = collection.iterator()
        // A reported size above zero with an empty iterator still yields the shared empty array.
        if (!it.hasNext()) return EMPTY_ARRAY

        var curSize = size
        var result = arrayOfNulls<Any>(curSize)
        var idx = 0

        while (true) {
            result[idx++] = it.next()

            if (idx >= curSize) {
                // Need to grow?
                if (!it.hasNext()) return result

                // Grow: 1.5x
                var newCapacity = ((curSize * 3) + 1) ushr 1
                // Example: curSize 4 gives (12 + 1) ushr 1 = 6. The unsigned shift reads an
                // overflowed product correctly, so 1,000,000,000 still grows to 1,500,000,000.
                // Once the result stops growing, capacity is capped at Int.MAX_VALUE - 2, or
                // OutOfMemoryError is thrown if it is already there.
                if (newCapacity <= curSize) {
                    if (curSize >= (Int.MAX_VALUE - 2)) throw OutOfMemoryError()
                    newCapacity = Int.MAX_VALUE - 2
                }

                result = result.copyOf(newCapacity)
                curSize = newCapacity
            } else {
                if (!it.hasNext()) {
                    // The iterator ran out before the reported size. For example, size 3 with only
                    // two elements returns a copy of length 2.
                    return result.copyOf(idx)
                }
            }
        }
    }

    // Fills `os` when it is large enough, otherwise a new array of the same component type
    fun toArrayInto(collection: Collection<*>, os: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // if os is non-empty, null-terminate it
            if (os.isNotEmpty()) os[0] = null
            return os
        }

        val it = collection.iterator()
        if (!it.hasNext()) {
            if (os.isNotEmpty()) os[0] = null
            return os
        }

        val componentType = os.javaClass.componentType

        // When os is too small it is left untouched, and a new array of its component type, sized
        // to the collection, is filled instead.
        var result = if (size <= os.size) {
            os
        } else {
            ReflectArray.newInstance(componentType, size) as Array<Any?>
        }
        var curSize = result.size

        var idx = 0

        while (true) {
            result[idx++] = it.next()

            if (idx >= curSize) {
                // An exact fill returns with no terminating null, whether or not the array is os.
                if (!it.hasNext()) return result

                var newCapacity = ((curSize * 3) + 1) ushr 1
                if (newCapacity <= curSize) {
                    if (curSize >= (Int.MAX_VALUE - 2)) throw OutOfMemoryError()
                    newCapacity = Int.MAX_VALUE - 2
                }

                // copy current contents with the same component type
                result = result.copyOf(newCapacity)
                curSize = newCapacity
            } else {
                if (!it.hasNext()) {
                    // A fresh array is trimmed to the element count. When os is used it keeps its
                    // length, and slots after the null keep their old contents.
                    if (result !== os) {
                        return result.copyOf(idx)
                    } else {
                        // null-terminate the first unused slot
                        result[idx] = null
                        return result
                    }
                }
            }
        }
    }
}
