/*
 * Declares the app's HTTP API as a Retrofit interface: each suspend method maps to one relative
 * endpoint, and Retrofit builds the request from the annotations and parses the response into
 * HttpData wrapping the named bean type. Most calls POST under mm/ with form fields, while a few
 * use the agent/, common/ or PayRecord/ prefixes, and some are GETs with query parameters. The
 * interface holds no state, so each call stands alone, and paging is driven by the caller passing
 * page numbers under either page/limit or curpage/perpage names. Kotlin default arguments fill
 * omitted fields, and a null @Field or @Query value is left out of the request.
 */
package mm.fanshanjia.cloud.http.api

import java.util.ArrayList

import mm.fanshanjia.cloud.bean.AddressListResponse
import mm.fanshanjia.cloud.bean.AftersaleInfo
import mm.fanshanjia.cloud.bean.AftersaleOrderResponse
import mm.fanshanjia.cloud.bean.AftersaleReason
import mm.fanshanjia.cloud.bean.AgentInfoResponse
import mm.fanshanjia.cloud.bean.AppVersionResponse
import mm.fanshanjia.cloud.bean.BannerListResponse
import mm.fanshanjia.cloud.bean.BaseInfoResponse
import mm.fanshanjia.cloud.bean.ConfirmReceiptResponse
import mm.fanshanjia.cloud.bean.ContinuePaymentResponse
import mm.fanshanjia.cloud.bean.CsjPriceResponse
import mm.fanshanjia.cloud.bean.DramaCategory
import mm.fanshanjia.cloud.bean.FavoriteListResponse
import mm.fanshanjia.cloud.bean.GoodsDetailResponse
import mm.fanshanjia.cloud.bean.GoodsListResponse
import mm.fanshanjia.cloud.bean.HomeTaskResponse
import mm.fanshanjia.cloud.bean.HotKeywordResponse
import mm.fanshanjia.cloud.bean.InviteCodeResponse
import mm.fanshanjia.cloud.bean.InviteLogResponse
import mm.fanshanjia.cloud.bean.KuaidiDetailData
import mm.fanshanjia.cloud.bean.KuaidiInfo
import mm.fanshanjia.cloud.bean.LoginUserInfo
import mm.fanshanjia.cloud.bean.MessageCountResponse
import mm.fanshanjia.cloud.bean.MessageItem
import mm.fanshanjia.cloud.bean.MessageListResponse
import mm.fanshanjia.cloud.bean.MyBeanResponse
import mm.fanshanjia.cloud.bean.MyTaskResponse
import mm.fanshanjia.cloud.bean.OrderDetail
import mm.fanshanjia.cloud.bean.OrderDetailResponse
import mm.fanshanjia.cloud.bean.OrderListResponse
import mm.fanshanjia.cloud.bean.PayRecordBean
import mm.fanshanjia.cloud.bean.PopupCheckResponse
import mm.fanshanjia.cloud.bean.PreOrderData
import mm.fanshanjia.cloud.bean.PromotionBenefitDetailResponse
import mm.fanshanjia.cloud.bean.PromotionBenefitListResponse
import mm.fanshanjia.cloud.bean.ReturnTaskResponse
import mm.fanshanjia.cloud.bean.RevokeAftersaleResponse
import mm.fanshanjia.cloud.bean.SearchResultResponse
import mm.fanshanjia.cloud.bean.SkuMoneyData
import mm.fanshanjia.cloud.bean.TaskCalendarResponse
import mm.fanshanjia.cloud.bean.TaskCheckResponse
import mm.fanshanjia.cloud.bean.TaskCompleteResponse
import mm.fanshanjia.cloud.bean.TaskRecordResponse
import mm.fanshanjia.cloud.bean.TodayTaskResponse
import mm.fanshanjia.cloud.bean.UploadResponse
import mm.fanshanjia.cloud.bean.UserInfo
import mm.fanshanjia.cloud.bean.UserReceiveResponse
import mm.fanshanjia.cloud.bean.UserTaskResponse
import mm.fanshanjia.cloud.bean.VipCenterResponse
import mm.fanshanjia.cloud.bean.VipOrderListResponse
import mm.fanshanjia.cloud.bean.VipSetResponse
import mm.fanshanjia.cloud.bean.WithdrawInfoBean
import mm.fanshanjia.cloud.bean.WithdrawListResponse
import mm.fanshanjia.cloud.bean.WithdrawRecordResponse
import mm.fanshanjia.cloud.http.model.HttpData

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Has no body of its own; Retrofit's create() builds a proxy whose methods issue the requests, so
 * each method needs exactly one HTTP-method annotation plus parameter annotations Retrofit
 * accepts.
 */
