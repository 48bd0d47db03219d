// Stand-in for the short-drama SDK's unlock answer (djx): unlock lockSet episodes of the drama
// through method, or, with cancelUnlock, unlock none.
package com.bytedance.sdk.djx.model

class DJXDramaUnlockInfo @JvmOverloads constructor(
    val dramaId: Long,
    val lockSet: Int,
    val method: DJXDramaUnlockMethod,
    val rewardToast: Boolean = false,
    val unlockMode: DJXUnlockModeType? = null,
    val cancelUnlock: Boolean = false
)
