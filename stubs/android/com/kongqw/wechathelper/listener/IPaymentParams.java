// Stand-in for kongqw's WeChat helper's payment parameters (com.kongqw.wechathelper).
package com.kongqw.wechathelper.listener;

public interface IPaymentParams {
    String onAppId();

    String onPartnerId();

    String onPrepayId();

    String onPackageValue();

    String onNonceStr();

    String onTimeStamp();

    String onSign();
}
