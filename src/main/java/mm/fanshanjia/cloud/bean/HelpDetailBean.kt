/*
 * Carries one help record's details and makes it Parcelable. writeToParcel writes every field in a
 * fixed order, and the private Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so both sides must change together.
 */
package mm.fanshanjia.cloud.bean

import android.os.Parcel
import android.os.Parcelable

data class HelpDetailBean(
    var id: String? = null,
    var totwoo_id: String? = null,
    var start_short_address: String? = null,
    var end_short_address: String? = null,
    var create_time: Long? = null,
    var status: String? = null,
    var radio: String? = null,
    var location: List<String>? = null,
    var log_list: List<LogListBean>? = null
) : Parcelable {
    /**
     * A 0 flag before create_time or log_list means null; any other value means the data follows.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.let { if (it.readInt() == 0) null else it.readLong() },
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else mutableListOf<LogListBean>().apply {
            // Reads the size written by writeToParcel, then that many LogListBean entries from the
            // same parcel.
            repeat(parcel.readInt()) {
                add(LogListBean.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(totwoo_id)
        parcel.writeString(start_short_address)
        parcel.writeString(end_short_address)
        parcel.let {
            // The presence flag comes first: null writes 0, while a value of 5 writes 1 and then
            // 5.
            if (create_time == null) it.writeInt(0)
            else {
                it.writeInt(1)
                it.writeLong(create_time!!)
            }
        }
        parcel.writeString(status)
        parcel.writeString(radio)
        parcel.writeStringList(location)
        parcel.let {
            if (log_list == null) it.writeInt(0)
            else {
                it.writeInt(1)
                // The size goes before the items so the reader knows how many to read; an empty
                // list writes 1, then 0.
                it.writeInt(log_list!!.size)
                log_list!!.forEach { item ->
                    item.writeToParcel(it, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpDetailBean> {
        override fun createFromParcel(parcel: Parcel): HelpDetailBean {
            return HelpDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<HelpDetailBean?> {
            return arrayOfNulls(size)
        }
    }

}
