/*
 * Logs a debug line on entry to each Log-annotated method, with its arguments, then runs the
 * method. Afterwards it logs the duration and, for non-void methods, the return value.
 */
package mm.fanshanjia.cloud.aop;

import android.os.SystemClock;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;

/**
 *    desc   : 方法日志切面：记录方法的调用与参数，以及返回值和耗时
 */
@Aspect
public class LogAspect {

    private static final String TAG = "AppLog";

    @Around("execution(@mm.fanshanjia.cloud.aop.Log * *(..))")
    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        CodeSignature signature = (CodeSignature) joinPoint.getSignature();
        String method = signature.getDeclaringType().getSimpleName() + "." + signature.getName();
        String[] names = signature.getParameterNames();
        Object[] values = joinPoint.getArgs();
        StringBuilder builder = new StringBuilder("⇢ ").append(method).append('(');
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            // Parameter names can be missing, so positions fall back to arg0, arg1 and so on; a
            // call foo(3) logs as Cls.foo(a=3) or Cls.foo(arg0=3).
            builder.append(names != null && i < names.length ? names[i] : "arg" + i).append('=').append(values[i]);
        }
        android.util.Log.d(TAG, builder.append(')').toString());

        long start = SystemClock.elapsedRealtime();
        // If the method throws, the exception propagates and no exit line is written.
        Object result = joinPoint.proceed();
        // Elapsed real time in milliseconds, from just before the call to just after it.
        long cost = SystemClock.elapsedRealtime() - start;
        boolean hasResult = signature instanceof MethodSignature
                && ((MethodSignature) signature).getReturnType() != void.class;
        android.util.Log.d(TAG, "⇠ " + method + " [" + cost + "ms]" + (hasResult ? " = " + result : ""));
        return result;
    }
}
