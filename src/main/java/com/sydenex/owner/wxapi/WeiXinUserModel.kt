/*
 * Carries the user fields from a WeChat auth across a Parcel. writeToParcel and CREATOR must keep
 * the same order: the success flag as an int, then openid, nickname, headimgurl and unionid. The
 * @get:JvmName annotations give Java callers getOpenId, getHeadImgUrl and getUnionId.
 */
package com.sydenex.owner.wxapi

import android.os.Parcel
import android.os.Parcelable

/**
 * 说明：微信授权得到的用户信息（EventBus 传给 WeixinApiHelper，Intent 传给绑定手机页）
 */
class WeiXinUserModel(
    val isSuccess: Boolean,
    @get:JvmName("getOpenId") val openid: String? = null,
    val nickname: String? = null,
    @get:JvmName("getHeadImgUrl") val headimgurl: String? = null,
    @get:JvmName("getUnionId") val unionid: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as 1 or 0 and read back with == 1, so any other int reads as
        // false.
        parcel.writeInt(if (isSuccess) 1 else 0)
        parcel.writeString(openid)
        parcel.writeString(nickname)
        parcel.writeString(headimgurl)
        parcel.writeString(unionid)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WeiXinUserModel> {
            override fun createFromParcel(parcel: Parcel) = WeiXinUserModel(
                parcel.readInt() == 1, parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<WeiXinUserModel?> = arrayOfNulls(size)
        }
    }
}
