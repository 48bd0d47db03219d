package mm.fanshanjia.cloud.other

import com.hjq.bar.ITitleBarStyle

/**
 *    desc   : 标题栏的全局样式（沿用标题栏自带的默认样式）
 */
class TitleBarStyle : ITitleBarStyle
