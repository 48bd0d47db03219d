/*
 * Holds an invited user's id, nickname, invite code and avatar URL, and can be sent through an
 * Android Parcel.
 */
package mm.fanshanjia.cloud.bean

import android.os.Parcel
import android.os.Parcelable

data class InviteUserInfo(
    val id: String,
    val nickname: String,
    val invite_code: String,
    val avatar_url: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the four strings in declaration order, and createFromParcel must read them back in
     * that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(nickname)
        out.writeString(invite_code)
        out.writeString(avatar_url)
    }

    class Creator : Parcelable.Creator<InviteUserInfo> {
        /**
         * Each !! throws NullPointerException if a read string is null.
         */
        override fun createFromParcel(parcel: Parcel): InviteUserInfo = InviteUserInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<InviteUserInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteUserInfo> = Creator()
    }
}
