/*
 * Holds one delivery address and moves it through a Parcel. writeToParcel writes seven strings and
 * then is_default. createFromParcel reads them back in that same order into the constructor.
 */
package mm.fanshanjia.cloud.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 收货地址
 *
 * Written by hand rather than with @Parcelize because PreOrderData (Kotlin) reads it inline
 * through AddressInfo.CREATOR, which @Parcelize does not expose to Kotlin code.
 */
data class AddressInfo(
    val id: String?,
    val name: String?,
    val phone: String?,
    val province: String?,
    val city: String?,
    val area: String?,
    val detail_address: String?,
    val is_default: Int = 0         // 1 = 默认地址
) : Parcelable {

    /**
     * The write order must match the read order in CREATOR; changing one alone shifts every later
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(area)
        parcel.writeString(detail_address)
        parcel.writeInt(is_default)
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR compiles to the static CREATOR field that Parcelable unpacking
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<AddressInfo> {
        override fun createFromParcel(parcel: Parcel): AddressInfo {
            return AddressInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AddressInfo?> {
            return arrayOfNulls(size)
        }
    }
}
