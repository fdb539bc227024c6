/*
 * A singleton object whose toString returns the text kotlin.Unit.
 */
package h

public object Unit {
    override fun toString(): String = "kotlin.Unit"
}