interface EasyService {

    @POST("mm/bannerList")
    suspend fun getBannerList(): HttpData<BannerListResponse>

    @FormUrlEncoded
    @POST("mm/isTk")
    suspend fun checkPopup(@Field("IMEI") imei: String): HttpData<PopupCheckResponse>

    /**
     * Posts the same IMEI field as checkPopup to a different path; the payload type is Any, so no
     * bean is mapped from it.
     */
    @FormUrlEncoded
    @POST("mm/bulletRecord")
    suspend fun recordPopupClose(@Field("IMEI") imei: String): HttpData<Any>


    /**
     * Both values go as strings, so the caller formats estimate_money itself, and whatever text it
     * passes is sent unchanged.
     */
    @FormUrlEncoded
    @POST("mm/getCsjPrice")
    suspend fun getCsjPrice(
        @Field("IMEI") imei: String,
        @Field("estimate_money") estimateMoney: String
    ): HttpData<CsjPriceResponse>


    /**
     * The payload is a bare String rather than a bean, as with checkCode below.
     */
    @FormUrlEncoded
    @POST("mm/telcode")
    suspend fun getTelCode(@Field("phone") phone: String): HttpData<String>



    @FormUrlEncoded
    @POST("mm/login")
    suspend fun login(@FieldMap map: Map<String,String>): HttpData<LoginUserInfo>

    @FormUrlEncoded
    @POST("mm/bindCid")
    suspend fun bindCid(@Field("cid") cid:String): HttpData<Any>

    /**
     * Returns the same LoginUserInfo type as login, looked up by a WeChat openid instead of a
     * caller-built field map.
     */
    @FormUrlEncoded
    @POST("mm/wxCheck")
    suspend fun wxCheck(@Field("wx_openid") wxOpenId: String): HttpData<LoginUserInfo>


    @FormUrlEncoded
    @POST("mm/checkCode")
    suspend fun checkCode(@Field("phone")phone: String, @Field("code")code: String): HttpData<String>

    /**
     * logout and loginOut below post empty bodies to two different paths and map no payload.
     */
    @POST("mm/logout")
    suspend fun logout(): HttpData<Any>

    @POST("mm/loginOut")
    suspend fun loginOut():HttpData<Any>


    @POST("mm/liftWx")
    suspend fun unbindWechat(): HttpData<Any>



    @POST("mm/userInfo")
    suspend fun getUserInfo(): HttpData<UserInfo>


    /**
     * A call giving only page still sends limit; for example withdrawList(2) posts
     * page=2&limit=10.
     */
    @FormUrlEncoded
    @POST("mm/withdrawList")
    suspend fun withdrawList(@Field("page") page: Int,@Field("limit")limit: Int = 10): HttpData<WithdrawRecordResponse>


    @POST("mm/withdrawInfo")
    suspend fun getWithdrawInfo(): HttpData<WithdrawInfoBean>


    /**
     * bean_num goes as a string; applyWithdraw posts a differently named amount field to another
     * path.
     */
    @FormUrlEncoded
    @POST("mm/withdraw")
    suspend fun withdraw(@Field("bean_num") bean_num: String):HttpData<Any>

    /**
     * Paging fields here are curpage and perpage under the PayRecord/ prefix, and neither has a
     * default, so callers pass both.
     */
    @FormUrlEncoded
    @POST("PayRecord/getPayList")
    suspend fun getPayList(@Field("curpage") curpage:Int,@Field("perpage") perpage:Int):HttpData<PayRecordBean>


