// Stand-in for Getui push (com.igexin.sdk), which is not rebuilt: initialize gives this install a
// client id, kept across starts, and hands it to the app's GTIntentService subclass registered in
// the manifest, as the push service does. No messages are pushed.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import java.util.UUID;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = app.getSharedPreferences("getui", Context.MODE_PRIVATE);
        String clientId = prefs.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("client_id", clientId).apply();
        }
        ServiceInfo[] services;
        try {
            services = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (services == null) {
            return;
        }
        for (ServiceInfo service : services) {
            try {
                if (GTIntentService.class.isAssignableFrom(Class.forName(service.name))) {
                    app.startService(new Intent().setClassName(app, service.name)
                            .putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
                }
            } catch (ClassNotFoundException ignored) {
                // a service of another process or library
            }
        }
    }
}
