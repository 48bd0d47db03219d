// Stand-in for kongqw's WeChat helper's payment listener (com.kongqw.wechathelper).
package com.kongqw.wechathelper.listener;

public interface OnWeChatPaymentListener {
    void onNotInstall();

    void onWeChatPaymentStart();

    void onWeChatPaymentSuccess();

    void onWeChatPaymentCancel();

    void onWeChatPaymentAuthDenied();

    void onWeChatPaymentError(Integer errorCode, String errorMessage);
}
