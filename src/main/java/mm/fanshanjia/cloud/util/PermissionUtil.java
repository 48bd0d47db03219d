/*
 * Static helpers that check Android runtime permissions, request the missing ones and open system
 * settings screens. The request-side checks return false as soon as they call
 * ActivityCompat.requestPermissions, so the caller must wait for the user's answer in its
 * activity's onRequestPermissionsResult, matched by the RESULT_* code passed in. The quiet checks
 * read grant state through the application context from Utils.getApp() and never prompt. The
 * settings helpers build an Intent, start it only if some activity resolves it, and otherwise fall
 * back, mostly to jumpAppDetail. The only shared state is the constant romVendor, which picks
 * vendor-specific power-save reads.
 */
package mm.fanshanjia.cloud.util;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Method;

public class PermissionUtil {

    /**
     * Short aliases for the manifest permission names that the check and request helpers below
     * pass to the platform.
     */
    public static final String CALL_LOG = Manifest.permission.READ_CALL_LOG;

    public static final String PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String CALL_PHONE = Manifest.permission.CALL_PHONE;
    public static final String WRITE_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String READ_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String CAMERA = Manifest.permission.CAMERA;
    public static final String AUDIO = Manifest.permission.RECORD_AUDIO;
    public static final String CONTACTS = Manifest.permission.READ_CONTACTS;
    public static final String INSTALL_PACKAGES = Manifest.permission.REQUEST_INSTALL_PACKAGES;

    /**
     * Request codes handed to requestPermissions or startActivityForResult, so the activity can
     * tell the answers apart in its result callbacks; none of these repeats another or the 0 used
     * by requestPermission.
     */
    public static final int RESULT_LOCATION = 1;
    public static final int RESULT_PHONESTATE = 2;
    public static final int RESULT_CALL = 3;
    public static final int RESULT_STORAGE = 4;
    public static final int RESULT_CAMERA = 5;
    public static final int RESULT_AUDIO = 6;
    public static final int RESULT_SHAKE = 7;
    public static final int RESULT_CONTACTS = 8;
    public static final int RESULT_CALL_LOG = 9;
    public static final int RESULT_INSTALL_PACKAGES = 10;
    public static final int RESULT_BLUETOOTH = 11;
    public static final int RESULT_NOTIFICATION = 12;
    public static final int RESULT_ZEN_MODE = 13;

    public static final int REQUEST_KEEP_BACKGROUND = 10005;
    public static final int REQUEST_BACKGROUND_DATA = 10002;
    public static final int REQUEST_REMOVE_PERMISSION = 10003;
    public static final int REQUEST_PAUSE_IDLE_APPLICATION = 10004;
    public static final int REQUEST_MI_BLANK_PASS = 10007;

    public static final int REQUEST_OPEN_SYS_LOCATION = 10006;

    public static final int REQUEST_OPEN_BATTERY_SETTINGS = 10000;
    /**
     * 电池优化 请求码
     */
    public static final int REQUEST_BATTERY_WHITELIST = 10001;

    /**
     * 根据不同manufacturer采用不同的权限管理逻辑
     */
    final static int romVendor = Build.MANUFACTURER
            .equalsIgnoreCase("Xiaomi") ? 2 : Build.MANUFACTURER
            .equalsIgnoreCase("Huawei") ? 1 : 0;

    /**
     * Single-permission check-or-request: below API 23 permissions are granted at install and it
     * returns true without checking; otherwise a missing grant triggers permissionInfoShow and
     * then a system request, and the method returns false right away rather than waiting for the
     * answer.
     */
    public static boolean hasPermission(Activity activity, String permission, int requestCode) {
        String[] permissions = new String[]{permission};
        boolean result = true;
        if (Build.VERSION.SDK_INT >= 23) {
            // The grant is read from the application context, not from the activity passed in.
            if (!isGranted(permission)) {
                permissionInfoShow(activity, permission);
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                result = false;
            }
        }
        return result;
    }

