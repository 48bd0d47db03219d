/*
 * Drops a call to a SingleClick-annotated method when the same method, with equal argument
 * strings, ran less than the annotation's interval ago. One last tag and time are kept for the
 * aspect, so a call to another method starts a new window.
 */
package mm.fanshanjia.cloud.aop;

import android.os.SystemClock;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

import java.util.Arrays;

/**
 *    desc   : 防重复点击切面：同一方法以同样参数（同一个 View）在间隔内再次调用时丢掉这次调用
 */
@Aspect
public class SingleClickAspect {

    /** 上一次点击的时间 */
    private long mLastTime = Long.MIN_VALUE / 2;

    /** 上一次点击的标记（方法与参数） */
    private String mLastTag;

    @Around("execution(@mm.fanshanjia.cloud.aop.SingleClick * *(..)) && @annotation(singleClick)")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        String tag = ((MethodSignature) joinPoint.getSignature()).getMethod().toString()
                + Arrays.toString(joinPoint.getArgs());
        long now = SystemClock.uptimeMillis();
        // With the default 1000 ms, a repeat after 400 ms is dropped and one after 1000 ms runs.
        if (tag.equals(mLastTag) && now - mLastTime < singleClick.value()) {
            return null;
        }
        mLastTime = now;
        mLastTag = tag;
        return joinPoint.proceed();
    }
}
