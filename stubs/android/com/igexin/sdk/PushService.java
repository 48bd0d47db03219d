// Stand-in for Getui's push service (com.igexin.sdk), which the app registers through its subclass;
// no push connection is kept.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
