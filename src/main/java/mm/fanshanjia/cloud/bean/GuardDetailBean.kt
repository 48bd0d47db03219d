/*
 * Holds one guard record and makes it Parcelable, so CREATOR rebuilds it through the Parcel
 * constructor from what writeToParcel wrote.
 */
package mm.fanshanjia.cloud.bean

import android.os.Parcel
import android.os.Parcelable

data class GuardDetailBean(var id: String,
    var start_time: Long,
    var end_time: Long,
    var guard_time: Long,
    var location: ArrayList<String>?,
    val status: String): Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them; a null id or status fails here on
     * the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.createStringArrayList(),
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(start_time)
        parcel.writeLong(end_time)
        parcel.writeLong(guard_time)
        // A null location list reads back as null through createStringArrayList.
        parcel.writeStringList(location)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GuardDetailBean> {
        override fun createFromParcel(parcel: Parcel): GuardDetailBean {
            return GuardDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<GuardDetailBean?> {
            return arrayOfNulls(size)
        }
    }

}
