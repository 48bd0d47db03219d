package com.hjq.base.action;

/**
 *    desc   : 动画样式（窗口动画的样式资源 id，取自系统自带的样式）
 */
public interface AnimAction {

    /** 默认动画效果（不改动窗口原有的动画） */
    int ANIM_DEFAULT = -1;

    /** 没有动画效果 */
    int ANIM_EMPTY = 0;

    /** 缩放动画 */
    int ANIM_SCALE = android.R.style.Animation_Dialog;

    /** IOS 动画 */
    int ANIM_IOS = android.R.style.Animation_Dialog;

    /** 吐司动画 */
    int ANIM_TOAST = android.R.style.Animation_Toast;

    /** 底部弹出动画 */
    int ANIM_BOTTOM = android.R.style.Animation_InputMethod;
}
