/*
 * Push service subclass that adds no behaviour of its own.
 */
package mm.fanshanjia.cloud.service

import com.igexin.sdk.PushService

class DemoPushService : PushService()
