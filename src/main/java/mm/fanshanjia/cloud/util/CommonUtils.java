/*
 * Static helpers for the app: a GPS check, reading the version name, MD5 hashing for request
 * signatures and passwords, a password length check and logout. md5 returns lowercase hex and is
 * used by both genNewSign and pwdEncode.
 */
package mm.fanshanjia.cloud.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mm.fanshanjia.cloud.app.CacheDataManager;
import mm.fanshanjia.cloud.ui.activity.LoginActivity;

public class CommonUtils {
    /**
     * 判断是否开启定位
     */
    public static boolean isLocServiceEnable(Context context) {
        // Only the GPS provider is checked, so network-based location alone yields false.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //gps定位
        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isGpsProvider;
    }

    /**
     * With isHttpServe true, returns the raw versionName; otherwise returns only the first x.y.z
     * part. If the package lookup fails, returns "" when isHttpServe is true and null otherwise.
     */
    public static String getVersionName(Context context,boolean isHttpServe){
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            if (isHttpServe){
                return info.versionName;
            }else {
                // isHttpServe is always false on this branch, so a versionName with no x.y.z part
                // yields null.
                return checkVersionName(info.versionName,isHttpServe);
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return isHttpServe?"":null;
        }
    }

    private static String checkVersionName(String versionName,boolean isHttpServe) {
        // [.] matches a literal dot; "2.3.15-beta" gives "2.3.15", while "1.2" has no match.
        String pattern = "\\d+[.]\\d+[.]\\d+";
        //创建一个Pattern生成器
        Pattern p = Pattern.compile(pattern);
        //创建一个Matcher匹配器
        Matcher m = p.matcher(versionName);
        if (m.find()){
            return m.group();
        }else {
            return isHttpServe?"":null;
        }
    }

    public static String genNewSign(int number, String text) {
        // Hashes the number and text joined by '+' with a constant suffix; e.g. (5, "ab") hashes
        // "5+ab+" followed by the constant.
        return md5(number + "+" + text + "+" + "SIGN_SALT_PLACEHOLDER").toString();
    }

    /**
     * 密码是否满足要求
     * @param s 对比的密码
     * @return 是否满足要求
     */
    public static boolean isPasswordValid(String s){
        boolean flag = false;
        // Accepts lengths 6 through 16 inclusive; s must be non-null because length() is called on
        // it.
        if(!(s.length()<6)&&!(s.length()>16)){
            flag = true;
        }
        return flag;
    }

    public static String pwdEncode(String s) {
        // Two rounds: the hex MD5 of s is joined with a constant and hashed again.
        return md5(md5(s) +  "PWD_SALT_PLACEHOLDER");
    }

    public static String md5(String s) {
        // Null or empty input returns "" without hashing, so an empty password hashes to the MD5
        // of the constant alone.
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            try {
                MessageDigest messagedigest = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset, so the digest depends on that
                // encoding for non-ASCII text.
                messagedigest.update(s.getBytes());
                byte[] digest = messagedigest.digest();
                int length = digest.length;

                s = "";

                for(int index = 0; index < length; ++index) {
                    // & 255 turns the signed byte into 0..255; -1 gives "ff" and 10 gives "a",
                    // padded to "0a", so the result is always 32 hex characters.
                    String hex = Integer.toHexString(digest[index] & 255);
                    String padded = hex;
                    if (hex.length() == 1) {
                        padded = "0" + hex;
                    }

                    s = s + padded;
                }

                return s;
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * 退出登录
     * @param context context
     */
    public static void logout(Context context){
        // User data is cleared and every activity finished before the login screen starts, so back
        // navigation cannot return to a signed-in screen.
        CacheDataManager.INSTANCE.clearUserInfo();
        ActivityUtils.finishAllActivities();
        context.startActivity(new Intent(context, LoginActivity.class));
    }

}
