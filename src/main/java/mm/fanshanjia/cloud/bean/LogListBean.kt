/*
 * Holds one log entry and parcels it by hand, so writeToParcel and Creator.createFromParcel must
 * handle id, log_type, create_time and log_desc in the same order.
 */
package mm.fanshanjia.cloud.bean

import android.os.Parcel
import android.os.Parcelable

data class LogListBean(var id:String?=null,var log_type:String?=null,var create_time:Long?=null,var log_desc:String?=null):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(log_type)
        // A Long cannot be written as null, so a flag of 0 marks null and a flag of 1 comes before
        // the value.
        if(create_time==null){
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeLong(create_time!!)
        }
        out.writeString(log_desc)
    }

    class Creator : Parcelable.Creator<LogListBean> {
        // create_time is preceded by a presence flag: 0 means null
        override fun createFromParcel(parcel: Parcel) = LogListBean(
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt()==0) null else parcel.readLong(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<LogListBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogListBean> = Creator()
    }

}
