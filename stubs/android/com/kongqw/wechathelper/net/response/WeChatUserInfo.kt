// Stand-in for kongqw's WeChat helper's user info (com.kongqw.wechathelper).
package com.kongqw.wechathelper.net.response

data class WeChatUserInfo(val openid: String)
