/*
 * Animator listener that runs the given action when the animation ends. Start, repeat and cancel
 * do nothing, and subclasses may override them.
 */
package com.hjq.base.utils

import android.animation.Animator

/**
 *    desc   : 动画监听
 */
open class BaseAnimatorListener(val action: () -> Unit) : Animator.AnimatorListener {

    /**
     * 动画取消される時に呼び出される
     *
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    /**
     * 动画结束时调用
     */
    override fun onAnimationEnd(animation: Animator) {
        // A cancelled animator also reports its end, so the action runs after cancellation too.
        action()
    }

    /**
     * 动画 当第一次開始する時に呼び出される
     */
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * 动画 繰り返して再生する時に呼び出される
     *
     */
    override fun onAnimationRepeat(animation: Animator) {
    }
}
