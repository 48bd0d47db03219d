/*
 * Wraps each method annotated with CheckNet: if there is no connected active network, it shows a
 * toast and returns null instead of running the method.
 */
package mm.fanshanjia.cloud.aop;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.hjq.toast.Toaster;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 *    desc   : 网络检测切面：没有可用的网络时吐司提示，不执行方法
 */
@Aspect
public class CheckNetAspect {

    @Around("execution(@mm.fanshanjia.cloud.aop.CheckNet * *(..))")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        // 取被调用对象（Activity 或 Fragment）的 Context
        Object target = joinPoint.getThis();
        // An Activity is its own Context and a Fragment supplies its context, which is null when
        // detached; anything else falls back to the application from Utils.
        Context context = target instanceof Context ? (Context) target
                : target instanceof Fragment ? ((Fragment) target).getContext() : null;
        if (context == null) {
            context = Utils.getApp();
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager no check is made, and the method runs.
        if (manager != null) {
            @SuppressWarnings("deprecation")
            NetworkInfo info = manager.getActiveNetworkInfo();
            // 没有网络连接
            if (info == null || !info.isConnected()) {
                Toaster.show("当前没有网络连接，请检查网络设置");
                return null;
            }
        }
        return joinPoint.proceed();
    }
}
