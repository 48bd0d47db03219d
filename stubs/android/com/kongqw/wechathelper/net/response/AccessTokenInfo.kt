// Stand-in for kongqw's WeChat helper's sign-in token (com.kongqw.wechathelper).
package com.kongqw.wechathelper.net.response

data class AccessTokenInfo(val openid: String)
