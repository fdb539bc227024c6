/*
 * Pairs an optional IMMessage with an unread count and makes the pair Parcelable. writeToParcel
 * and CREATOR must stay in the same order: the message as Serializable first, then the count.
 */
package com.sydenex.owner.view.messages.model

import android.os.Parcel
import android.os.Parcelable
import com.qiyukf.nimlib.sdk.msg.model.IMMessage

data class MessageModel(
    val message: IMMessage?,
    val msgCount: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(message)
        parcel.writeInt(msgCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageModel> {
            override fun createFromParcel(parcel: Parcel): MessageModel {
                // The nullable cast lets a null message written to the parcel read back as null.
                return MessageModel(parcel.readSerializable() as IMMessage?, parcel.readInt())
            }

            override fun newArray(size: Int): Array<MessageModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
