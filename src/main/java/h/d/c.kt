/*
 * An empty open class with no members, so other classes can extend it.
 */
package h.d

public open class c
