/*
 * Replaces each call of a Permissions-annotated method with an XXPermissions request for the
 * listed permissions. The method runs later, from the callback, and only when all of them are
 * granted. The call itself returns null at once, so the method's return value never reaches the
 * caller.
 */
package mm.fanshanjia.cloud.aop;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.permissions.XXPermissions;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

import java.util.Arrays;
import java.util.List;

import mm.fanshanjia.cloud.other.PermissionCallback;

/**
 *    desc   : 权限申请切面：先申请注解里的权限，全部授予后再执行方法
 */
@Aspect
public class PermissionsAspect {

    @Around("execution(@mm.fanshanjia.cloud.aop.Permissions * *(..)) && @annotation(permissions)")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, Permissions permissions) {
        // The activity is the target itself or a Fragment's host, or else the top activity from
        // ActivityUtils.
        Activity activity = null;
        Object target = joinPoint.getThis();
        if (target instanceof Activity) {
            activity = (Activity) target;
        } else if (target instanceof Fragment) {
            activity = ((Fragment) target).getActivity();
        }
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        // A missing, finishing or destroyed activity cannot show the request, so the call is
        // logged and the method is skipped.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            android.util.Log.e("PermissionsAspect", "no activity to request " + Arrays.toString(permissions.value()));
            return null;
        }
        XXPermissions.with(activity)
                .permission(permissions.value())
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted, boolean allGranted) {
                        // A partial grant does not run the method.
                        if (!allGranted) {
                            return;
                        }
                        // Exceptions from the method are logged here, since onGranted declares no
                        // Throwable.
                        try {
                            // 获得权限，执行原方法
                            joinPoint.proceed();
                        } catch (Throwable e) {
                            android.util.Log.e("PermissionsAspect", "proceed failed", e);
                        }
                    }
                });
        return null;
    }
}
