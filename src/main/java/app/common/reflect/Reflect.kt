package app.common.reflect

/** Reads a (private) field [name] of [target], looking up the class hierarchy; null when absent. */
fun getFieldValue(target: Any, name: String): Any? {
    var type: Class<*>? = target.javaClass
    while (type != null) {
        try {
            val field = type.getDeclaredField(name)
            field.isAccessible = true
            return field.get(target)
        } catch (e: NoSuchFieldException) {
            type = type.superclass
        } catch (e: Exception) {
            return null
        }
    }
    return null
}