    /**
     * Array version of the check-or-request; when any one entry is missing, the whole array is
     * requested again, not just the denied entries.
     */
    public static boolean hasPermission(Activity activity, String[] permission, int requestCode) {
        boolean result = true;

        if (Build.VERSION.SDK_INT >= 23) {
            int pSum = 0;
            for (String p : permission) {
                // checkSelfPermission gives PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so
                // the running sum stays 0 only while every entry is granted; for example, granted
                // then denied gives 0 + -1 = -1.
                pSum += ContextCompat.checkSelfPermission(activity, p);

                if (pSum != PackageManager.PERMISSION_GRANTED) {
                    permissionInfoShow(activity, p);
                }
            }

            if (pSum != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permission, requestCode);
                result = false;
            }
        }

        return result;
    }

    /**
     * Same summing test as the array hasPermission but with no prompt and no request: true only
     * when the sum of all results is still 0, or below API 23.
     */
    public static boolean permissionCheck(Activity activity, String[] permissions) {
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionSum = 0;
            for (String permission : permissions) {
                permissionSum += ContextCompat.checkSelfPermission(activity, permission);
            }
            if (permissionSum != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPhoneStatePermission(Activity activity) {
        return hasPermission(activity, PHONE_STATE, RESULT_PHONESTATE);
    }

    public static boolean hasReadCallLogPermission(Activity activity) {
        return hasPermission(activity, CALL_LOG, RESULT_CALL_LOG);
    }

    public static boolean hasInstallPackagesPermission(Activity activity) {
        return hasPermission(activity, INSTALL_PACKAGES, RESULT_INSTALL_PACKAGES);
    }

    /**
     * Requests both fine and coarse location together under RESULT_LOCATION; true only if both are
     * already granted.
     */
    public static boolean hasLocationPermission(Activity activity) {
        String[] locations = new String[]{FINE_LOCATION, COARSE_LOCATION};
        return hasPermission(activity, locations, RESULT_LOCATION);

    }

    /**
     * POST_NOTIFICATIONS exists only from API 33, so older releases report true here without any
     * check.
     */
    public static boolean hasNotificationPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] perms = new String[]{
                    Manifest.permission.POST_NOTIFICATIONS
            };
            return hasPermission(activity, perms, RESULT_NOTIFICATION);
        }
        return true;
    }

    /**
     * Reads the app-wide notification switch; any exception from the lookup is reported as
     * disabled.
     */
    public static boolean isAppNotificationEnabled() {
        try {
            return NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean hasCallState(Activity activity) {
        return hasPermission(activity, CALL_PHONE, RESULT_CALL);
    }

    /**
     * 摇一摇获取权限
     */
    public static boolean hasShakePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            return hasPermission(activity, Manifest.permission.BODY_SENSORS, RESULT_SHAKE);
        }
        return true;
    }

    /**
     * Checks the two external storage permissions only up to API 26 and never requests them; newer
     * releases return true.
     */
    public static boolean hasStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT <= 26) {
            String[] permissions = {WRITE_STORAGE, READ_STORAGE};
            return permissionCheck(activity, permissions);
        }
        return true;
    }

    /**
     * Same check as hasStoragePermission but with the cutoff at API 27, so on API 27 the two
     * methods can disagree.
     */
    public static boolean storagePermissionCheck(Activity activity) {
        if (Build.VERSION.SDK_INT <= 27) {
            String[] permissions = {WRITE_STORAGE, READ_STORAGE};
            return permissionCheck(activity, permissions);
        }
        return true;
    }

    /**
     * Picks the permission set by release: BLUETOOTH_CONNECT and BLUETOOTH_SCAN from API 31, fine
     * location from 23 to 30. With an Activity it may request them; any other Context only gets
     * the silent check. Below API 23 it reports whether the device has Bluetooth LE rather than a
     * grant.
     */
    public static boolean hasBluetoothPermission(Context context, @Nullable Runnable callback) {
        if (Build.VERSION.SDK_INT >= 23) { //6.0
            String[] bluetoothPermission;
            if (Build.VERSION.SDK_INT >= 31) {
                bluetoothPermission = new String[]{
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.BLUETOOTH_SCAN
                };
            } else {
                bluetoothPermission = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                };
            }

            if (context instanceof Activity) {
                return hasPermission((Activity) context, bluetoothPermission, RESULT_BLUETOOTH);
            } else {
                return hasBluetoothPermissionQuiet();
            }
        } else {
            return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        }
    }

    public static boolean hasBluetoothPermission(Context context) {
        return hasBluetoothPermission(context, null);
    }

    /**
     * Silent counterpart of hasBluetoothPermission: it applies the same release cutoffs through
     * isGranted and never shows a request.
     */
    public static boolean hasBluetoothPermissionQuiet() {
        Context app = Utils.getApp();
        if (Build.VERSION.SDK_INT >= 23) { //6.0
            if (Build.VERSION.SDK_INT >= 31) {
                return isGranted(Manifest.permission.BLUETOOTH_CONNECT)
                        && isGranted(Manifest.permission.BLUETOOTH_SCAN);
            } else {
                return isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else {
            return app.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        }
    }


    /**
     * True only when the silent Bluetooth grants hold and, before API 31, the device location
     * service is on.
     */
    public static boolean hasBlePermission() {
        return hasBluetoothPermissionQuiet()
                && hasSystemLocation();
    }


    /**
     * 设备定位开关是否打开（导致权限失败）
     */
    public static boolean hasSystemLocation() {
        boolean result = true;
        // From API 31 the result stays true, so only earlier releases consult
        // CommonUtils.isLocServiceEnable.
        if (Build.VERSION.SDK_INT >= 31) { // S
            // Android 12 and above: the location switch is not checked
        } else {
            result = CommonUtils.isLocServiceEnable(Utils.getApp());
        }
        return result;
    }


    /**
     * Checks against the application context from Utils.getApp(), so it can run where no Activity
     * is at hand.
     */
    public static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(Utils.getApp(), permission) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 应用是否具有读取联系人权限
     */
    public static boolean canReadContacts(Activity activity) {
        boolean haveContactPermission = false;
        Cursor cursor = null;

        try {
            ContentResolver contentResolver = activity.getApplicationContext().getContentResolver();
            cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                haveContactPermission = true;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return haveContactPermission;
    }

    /**
     * 是否有需要申请的权限
     */
    @Deprecated
    public static boolean isNeedRequest(Activity activity) {
        // Returns false as soon as any single listed permission is granted, so true means that
        // none of them is; below API 23 it returns true without checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isGranted(COARSE_LOCATION)) {
                return false;
            }
            if (isGranted(FINE_LOCATION)) {
                return false;
            }
            if (isGranted(Manifest.permission.BLUETOOTH_ADMIN)) {
                return false;
            }
            if (isGranted(Manifest.permission.BLUETOOTH)) {
                return false;
            }
            if (isGranted(Manifest.permission.CAMERA)) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= 31) {
                if (isGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
                    return false;
                }
                if (isGranted(Manifest.permission.BLUETOOTH_SCAN)) {
                    return false;
                }
            }
            if (isGranted(Manifest.permission.READ_PHONE_STATE)) {
                return false;
            }
        }
        return true;
    }

    public static void handlePermissionResult(int requestCode,
                                              String[] permissions,
                                              int[] grantResults,
                                              Activity activity) {
    }

    private static void showDenyDialog(final Activity activity, int result) {
    }

    private static void permissionInfoShow(Activity activity, String permission) {
    }

    /**
     * Requests one release-specific set under request code 0: the Bluetooth runtime permissions
     * only from API 31, and external storage only up to API 26. Below API 23 nothing is requested.
     */
    public static void requestPermission(Activity context) {
        // Android 6.0申请权限
        String[] permissions = null;

        if (Build.VERSION.SDK_INT >= 31) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE
            };
        } else if (Build.VERSION.SDK_INT > 26) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }


        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(context, permissions, 0);
        }
    }

    /**
     * 请求忽略电池优化
     */
    public static void requestIgnoreBatteryOptimizations(Activity activity) {
        // The package: URI names this app as the one to exempt; if no activity handles the
        // request, the app detail page is opened under the same request code.
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));

        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_BATTERY_WHITELIST);
        } else {
            jumpAppDetail(activity, REQUEST_BATTERY_WHITELIST);
        }
    }

    /**
     * 转到应用详情页
     */
    public static void jumpAppDetail(Activity activity, int requestCode) {
        final String packageName = activity.getPackageName();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + packageName));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            Intent intent2 = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
            // The new ResolveInfo is only a non-null marker meaning the Intent resolved; none of
            // its fields is read.
            ResolveInfo info = intent2.resolveActivity(activity.getPackageManager()) != null
                    ? new ResolveInfo() : null;
            if (intent2 != null && info != null) {
                activity.startActivityForResult(intent2, requestCode);
            } else {
                intent2 = new Intent(Settings.ACTION_SETTINGS);
                info = intent2.resolveActivity(activity.getPackageManager()) != null
                        ? new ResolveInfo() : null;
                if (intent2 != null && info != null) {
                    activity.startActivityForResult(intent2, requestCode);
                }
            }
        }
    }

    /**
     * 引导用户允许应用在后台运行
     */
    public static void keepRunningInTheBackground(Activity activity) {
        // One vendor goes through gotoPowerSetting. Another targets an explicit component in the
        // vendor's power keeper app and passes this package name as an extra; if that cannot be
        // resolved, or starting it throws, the app detail page is used. All other devices go
        // straight to jumpAppDetail.
        if (RomUtils.isHuawei()) {
            gotoPowerSetting(activity, REQUEST_KEEP_BACKGROUND);
        } else if (RomUtils.isXiaomi()) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.miui.powerkeeper",
                    "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
            intent.putExtra("package_name", Utils.getApp().getPackageName());
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                try {
                    activity.startActivityForResult(intent, REQUEST_KEEP_BACKGROUND);
                } catch (Exception e) {
                    e.printStackTrace();
                    jumpAppDetail(activity, REQUEST_KEEP_BACKGROUND);
                }
            } else {
                jumpAppDetail(activity, REQUEST_KEEP_BACKGROUND);
            }
        } else {
            jumpAppDetail(activity, REQUEST_KEEP_BACKGROUND);
        }
    }

    /**
     * 检查当前限制后台数据的状态，状态为1表示未限制后台数据
     *
     * @return 未限制或无法获取状态时为true，其它状态为false
     */
    public static boolean getRestrictBackgroundStatus() {
        // ConnectivityManager.getRestrictBackgroundStatus exists only from API 24, so earlier
        // releases report the unrestricted case.
        if (Build.VERSION.SDK_INT >= 24) { //7.0
            ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager == null || 1 == connectivityManager.getRestrictBackgroundStatus();
        } else {
            return true;
        }
    }

    /**
     * No direct screen for background data is used; the app detail page is opened under
     * REQUEST_BACKGROUND_DATA so the caller can identify the return.
     */
    public static void setBackgroundData(Activity activity) {
        jumpAppDetail(activity, REQUEST_BACKGROUND_DATA);
    }

    /**
     * 去勿扰模式界面
     */
    public static void gotoZenModeSet(Activity act) {
        // Opens the do-not-disturb screen under RESULT_ZEN_MODE, falls back to the main settings,
        // and starts nothing if neither resolves.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_ZEN_MODE_SETTINGS);
        if (intent.resolveActivity(act.getPackageManager()) != null) {
            act.startActivityForResult(intent, RESULT_ZEN_MODE);
        } else {
            intent = new Intent(Settings.ACTION_SETTINGS);
            if (intent.resolveActivity(act.getPackageManager()) != null) {
                act.startActivityForResult(intent, RESULT_ZEN_MODE);
            }
        }
    }

    /**
     * 勿扰模式 true-中断过滤器不是全部允许，false-全部允许或系统版本低于6.0
     */
    public static boolean getNotificationPolicyAccess() {
        if (Build.VERSION.SDK_INT >= 23) {
            // Filters stricter than INTERRUPTION_FILTER_ALL (priority only, alarms only or none)
            // all count as do-not-disturb being on.
            return NotificationManagerCompat.from(Utils.getApp()).getCurrentInterruptionFilter() !=
                    NotificationManager.INTERRUPTION_FILTER_ALL;
        }
        return false;
    }

    /**
     * EXTRA_APP_PACKAGE tells the notification settings screen which app to show; without a
     * handler it falls back to the app detail page under the same code.
     */
    public static void gotoNotificationSetting(Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());

        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, RESULT_NOTIFICATION);
        } else {
            jumpAppDetail(activity, RESULT_NOTIFICATION);
        }
    }

    /**
     * The platform power-save flag is checked first; when it is off, vendor code 0 stops there
     * with false. Codes 1 and 2 read vendor-specific keys from Settings.System instead. getInt
     * without a default throws when the key is absent, and that exception is swallowed, leaving
     * the result false.
     */
    public static boolean isPowerSaveModeCompat() {
        boolean powerSaveOn = false;
        PowerManager pm = (PowerManager) Utils.getApp().getSystemService(Context.POWER_SERVICE);
        if (pm.isPowerSaveMode()) {
            powerSaveOn = true;
        } else if (romVendor == 0) {
            return false;
        } else {
            try {
                if (romVendor == 1) { //华为手机
                    int powerMode = Settings.System.getInt(Utils.getApp().getContentResolver(),
                            "SmartModeStatus");
                    if (powerMode == 4) { //超级省电
                        powerSaveOn = true;
                    } else if (powerMode == 1) {
                        // For this mode the answer comes from a system property, and only the
                        // exact string "true" counts as on; a null from a failed lookup gives
                        // false.
                        powerSaveOn = "true".equals(getSystemProperty("sys.super_power_save"));
                    }
                } else if (romVendor == 2) { //小米
                    powerSaveOn = Settings.System.getInt(Utils.getApp().getContentResolver(),
                            "POWER_SAVE_MODE_OPEN") == 1;
                }
            } catch (Exception ignored) {

            }
        }
        return powerSaveOn;
    }

    /**
     * Calls the static get(String) of android.os.SystemProperties through reflection, because that
     * class is not part of the public SDK; any failure is printed and null is returned.
     */
    public static String getSystemProperty(String propName) {
        String line = null;
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            //参数类型
            Class[] typeArgs = new Class[1];
            typeArgs[0] = String.class;
            //参数
            Object[] valueArgs = new Object[1];
            valueArgs[0] = propName;
            Method get = SystemProperties.getMethod("get", typeArgs);
            line = (String) get.invoke(null, valueArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return line;
    }

    /**
     * The two vendors matched by RomUtils get the main settings screen, all others the battery
     * saver screen; whichever Intent is chosen, an unresolvable one falls back to the app detail
     * page with the caller's request code.
     */
    public static void gotoPowerSetting(Activity activity, int requestCode) {
        Intent intent = new Intent();
        if (RomUtils.isHuawei() || RomUtils.isXiaomi()) {
            intent.setAction(Settings.ACTION_SETTINGS);
        } else {
            intent.setAction(Settings.ACTION_BATTERY_SAVER_SETTINGS);
        }

        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            jumpAppDetail(activity, requestCode);
        }
    }
}
