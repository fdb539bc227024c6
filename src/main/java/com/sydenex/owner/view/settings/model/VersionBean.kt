package com.sydenex.owner.view.settings.model

/** index/check-version: whether a newer version exists, and where to get it. */
class VersionBean {
    var isNeedUpdate = false
    var isForceUpdate = false
    var description: String? = null
    var downloadUrl: String? = null
    var versionName: String? = null
}
