/*
 * Adapts any Iterable to d_2 by returning the wrapped iterable's own iterator on each call.
 */
package h.d

import h.k.d_2

internal class f_2<out T> (private val a: Iterable<T>) : d_2<T> {
    override fun iterator(): Iterator<T> = a.iterator()
}
