/*
 * Holds one recording entry (server fields, local select and edit flags, an optional path and WAV
 * file) and lets Android pass it between components as a Parcel. writeToParcel writes the fields
 * in a fixed order and createFromParcel reads them back in that same order, so both must change
 * together.
 */
package mm.fanshanjia.cloud.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class RecordFileCellBean(var id:String, var create_time:Long, var name:String
                , var audio_url:String, var audio_size:String
                , var audio_time:Long, var is_read:String, var is_select:Boolean,var is_edit:Boolean,
                              var path:String?, var wavFile: File?): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(create_time)
        parcel.writeString(name)
        parcel.writeString(audio_url)
        parcel.writeString(audio_size)
        parcel.writeLong(audio_time)
        parcel.writeString(is_read)
        // Booleans travel as 1 or 0, and reading counts any nonzero int as true.
        parcel.writeInt(if (is_select) 1 else 0)
        parcel.writeInt(if (is_edit) 1 else 0)
        parcel.writeString(path)
        // The File goes through Java serialization and may be null.
        parcel.writeSerializable(wavFile)
    }

    companion object CREATOR : Parcelable.Creator<RecordFileCellBean> {
        override fun createFromParcel(parcel: Parcel): RecordFileCellBean {
            // Each !! read throws if a required string comes back null.
            return RecordFileCellBean(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readString(),
                parcel.readSerializable() as File?
            )
        }

        override fun newArray(size: Int): Array<RecordFileCellBean?> {
            return arrayOfNulls(size)
        }
    }
}