    @POST("mm/inviteCode")
    suspend fun getInviteCode(): HttpData<InviteCodeResponse>


    /**
     * Same paging defaults as withdrawList, so getInviteLog(1) posts page=1&limit=10.
     */
    @FormUrlEncoded
    @POST("mm/inviteLog")
    suspend fun getInviteLog(@Field("page") page: Int, @Field("limit") limit: Int = 10): HttpData<InviteLogResponse>


    @FormUrlEncoded
    @POST("mm/bindInvite")
    suspend fun bindInvite(@Field("invite_code") inviteCode: String): HttpData<Any>


    /**
     * Defaults apply only to omitted arguments and the fields are still posted, so a call without
     * id sends id with an empty value and is_default=0; because the first parameter has a default,
     * callers who skip id must name the later arguments.
     */
    @FormUrlEncoded
    @POST("mm/createAddress")
    suspend fun createAddress(
        @Field("id") id: String = "",
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("area") area: String,
        @Field("detail_address") detail_address: String,
        @Field("is_default") is_default: Int = 0
    ): HttpData<Any>


    /**
     * The payload is a list of KuaidiInfo directly, with no wrapper bean.
     */
    @POST("mm/kuaidiList")
    suspend fun getKuaidiList(): HttpData<List<KuaidiInfo>>


    /**
     * Only type and tel are required; the other seven fields default to empty strings and are
     * still posted, so every call sends all nine keys, for example userReceive(type = 1, tel = t)
     * sends seven empty values.
     */
    @FormUrlEncoded
    @POST("mm/userReceive")
    suspend fun userReceive(
        @Field("type") type: Int,
        @Field("address_id") address_id: String = "",
        @Field("goods_id") goods_id: String = "",
        @Field("nickname") nickname: String = "",
        @Field("tel") tel: String,
        @Field("zt_address") zt_address: String = "",
        @Field("imei") imei: String = "",
        @Field("change_code") change_code: String = "",
        @Field("agent_number") agent_number: String = ""
    ): HttpData<UserReceiveResponse>


    /**
     * All four fields default to empty strings and all are posted, so a field left at its default
     * arrives with an empty value rather than being omitted.
     */
    @FormUrlEncoded
    @POST("mm/updateUser")
    suspend fun updateUserInfo(
        @Field("nickname") nickname: String = "",
        @Field("avatar_url") avatar_url: String = "",
        @Field("tel") tel: String = "",
        @Field("wx_openid") wx_openid: String = ""
    ): HttpData<Any>


    @FormUrlEncoded
    @POST("mm/deleteAddress")
    suspend fun deleteAddress(@Field("id") id: String): HttpData<Any>


    /**
     * limit is nullable: passing null drops the field from the body, while leaving the argument
     * out sends limit=10.
     */
    @FormUrlEncoded
    @POST("mm/getInviteList")
    suspend fun getInviteList(
        @Field("type") type: Int,
        @Field("page") page: Int,
        @Field("limit") limit: Int? = 10
    ): HttpData<PromotionBenefitListResponse>


    @FormUrlEncoded
    @POST("mm/applyWithdraw")
    suspend fun applyWithdraw(@Field("amount") amount: String): HttpData<Any>


    @POST("mm/getInviteDetail")
    suspend fun getPromotionBenefitDetail(): HttpData<PromotionBenefitDetailResponse>


    /**
     * All four fields are required; status and order_type go as strings, page and limit as ints.
     */
    @FormUrlEncoded
    @POST("mm/getOrderList")
    suspend fun getOrderList(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("status") status: String,
        @Field("order_type") orderType: String
    ): HttpData<OrderListResponse>


    @POST("mm/getHotKeyword")
    suspend fun getHotKeyword(): HttpData<List<HotKeywordResponse>>

    /**
     * order_id is an Int here, while continuePayment, aftersaleOrder and sendBack take it as a
     * String, so callers convert to match each method.
     */
    @FormUrlEncoded
    @POST("mm/getOrderInfo")
    suspend fun getOrderInfo(@Field("order_id") orderId: Int): HttpData<OrderDetailResponse>


