/*
 * Captures the Map<String, *> generic type so Gson can parse into it.
 */
package app.browser

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, *>>() {
}
