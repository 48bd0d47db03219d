/*
 * Holds seven payment request strings and makes them Parcelable, so Android can pass the value
 * between components.
 */
package mm.fanshanjia.cloud.bean

import android.os.Parcel
import android.os.Parcelable

data class PayInfo(
    val prepayId: String,
    val appId: String,
    val partnerId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes the fields in constructor order, and createFromParcel reads them back in that same
     * order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(prepayId)
        dest.writeString(appId)
        dest.writeString(partnerId)
        dest.writeString(packageValue)
        dest.writeString(nonceStr)
        dest.writeString(timeStamp)
        dest.writeString(sign)
    }

    companion object CREATOR : Parcelable.Creator<PayInfo> {
        /**
         * Each readString() result is forced non-null with !!, so a null in the parcel throws.
         */
        override fun createFromParcel(parcel: Parcel): PayInfo = PayInfo(
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<PayInfo?> = arrayOfNulls(size)
    }
}