    @POST("mm/aftersaleReason")
    suspend fun getAftersaleReasons(): HttpData<List<AftersaleReason>>

    @FormUrlEncoded
    @POST("mm/getAftersaleInfo")
    suspend fun getAftersaleInfo(@Field("order_id") order_id: Int): HttpData<AftersaleInfo>

    /**
     * reason_id is nullable, so a null reason omits that field while the other four are always
     * sent; the payload is a list of AftersaleOrderResponse.
     */
    @FormUrlEncoded
    @POST("mm/aftersaleOrder")
    suspend fun aftersaleOrder(
        @Field("order_id") orderId: String,
        @Field("reason_id") reason_id: String?,
        @Field("aftersale_desc") aftersale_desc: String,
        @Field("aftersale_images") aftersale_images: String,
        @Field("type") type: String
    ): HttpData<List<AftersaleOrderResponse>>


    @FormUrlEncoded
    @POST("mm/cancleOrder")
    suspend fun cancleOrder(@Field("order_id") orderId: Int): HttpData<Any>


    /** The unsubscribe form sends its reason, description and photos; the details screen sends the order alone (null fields are left out). */
    @FormUrlEncoded
    @POST("mm/unsubscribe")
    suspend fun unsubscribe(
        @Field("order_id") orderId: Int,
        @Field("reason_id") reason_id: Int? = null,
        @Field("aftersale_desc") aftersale_desc: String? = null,
        @Field("aftersale_images") aftersale_images: String? = null
    ): HttpData<Any>


    /**
     * The Kotlin name differs from the posted path mm/listPay; order_id is a String here.
     */
    @FormUrlEncoded
    @POST("mm/listPay")
    suspend fun continuePayment(@Field("order_id") orderId: String): HttpData<ContinuePaymentResponse>


    /**
     * Shares its path with the parameterless overload below; this one posts a form body, so
     * getGoods(1) sends page=1&limit=10.
     */
    @FormUrlEncoded
    @POST("mm/getGoods")
    suspend fun getGoods(@Field("page") page: Int, @Field("limit") limit: Int = 10): HttpData<GoodsListResponse>


    @POST("mm/getGoods")
    suspend fun getGoods(): HttpData<GoodsListResponse>

    @FormUrlEncoded
    @POST("mm/getGoodsDetail")
    suspend fun getGoodsDetail(@Field("id") id: String): HttpData<GoodsDetailResponse>


    /**
     * sku_ids is a single string, so joining several SKU ids into it is up to the caller.
     */
    @FormUrlEncoded
    @POST("mm/getSkuMoney")
    suspend fun getSkuMoney(
        @Field("goods_id") goodsId: Int,
        @Field("sku_ids") skuIds: String
    ): HttpData<SkuMoneyData>


    /**
     * Takes the same goods_id and sku_ids fields as getSkuMoney plus a quantity, with goods_id and
     * num as ints.
     */
    @FormUrlEncoded
    @POST("mm/preOrder")
    suspend fun preOrder(
        @Field("goods_id") goodsId: Int,
        @Field("sku_ids") skuIds: String,
        @Field("num") num: Int
    ): HttpData<PreOrderData>


    /**
     * Every field is a String here, including goods_id and num that preOrder takes as ints, so
     * callers convert before calling; all five fields are required.
     */
    @FormUrlEncoded
    @POST("mm/createOrder")
    suspend fun createOrder(
        @Field("goods_id") goodsId: String,
        @Field("sku_ids") skuIds: String,
        @Field("num") num: String,
        @Field("address_id") addressId: String,
        @Field("all_goods_beans") all_goods_beans: String
    ): HttpData<OrderDetail>


    /**
     * All three fields are required strings, including the return logistics number.
     */
    @FormUrlEncoded
    @POST("mm/sendBack")
    suspend fun sendBack(
        @Field("order_id") order_id: String,
        @Field("kuaidi_id") kuaidi_id: String,
        @Field("refund_logistics_number") refund_logistics_number: String
    ): HttpData<Any>

