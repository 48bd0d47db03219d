/*
 * Carries a pre-order goods record between Android components as a Parcelable. writeToParcel
 * writes every field in declaration order, and CREATOR.createFromParcel reads them back in that
 * same order, so the two must always change together. Each nullable number or object is preceded
 * by an int flag: 0 for null, 1 for present.
 */
package mm.fanshanjia.cloud.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 预下单model
 */
data class PreOrderData(val id: Int,
                        val goods_title: String,
                        val goods_thumb: String,
                        val goods_images: String,
                        val goods_profile: String?,     // 商品简介
                        val goods_desc: String,         // 商品描述
                        val goods_bean: Int,            //兑换所需要的金豆
                        val goods_price:Double?,        //金额
                        val created_at: String,
                        val updated_at: String,
                        val type:Int,
                        val is_assert:Int,
                        val virtual_sales:String,       //虚拟销售数量
                        val sku:String,
                        val all_goods_bean:Int,
                        val yf: Int,
                        var default_address: AddressInfo? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(goods_title)
        parcel.writeString(goods_thumb)
        parcel.writeString(goods_images)
        // goods_profile may be written as null. The reader reads it without !!, while the other
        // strings are read with !!, which throws if the parcel holds null there.
        parcel.writeString(goods_profile)
        parcel.writeString(goods_desc)
        parcel.writeInt(goods_bean)
        // A null price writes only the flag 0. For example, a price of 12.5 writes 1 and then
        // 12.5, and the reader reads the double only when the flag is nonzero.
        if (goods_price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(goods_price)
        }
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeInt(type)
        parcel.writeInt(is_assert)
        parcel.writeString(virtual_sales)
        parcel.writeString(sku)
        parcel.writeInt(all_goods_bean)
        parcel.writeInt(yf)
        if (default_address == null) {
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            // The address is written inline at this position, and the reader rebuilds it with
            // AddressInfo.CREATOR right after its flag.
            default_address?.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreOrderData> {
        override fun createFromParcel(parcel: Parcel): PreOrderData {
            return PreOrderData(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    if(parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    if(parcel.readInt() == 0) null else AddressInfo.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns a null-filled array of the requested size, which is used when a parcel holds an
         * array of this type.
         */
        override fun newArray(size: Int): Array<PreOrderData?> {
            return arrayOfNulls(size)
        }
    }


}
