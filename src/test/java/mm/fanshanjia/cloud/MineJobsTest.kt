package mm.fanshanjia.cloud

import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.TitleBar
import com.hjq.widget.layout.SettingBar
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import mm.fanshanjia.cloud.app.CacheDataManager
import mm.fanshanjia.cloud.http.GN
import mm.fanshanjia.cloud.ui.activity.ChangePhoneActivity
import mm.fanshanjia.cloud.ui.activity.CountryCodeListActivity
import mm.fanshanjia.cloud.ui.activity.EnterpriseWechatActivity
import mm.fanshanjia.cloud.ui.activity.HomeActivity
import mm.fanshanjia.cloud.ui.activity.HtmlActivity
import mm.fanshanjia.cloud.ui.activity.InviteActivity
import mm.fanshanjia.cloud.ui.activity.InviteEarnActivity
import mm.fanshanjia.cloud.ui.activity.SettingActivity
import mm.fanshanjia.cloud.ui.activity.TaskReturnActivity
import mm.fanshanjia.cloud.ui.activity.WithdrawActivity
import mm.fanshanjia.cloud.ui.fragment.MineFragment
import mm.fanshanjia.cloud.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class MineJobsTest : ClosesScreens() {

    /**
     * Read from RuntimeEnvironment on every use rather than kept in a field.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Home on the Me tab, as its tab opens it; the Me page's own view. */
    private fun openMine(): View {
        val home = home(HomeActivity.TAB_MINE)
        // The Me fragment and its view may not exist yet when the activity is returned, so the
        // block yields null until both are there; the !! fails the test if they never appear.
        val mine = waitFor { home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()?.view }!!
        // The nickname is filled from the backend's user info, and an empty text maps to null, so
        // this passes only once that answer has been shown.
        assertNotNull("the user is shown", waitFor { mine.findViewById<TextView>(R.id.tvNickname).text.takeIf { it.isNotEmpty() } })
        return mine
    }

    /** Taps entry [position] of the Me page's function grid. */
    private fun function(mine: View, position: Int) =
        press(waitFor { mine.findViewById<RecyclerView>(R.id.rvFunctions).findViewHolderForAdapterPosition(position)?.itemView }!!)

    /** The next screen started for [test] (passing over others). */
    private fun started(test: (Intent) -> Boolean): Intent? = waitFor { shadowOf(app).nextStartedActivity?.takeIf(test) }

    /** Opens the page screen the app asked for: its title and what its web view loaded (address or HTML). */
    private fun page(request: Intent?): Pair<String, String?> {
        // Built from the app's own request so HtmlActivity reads the title and content the app put
        // in its extras.
        val page = Robolectric.buildActivity(HtmlActivity::class.java, request).setup().get()
        // single() throws unless the page holds exactly one WebView; the same holds for the
        // TitleBar below.
        val web = shadowOf(views(page.window.decorView) { it is WebView }.single() as WebView)
        val bar = views(page.window.decorView) { it is TitleBar }.single() as TitleBar
        // The address if the page called loadUrl, otherwise the HTML given to loadDataWithBaseURL,
        // or null if neither was called.
        return bar.title.toString() to (web.lastLoadedUrl ?: web.lastLoadDataWithBaseURL?.data)
    }

    /**
     * responseData!! fails the test when the backend answers without data.
     */
    private fun baseInfo() = runBlocking { GN.loginService.getBaseInfo() }.responseData!!

    // ---- WeChat's part (the app on the phone, taking a share and answering into the app's WXEntryActivity)

    /** WeChat takes the share the app sent it and answers that it went out; returns the request. */
    private fun weChatShares(): SendMessageToWX.Req {
        // The share leaves the app as an intent to the WECHAT package, which the queue records
        // like any other started activity.
        val sent = started { it.component?.packageName == WECHAT }
        assertNotNull("the app sends the share to WeChat", sent)
        // Rebuilds the request from the intent's extras through the SDK's own fromBundle, so the
        // scene, message and transaction are read as WeChat would read them.
        val req = SendMessageToWX.Req().apply { fromBundle(sent!!.extras) }
        // The app id is the text after "appid=" in that extra; substringAfter returns the whole
        // text when the marker is missing.
        val appId = sent!!.getStringExtra("_mmessage_content")!!.substringAfter("appid=")
        // Answers with ERR_OK and the request's transaction, so the app can match the answer to
        // the share it sent.
        answerFromWeChat(WXEntryActivity::class.java,
            SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; transaction = req.transaction }, appId)
        return req
    }

    // ---- the gallery: MediaStore's `media` provider, which Robolectric lacks, over real image files
    // (a row's streams go straight to its file: ParcelFileDescriptor needs java.io opened to reflection)

    private class Gallery : ContentProvider() {
        /**
         * One entry per insert, in order: the values the app passed and the file holding that
         * row's bytes; row id n is entry n - 1.
         */
        val rows = mutableListOf<Pair<ContentValues, File>>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Named after the next row number: the first insert writes gallery/1 and returns row
            // id 1.
            val file = File(context!!.cacheDir, "gallery/${rows.size + 1}").apply { parentFile!!.mkdirs() }
            rows += ContentValues(values ?: ContentValues()) to file
            val row = ContentUris.withAppendedId(uri, rows.size.toLong())
            // Both suppliers are registered on the row's URI, so openOutputStream and
            // openInputStream on it reach the row's file.
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) { FileOutputStream(file) }
            shadowOf(context!!.contentResolver).registerInputStreamSupplier(row) { FileInputStream(file) }
            return row
        }
        /**
         * Queries get no cursor; tests read rows directly instead.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null
        override fun getType(uri: Uri) = "image/*"
        /**
         * Updates and deletes change nothing and report zero rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    /**
     * Registered under the "media" authority, which MediaStore URIs use, so the app's inserts land
     * here; the instance is returned so a test can inspect its rows.
     */
    private fun gallery(): Gallery = Robolectric.setupContentProvider(Gallery::class.java, "media")

    // ---- the jobs

    @Test
    @Config(qualifiers = "h1000dp") // tall enough for a six-week month
    fun theTaskCalendarShowsThisMonthWithTodaysTasksMarked() {
        loginNewUser()
        runBlocking { GN.loginService.executeTask() } // one of today's five tasks done
        val screen = Robolectric.buildActivity(TaskReturnActivity::class.java).setup().get()
        press(screen.findViewById(R.id.llTaskCalendar))
        // The calendar dialog is told apart from other dialogs by holding rvCalendar.
        val dialog = dialogShowing(id = R.id.rvCalendar)!!
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so March gives 2 and the header is expected to show 3.
        assertEquals("${now.get(Calendar.YEAR)}年${now.get(Calendar.MONTH) + 1}月", dialog.findViewById<TextView>(R.id.tvDate).text.toString())

        val list = dialog.findViewById<RecyclerView>(R.id.rvCalendar)
        // Cells are the list's direct children; the test takes those whose day text is fully
        // opaque as this month's days, and the next assert checks they run from 1 to the month's
        // last day.
        val days = waitFor { views(list) { it.parent === list }.filter { it.findViewById<View>(R.id.tvDay).alpha == 1f }.takeIf { it.isNotEmpty() } }!!
        assertEquals((1..now.getActualMaximum(Calendar.DAY_OF_MONTH)).map { "$it" }, days.map { it.findViewById<TextView>(R.id.tvDay).text.toString() })
        // Days are in order from the 1st, so the 15th is days[14].
        val today = days[now.get(Calendar.DAY_OF_MONTH) - 1]
        val mark = today.findViewById<ImageView>(R.id.ivStatus)
        assertEquals(View.VISIBLE, today.findViewById<View>(R.id.viewToday).visibility)
        assertEquals(View.VISIBLE, mark.visibility)
        // not all of today's tasks are done: the grey bean
        assertEquals(app.getDrawable(R.drawable.ic_gold_bean_gray)!!.constantState, mark.drawable.constantState)
        // Removing today's cell leaves every other day, and none of them may show a mark.
        assertTrue((days - today).all { it.findViewById<View>(R.id.ivStatus).visibility != View.VISIBLE })
    }

    @Test
    fun sharingTheInviteLinkSendsItToAWeChatChatAndShowsWeChatsAnswer() {
        loginNewUser()
        installWeChat()
        // Cached first because the share title compared below comes from this base info.
        CacheDataManager.baseInfoResponse = baseInfo()
        val invite = runBlocking { GN.loginService.getInviteCode() }.responseData!!
        val earn = Robolectric.buildActivity(InviteEarnActivity::class.java).setup().get()
        // Waits until the backend's invite code is on screen, so the invite data has arrived
        // before the share is started.
        waitFor { earn.findViewById<TextView>(R.id.tvInviteCode).text.toString().takeIf { it == invite.userInfo?.invite_code } }
        press(earn.findViewById(R.id.btnInvite))
        // The share dialog is found by its WeChat option, which is then tapped.
        press(dialogShowing(id = R.id.llWechat)!!.findViewById(R.id.llWechat))

        val req = weChatShares()
        // WXSceneSession sends the share to a chat rather than to another scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertEquals(invite.invite_url, (req.message.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals(CacheDataManager.baseInfoResponse?.share_title, req.message.title)
        // The toast follows WeChat's ERR_OK answer, which weChatShares delivered to
        // WXEntryActivity.
        assertNotNull(toastShown("分享成功"))
    }

    @Test
    fun theInvitePosterShowsTheCodeCopiesItAndSharesThePosterImageToWeChat() {
        val user = loginNewUser()
        installWeChat()
        val code = runBlocking { GN.loginService.getInviteCode() }.responseData!!.userInfo!!.invite_code!!
        val earn = Robolectric.buildActivity(InviteEarnActivity::class.java).setup().get()
        waitFor { earn.findViewById<TextView>(R.id.tvInviteCode).text.toString().takeIf { it == code } }
        press(earn.findViewById(R.id.btnInvite))
        press(dialogShowing(id = R.id.llPoster)!!.findViewById(R.id.llPoster))
        // The poster screen is built from the very intent the app started.
        val poster = Robolectric.buildActivity(InviteActivity::class.java, nextStarted(InviteActivity::class.java)!!).setup().get()
        assertEquals(code, poster.findViewById<TextView>(R.id.tv_invite_code).text.toString())
        // The name shows the last four digits of the phone: 13912345678 gives "@用户5678".
        assertEquals("@用户" + user.tel!!.takeLast(4), poster.findViewById<TextView>(R.id.tv_name).text.toString())

        press(poster.findViewById(R.id.btn_copy))
        assertNotNull(toastShown("邀请码已复制"))
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // The clipboard's first item must hold exactly the invite code.
        assertEquals(code, clip.getItemAt(0).text.toString())

        press(poster.findViewById(R.id.btn_save))
        val image = (weChatShares().message.mediaObject as WXImageObject).imageData
        val card = poster.findViewById<View>(R.id.ll_invite)
        // The shared image decodes to the card's laid-out width, so it is the card itself drawn
        // into a bitmap.
        assertEquals(card.width, BitmapFactory.decodeByteArray(image, 0, image.size).width)
        assertNotNull(toastShown("分享成功"))
    }

    @Test
    fun withdrawOverviewFromTheMeTabOpensTheFaqPageAndTheRules() {
        loginNewUser()
        val info = runBlocking { GN.loginService.getWithdrawInfo() }.responseData!!
        press(openMine().findViewById(R.id.btnWithdraw))
        val overview = Robolectric.buildActivity(WithdrawActivity::class.java, nextStarted(WithdrawActivity::class.java)!!).setup().get()
        // The count is shown with a suffix after the backend's user_bean value, and the check
        // waits for that exact text.
        assertNotNull(waitFor { overview.findViewById<TextView>(R.id.tvBeanCount).text.toString().takeIf { it == "${info.user_bean}个" } })

        press(overview.findViewById(R.id.tvFaq))
        // The FAQ page must load common_problem unchanged, whether it is an address or HTML.
        assertEquals("常见问题" to info.common_problem, page(nextStarted(HtmlActivity::class.java)))
        press(overview.findViewById(R.id.tvRule))
        val (title, html) = page(nextStarted(HtmlActivity::class.java))
        assertEquals("提现规则", title)
        // The rules page need only contain withdraw_content, since the HTML it loads may wrap it
        // in more markup.
        assertTrue(html!!.contains(info.withdraw_content!!))
    }

    @Test
    fun theMeTabPlacesTheBannerAd() {
        loginNewUser()
        val ad = openMine().findViewById<ViewGroup>(R.id.ad_view)
        // The banner counts as placed only once its view is attached to a window.
        assertNotNull("the banner is on screen", waitFor { ad.getChildAt(0)?.takeIf { it.isAttachedToWindow } })
        // Exactly one banner, not one per refresh.
        assertEquals(1, ad.childCount)
    }

    @Test
    fun theVipTagAndAssetNoteOpenTheirPagesFromTheMeTab() {
        loginNewUser()
        val links = runBlocking { GN.loginService.getUserInfo() }.responseData!!.info!!
        val mine = openMine()
        press(mine.findViewById(R.id.tvVipTag))
        // Each page's title and content must match the links in the user's info.
        assertEquals("会员权益介绍" to links.vip_qy, page(nextStarted(HtmlActivity::class.java)))
        press(mine.findViewById(R.id.tvAssetDesc))
        assertEquals("资产说明" to links.asset_desc, page(nextStarted(HtmlActivity::class.java)))
    }

    @Test
    fun contactingThePlatformShowsItsNumberAndDialsIt() {
        loginNewUser()
        CacheDataManager.baseInfoResponse = baseInfo()
        val phone = CacheDataManager.baseInfoResponse!!.platform_phone!!
        // Entry 7 of the function grid is expected to open the contact dialog.
        function(openMine(), 7)
        val dialog = dialogShowing(id = R.id.tv_ui_confirm)!!
        // Any text in the dialog may carry the number.
        assertTrue(texts(dialog.window!!.decorView).any { phone in it })
        dialog.findViewById<View>(R.id.tv_ui_confirm).performClick()
        val dial = started { it.action == Intent.ACTION_DIAL }
        // The dial intent's data is "tel:" followed by the number, so 4001234567 gives
        // tel:4001234567.
        assertEquals(Uri.parse("tel:$phone"), dial?.data)
    }

    @Test
    fun theCustomerServiceQrCodeIsSavedToTheGallery() {
        loginNewUser()
        CacheDataManager.baseInfoResponse = baseInfo()
        // Set up before the save so the app's MediaStore insert reaches this provider.
        val gallery = gallery()
        function(openMine(), 6)
        val screen = Robolectric.buildActivity(EnterpriseWechatActivity::class.java, nextStarted(EnterpriseWechatActivity::class.java)!!).setup().get()
        val qr = screen.findViewById<ImageView>(R.id.iv_qrcode)
        // The QR image arrives asynchronously; the image view has no drawable until then.
        assertNotNull("the QR code loads", waitFor { qr.drawable })
        press(screen.findViewById(R.id.btn_save))
        assertNotNull(toastShown("保存成功"))

        // single() fails unless the save made exactly one insert.
        val (values, file) = gallery.rows.single()
        assertTrue(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith("qrcode.jpg"))
        assertEquals("Pictures", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val saved = file.inputStream().use { BitmapFactory.decodeStream(it) }
        // The saved file decodes to the image view's size, so the QR code is saved as shown.
        assertEquals(qr.width to qr.height, saved.width to saved.height)
    }

    @Test
    fun anAlbumPictureIsCroppedSquareUploadedAndBecomesTheAvatar() {
        loginNewUser()
        // Cached so the settings screen has the user to show and update.
        CacheDataManager.userInfo = runBlocking { GN.loginService.getUserInfo() }.responseData
        gallery()
        // The test puts a 1200 x 800 picture into the gallery itself, standing for one already in
        // the album.
        val picture = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())!!
        app.contentResolver.openOutputStream(picture)!!.use {
            Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        press(setting.findViewById(R.id.sb_setting_avatar))
        press(dialogShowing(id = R.id.pic_album_tv)!!.findViewById(R.id.pic_album_tv))

        // the system picker returns the picture the user chose; the crop screen does its work
        val pick = started { it.action == MediaStore.ACTION_PICK_IMAGES }!!
        // Hands the chosen picture back to settings as the system picker's result would.
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picture))
        val cropRequest = nextStarted(UCropActivity::class.java)!!
        val crop = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, cropRequest).setup().get())
        // The crop screen's own result code and intent are passed back unchanged.
        shadowOf(setting).receiveResult(cropRequest, crop.resultCode, crop.resultIntent)

        val avatar = waitFor { CacheDataManager.userInfo?.avatar_url?.takeIf { it.isNotEmpty() } }
        assertNotNull("the uploaded picture is the user's avatar", avatar)
        // The cached avatar must equal the one the backend now reports.
        assertEquals(avatar, runBlocking { GN.loginService.getUserInfo() }.responseData?.avatar_url)
        // The avatar is fetched from its address, so this checks the bytes the backend stored.
        val uploaded = URL(avatar).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(600 to 600, uploaded.width to uploaded.height) // square, at most 600 px
    }

    @Test
    fun aNewPhoneConfirmedByItsSmsCodeReplacesTheOldOneWhileTheSameNumberIsRefused() {
        val old = newPhone()
        loginNewUser(old)
        CacheDataManager.userInfo = runBlocking { GN.loginService.getUserInfo() }.responseData
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        press(setting.findViewById(R.id.sb_setting_phone))
        val request = nextStarted(ChangePhoneActivity::class.java)!!
        val change = Robolectric.buildActivity(ChangePhoneActivity::class.java, request).setup().get()
        val getCode = change.findViewById<View>(R.id.tvGetCode)

        // Entering the current number must be refused before any SMS is sent.
        change.type(R.id.etNewPhone, old)
        press(getCode)
        assertNotNull(toastShown("新手机号不能与当前手机号相同"))
        val phone = newPhone()
        change.type(R.id.etNewPhone, phone)
        val code = smsCode(phone) { press(getCode) }
        assertNotNull("the new number gets a code", code)
        change.type(R.id.etVerifyCode, code!!)
        press(change.findViewById(R.id.btnSave))
        // The change screen finishes only after the backend has accepted the new number.
        assertNotNull(waitFor { change.takeIf { it.isFinishing } })
        assertEquals(phone, runBlocking { GN.loginService.getUserInfo() }.responseData?.tel)

        // Delivers the change screen's OK result to settings, which must then show the new number.
        shadowOf(setting).receiveResult(request, Activity.RESULT_OK, null)
        assertEquals(phone, setting.findViewById<SettingBar>(R.id.sb_setting_phone).rightText.toString())
    }

    @Test
    fun theUpdateCheckInSettingsOffersANewerVersionOrSaysTheAppIsCurrent() {
        loginNewUser()
        // The internal package info is mutable, so the app reads whatever versionName the test
        // sets.
        val installed = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        val current = installed.versionName!!
        // An old version, so the backend is expected to offer the latest one.
        installed.versionName = "0.9.0"
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val update = setting.findViewById<SettingBar>(R.id.sb_setting_update)
        press(update)
        // Asks the backend the same question to know which version and notes the dialog must show.
        val latest = runBlocking { GN.loginService.getAppVersion("0.9.0") }.responseData!!
        val dialog = dialogShowing(id = R.id.app_download_dialog_ver)
        assertNotNull("the update dialog shows", dialog)
        assertEquals(latest.version_number, dialog!!.findViewById<TextView>(R.id.app_download_dialog_ver).text.toString())
        assertEquals(latest.version_content, dialog.findViewById<TextView>(R.id.app_download_dialog_content).text.toString())
        dialog.dismiss()

        // With the real version restored, the backend answers with a failure, and its message must
        // appear as the update row's right text.
        installed.versionName = current
        press(update)
        val answer = runBlocking { GN.loginService.getAppVersion(current) }
        assertTrue(!answer.isSuccess)
        assertNotNull(waitFor { update.rightText?.toString()?.takeIf { it == answer.responseMessage } })
    }

    @Test
    fun aCountryPickedFromTheListReturnsItsDiallingCode() {
        // No login is needed: the country list does not depend on the user.
        startApp()
        val screen = Robolectric.buildActivity(CountryCodeListActivity::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.country_code_lv)
        // Rows are the list's direct children, and the one whose texts include the region name is
        // taken.
        val row = waitFor { views(list) { it.parent === list && "中国香港" in texts(it) }.firstOrNull() }!!
        assertTrue("+852" in texts(row))
        // performItemClick calls the item listener as a tap on that row would.
        list.performItemClick(row, list.getPositionForView(row), 0)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result carries the code without its plus sign: "+852" is shown, "852" is returned.
        assertEquals("852", shadowOf(screen).resultIntent.getStringExtra(CountryCodeListActivity.COUNTRY_CODE_KEY))
        assertTrue(screen.isFinishing)
    }
}
