/*
 * Exposes a nullable name for an implementer to supply.
 */
package app.listener

interface NameProvider {
    val name: String?
}
