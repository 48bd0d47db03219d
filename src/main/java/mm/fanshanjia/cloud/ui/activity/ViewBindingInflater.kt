/*
 * Deferred view-binding factory: when invoked, it passes the activity's layout inflater to the
 * given inflate function and returns the binding.
 */
package mm.fanshanjia.cloud.ui.activity

import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

class ViewBindingInflater(
    private val inflater: (LayoutInflater) -> ViewBinding,
    private val activity: AppCompatActivity
) : Function0<ViewBinding> {
    override fun invoke(): ViewBinding {
        return inflater(activity.layoutInflater)
    }
}
