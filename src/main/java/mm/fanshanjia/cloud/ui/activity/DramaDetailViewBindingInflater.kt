/*
 * Turns a function that inflates a view binding from a LayoutInflater into a no-argument factory,
 * using the given activity's layout inflater.
 */
package mm.fanshanjia.cloud.ui.activity

import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

class DramaDetailViewBindingInflater(
    private val inflater: (LayoutInflater) -> ViewBinding,
    private val activity: AppCompatActivity
) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        return inflater(activity.layoutInflater)
    }
}
