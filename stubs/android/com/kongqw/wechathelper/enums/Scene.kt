// Stand-in for kongqw's WeChat helper's share targets (com.kongqw.wechathelper).
package com.kongqw.wechathelper.enums

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

enum class Scene(val type: Int) {
    Session(SendMessageToWX.Req.WXSceneSession)
}
