// Stand-in for kongqw's WeChat helper's sign-in listener (com.kongqw.wechathelper).
package com.kongqw.wechathelper.listener;

import com.kongqw.wechathelper.net.response.AccessTokenInfo;
import com.kongqw.wechathelper.net.response.WeChatUserInfo;

public interface OnWeChatAuthLoginListener {
    void onNotInstall();

    void onWeChatAuthLoginStart();

    void onWeChatAuthLoginSuccess(AccessTokenInfo accessTokenInfo, WeChatUserInfo weChatUserInfo);

    void onWeChatAuthLoginCancel();

    void onWeChatAuthLoginAuthDenied();

    void onWeChatAuthLoginError(Integer errorCode, String errorMessage);
}
