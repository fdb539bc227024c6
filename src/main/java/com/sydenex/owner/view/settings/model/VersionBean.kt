package com.sydenex.owner.view.settings.model

import com.google.gson.annotations.SerializedName

/**
 * index/check-version 返回的版本信息
 */
class VersionBean {
    //是否需要更新
    @SerializedName("is_need_update")
    var isNeedUpdate: Boolean = false

    //是否强制更新
    @SerializedName("is_force_update")
    var isForceUpdate: Boolean = false

    //更新说明
    var description: String? = null

    //APK下载地址
    @SerializedName("download_url")
    var downloadUrl: String? = null

    //版本名称
    @SerializedName("version_name")
    var versionName: String? = null
}