    @FormUrlEncoded
    @POST("mm/confirmReceipt")
    suspend fun confirmReceipt(@Field("order_id") orderId: Int): HttpData<ConfirmReceiptResponse>


    /**
     * A GET, so the express number travels as a URL-encoded query parameter rather than a body,
     * under the common/ prefix instead of mm/.
     */
    @GET("common/Kuaidi/list")
    suspend fun getKuaidiDetail(@Query("express_no") expressNo: String): HttpData<KuaidiDetailData>


    @FormUrlEncoded
    @POST("mm/getAgentInfo")
    suspend fun getAgentInfo(@Field("agent_number") agentNumber: String): HttpData<AgentInfoResponse>


    /**
     * All seven agent application fields are required strings, so an empty input must still be
     * passed explicitly.
     */
    @FormUrlEncoded
    @POST("mm/applyAgent")
    suspend fun applyAgent(
        @Field("company_name") companyName: String,
        @Field("city") city: String,
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("reason") reason: String,
        @Field("introduce") introduce: String,
        @Field("performance_target") performanceTarget: String
    ): HttpData<Any>


    @GET("agent/notice/list")
    @Headers("device: app")
    suspend fun getMessageList(): HttpData<MessageListResponse>


    /**
     * Adds use-cache: true to this request only; Retrofit gives the header no meaning of its own,
     * so any caching comes from whatever reads it.
     */
    @GET("agent/notice/detail")
    @Headers("use-cache: true")
    suspend fun getMessageDetail(@Query("id") id: String): HttpData<MessageItem>


    @GET("agent/notice/count")
    suspend fun getUnreadMessageCount(): HttpData<MessageCountResponse>


    /**
     * Posts an empty body under agent/notice, apart from clearMessage, which posts to
     * mm/message/clear.
     */
    @POST("agent/notice/clean")
    suspend fun cleanUnreadMessages(): HttpData<Any>


    @Multipart
    @POST("agent/Upload/image")
    suspend fun uploadImage(@Part file: MultipartBody.Part): HttpData<UploadResponse>


    @POST("mm/checkTask")
    suspend fun checkTask(): HttpData<TaskCheckResponse>


    @POST("mm/executeTask")
    suspend fun executeTask(): HttpData<TaskCompleteResponse>


    /**
     * page and limit are nullable with defaults 1 and 10, and passing null drops that field, while
     * status, year and month always go out; taskRecord() posts
     * page=1&limit=10&status=&year=&month=.
     */
    @FormUrlEncoded
    @POST("mm/taskLog")
    suspend fun taskRecord(
        @Field("page") page: Int? = 1,
        @Field("limit") limit: Int? = 10,
        @Field("status") status: String = "",
        @Field("year") year: String = "",
        @Field("month") month: String = ""
    ): HttpData<TaskRecordResponse>


    @POST("mm/baseInfo")
    suspend fun getBaseInfo(): HttpData<BaseInfoResponse>


    @POST("mm/userTask")
    suspend fun getUserTask(): HttpData<UserTaskResponse>


    @POST("mm/todayTask")
    suspend fun getTodayTasks(): HttpData<TodayTaskResponse>


    @POST("mm/myTask")
    suspend fun getMyTasks(): HttpData<MyTaskResponse>


    @POST("mm/vipSet")
    suspend fun getVipSet(): HttpData<VipSetResponse>


    @POST("mm/getMyBean")
    suspend fun getMyBean(): HttpData<MyBeanResponse>


    @POST("mm/qfTask")
    suspend fun getReturnTasks(): HttpData<ReturnTaskResponse>


    /**
     * version_number goes as a string, so the caller chooses its format.
     */
    @FormUrlEncoded
    @POST("mm/getAppVersion")
    suspend fun getAppVersion(@Field("version_number") version_number: String): HttpData<AppVersionResponse>


