/*
 * Holds two nullable integers, a nullable double and three strings, and carries them between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle fields
 * in the same order. Each nullable number is written as a flag, 0 for null or 1 followed by its
 * value, so null and zero stay distinct.
 */
package mm.fanshanjia.cloud.bean

import android.os.Parcel
import android.os.Parcelable

data class WithdrawInfoBean(
    var user_bean: Int? = 0,
    var freeze_golden_bean: Int? = 0,
    var msg: String? = "",
    var common_problem: String? = "",
    var withdraw_content: String? = "",
    var golden_bean_money: Double? = 0.0
) : Parcelable {

    /**
     * Reads fields back in the exact order writeToParcel writes them. A 0 flag yields null without
     * reading a value, so flags 0,1,7 give a null user_bean and a freeze_golden_bean of 7.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()!!.let { if (it == 0) null else parcel.readInt() },
        parcel.readInt()!!.let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()!!.let { if (it == 0) null else parcel.readDouble() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Changing this order or the flag scheme here needs the same change in the constructor, or
        // later fields read the wrong bytes.
        if (user_bean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(user_bean!!)
        }
        if (freeze_golden_bean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(freeze_golden_bean!!)
        }
        parcel.writeString(msg)
        parcel.writeString(common_problem)
        parcel.writeString(withdraw_content)
        if (golden_bean_money == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(golden_bean_money!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR to rebuild instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<WithdrawInfoBean> {
        override fun createFromParcel(parcel: Parcel): WithdrawInfoBean {
            return WithdrawInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
