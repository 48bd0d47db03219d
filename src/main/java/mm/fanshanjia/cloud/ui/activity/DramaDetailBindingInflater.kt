/*
 * A function object that inflates the drama detail binding from a LayoutInflater, usable wherever
 * a binding factory is expected.
 */
package mm.fanshanjia.cloud.ui.activity

import android.view.LayoutInflater

import mm.fanshanjia.cloud.databinding.ActivityDramaDetailBinding

internal object DramaDetailBindingInflater : (LayoutInflater) -> ActivityDramaDetailBinding {
    override fun invoke(inflater: LayoutInflater): ActivityDramaDetailBinding = ActivityDramaDetailBinding.inflate(inflater)
}
