package app.prefs.store

import app.util.StringUtils

/** Holds the "forever" preference store that BaseApplication hands in at start-up. */
object PreferencesWrapper {
    @JvmStatic
    var storage: StringUtils.Store? = null
        private set

    @JvmStatic
    fun initialize(storage: StringUtils.Store) {
        this.storage = storage
    }
}
