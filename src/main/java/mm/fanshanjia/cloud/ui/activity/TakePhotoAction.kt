/*
 * Action that starts photo capture on the settings activity when invoked.
 */
package mm.fanshanjia.cloud.ui.activity

/**
 * 头像-拍摄动作
 */
class TakePhotoAction(
    private val settingActivity: SettingActivity
) : Function0<Unit> {
    override fun invoke() {
        settingActivity.takePhoto()
    }
}
