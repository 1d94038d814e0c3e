package com.torlero.bedroomphotoframe.gcm_notification;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.iid.InstanceID;
import com.torlero.bedroomphotoframe.R;

import java.io.IOException;

/**
 * Gets the push registration token, keeps it in the default preferences as "device_token" and
 * tells Splash through the local broadcast "registrationComplete".
 */
public class RegistrationIntentService extends IntentService {

    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            String token = InstanceID.getInstance(this).getToken(getString(R.string.gcm_defaultSenderId), "GCM");
            sharedPreferences.edit().putString("device_token", token).putBoolean("sentTokenToServer", true).apply();
        } catch (IOException e) {
            // Splash keeps the previous DEVICE_ID when "sentTokenToServer" is false.
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete"));
    }
}
