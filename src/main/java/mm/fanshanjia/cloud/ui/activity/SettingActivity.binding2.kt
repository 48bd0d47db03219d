/*
 * Singleton function reference to ActivitySettingBinding.inflate, so a LayoutInflater-to-binding
 * function can be passed wherever a Function1 is expected.
 */
package mm.fanshanjia.cloud.ui.activity

import android.view.LayoutInflater
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import mm.fanshanjia.cloud.databinding.ActivitySettingBinding

/**
 * Arity 1, owner class, name and JVM signature identify the referenced method for reflection and
 * reference equality.
 */
internal object `SettingActivity$binding$2` : FunctionReferenceImpl(1,
        ActivitySettingBinding::class.java, "inflate",
        "inflate(Landroid/view/LayoutInflater;)Lmm/fanshanjia/cloud/databinding/ActivitySettingBinding;", 0),
        Function1<LayoutInflater, ActivitySettingBinding> {
    /**
     * Delegates straight to the static inflate with the given inflater.
     */
    override fun invoke(p0: LayoutInflater): ActivitySettingBinding = ActivitySettingBinding.inflate(p0)
}
