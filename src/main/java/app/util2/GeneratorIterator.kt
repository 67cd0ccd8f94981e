/*
 * Iterates a GeneratorSequence lazily. The first item comes from b() and each later one from c()
 * applied to the previous item, and a null result ends the iteration.
 */
package app.util2

class GeneratorIterator<T : Any>(val sequence: GeneratorSequence<T>) : Iterator<T> {
    var nextItem: T? = null
    // -2: not started, -1: item handed out, 0: finished, 1: item ready
    var state = -2

    override fun hasNext(): Boolean {
        if (state < 0) computeNext()
        return state == 1
    }

    override fun next() :T {
        if (state < 0) computeNext()
        if (state == 0) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val result = nextItem as T
        state = -1
        return result
    }

    fun computeNext() {
        // nextItem!! holds here because state -1 is set only after a non-null item was handed out.
        nextItem = if (state == -2) sequence.b() else sequence.c(nextItem!!)
        state = if (nextItem == null) 0 else 1
    }

}
