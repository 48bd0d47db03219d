// Stand-in for the ad SDK's mediation eCPM record (Pangle / CSJ mediation); the stand-in has none.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Map;

public interface MediationAdEcpmInfo {
    String getSdkName();

    String getCustomSdkName();

    String getSlotId();

    String getEcpm();

    int getReqBiddingType();

    String getErrorMsg();

    String getRequestId();

    String getRitType();

    String getAbTestId();

    String getScenarioId();

    String getSegmentId();

    String getChannel();

    String getSubChannel();

    Map<String, String> getCustomData();
}