    /**
     * Returns a list of calendar entries for the month string given.
     */
    @FormUrlEncoded
    @POST("mm/taskDate")
    suspend fun getTaskCalendar(@Field("month") month: String): HttpData<List<TaskCalendarResponse>>


    @FormUrlEncoded
    @POST("mm/receiveTaskReward")
    suspend fun receiveTaskReward(@Field("task_id") taskId: Int): HttpData<Any>


    @POST("mm/fetchHomeTask")
    suspend fun fetchHomeTask(): HttpData<HomeTaskResponse>


    /**
     * Pages with curpage/perpage like the fetch methods below, and maps the same MyTaskResponse
     * type as getMyTasks.
     */
    @FormUrlEncoded
    @POST("mm/fetchTasks")
    suspend fun fetchTasks(@Field("curpage") curpage: Int, @Field("perpage") perpage: Int = 10): HttpData<MyTaskResponse>


    /**
     * images defaults to null, so feedback sent without images posts only content.
     */
    @FormUrlEncoded
    @POST("mm/feedback")
    suspend fun feedback(@Field("content") content: String, @Field("images") images: String? = null): HttpData<Any>

    @FormUrlEncoded
    @POST("mm/revokeAftersale")
    suspend fun revokeAftersale(@Field("order_id") order_id: Int): HttpData<RevokeAftersaleResponse>


    /**
     * All three values go as strings, so the caller formats episode numbers and progress before
     * calling.
     */
    @FormUrlEncoded
    @POST("mm/progress")
    suspend fun reportDramaProgress(
        @Field("playlet_id") playletId: String,
        @Field("episodes") episodes: String,
        @Field("progress") progress: String
    ): HttpData<Any>


    /**
     * The id field here is shortplay_id, while reportDramaProgress names it playlet_id.
     */
    @FormUrlEncoded
    @POST("mm/playletCollect")
    suspend fun collectPlaylet(@Field("shortplay_id") shortplayId: String): HttpData<Any>


    @FormUrlEncoded
    @POST("mm/fetchUserCollections")
    suspend fun fetchUserCollections(@Field("curpage") curpage: Int, @Field("perpage") perpage: Int = 10): HttpData<FavoriteListResponse>


    @FormUrlEncoded
    @POST("mm/fetchVipOrders")
    suspend fun fetchVipOrders(@Field("curpage") curpage: Int, @Field("perpage") perpage: Int = 10): HttpData<VipOrderListResponse>


    @FormUrlEncoded
    @POST("mm/fetchWithdraws")
    suspend fun fetchWithdraws(@Field("curpage") curpage: Int, @Field("perpage") perpage: Int = 10): HttpData<WithdrawListResponse>


    /**
     * Pages with page/limit, so fetchAddressList(1) posts page=1&limit=10.
     */
    @FormUrlEncoded
    @POST("mm/fetchAddressList")
    suspend fun fetchAddressList(
        @Field("page") page: Int,
        @Field("limit") limit: Int = 10
    ): HttpData<AddressListResponse>


    @POST("mm/fetchVipCenter")
    suspend fun fetchVipCenter(): HttpData<VipCenterResponse>

    /**
     * A GET whose four query parameters all default to strings, so getLocalPlayletList() requests
     * page=1&limit=10&category_id=0&keyword= and a search needs only keyword set; Retrofit
     * URL-encodes each value.
     */
    @GET("mm/getLocalPlayletList")
    suspend fun getLocalPlayletList(
        @Query("page") page: String = "1",
        @Query("limit") limit: String = "10",
        @Query("category_id") category_id: String = "0",
        @Query("keyword") keyword: String = ""
    ): HttpData<SearchResultResponse>


    /**
     * Kotlin's ArrayList is an alias for java.util.ArrayList, so the payload arrives as a mutable
     * list.
     */
    @POST("mm/playletTypeList")
    suspend fun fetchDramaCategories(): HttpData<ArrayList<DramaCategory>>


    /**
     * Posts an empty body to mm/message/clear, a different path from cleanUnreadMessages under
     * agent/notice/clean.
     */
    @POST("mm/message/clear")
    suspend fun clearMessage(): HttpData<Any>

}
