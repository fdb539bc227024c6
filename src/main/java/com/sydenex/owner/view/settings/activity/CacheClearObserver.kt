/*
 * Refreshes the settings screen's cache size label after the cache-clearing stream completes and
 * base completion handling runs.
 */
package com.sydenex.owner.view.settings.activity

import app.network.ApiSubscriber

class CacheClearObserver(private val activity: SettingsActivity) : ApiSubscriber<Boolean>() {

    override fun onComplete() {
        super.onComplete()
        activity.updateCacheSize()
    }
}
