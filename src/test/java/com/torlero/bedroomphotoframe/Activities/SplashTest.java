/*
 * Checks the launcher screen: its buttons and the screens they start, the ad area online and
 * offline, and how the push registration token reaches Utils.DEVICE_ID. The token test runs
 * RegistrationIntentService by hand. By pausing and then resuming Splash, it shows that the token
 * is taken only while the screen is resumed.
 */
package com.torlero.bedroomphotoframe.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.torlero.bedroomphotoframe.R;
import com.torlero.bedroomphotoframe.Screens;
import com.torlero.bedroomphotoframe.gcm_notification.RegistrationIntentService;
import com.torlero.bedroomphotoframe.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherStartShowsButtonsAdAndOpensEachScreen() throws Exception {
        Splash splash = (Splash) Screens.launch().get();
        // Idling the main looper lets work posted during start-up run before the ad views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView start = splash.findViewById(R.id.btn_start);
        TextView creation = splash.findViewById(R.id.btn_creation);
        assertEquals("Start", start.getText().toString());
        assertEquals("My Creation", creation.getText().toString());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.lyadview).getVisibility());
        assertEquals("Sample ad", ((TextView) splash.findViewById(R.id.ad_native_title)).getText().toString());
        assertEquals(View.GONE, splash.findViewById(R.id.banner_layout).getVisibility());

        start.performClick();
        assertTrue(Screens.open(Screens.nextStarted()).get() instanceof FrameList);
        creation.performClick();
        assertTrue(Screens.open(Screens.nextStarted()).get() instanceof MyCreation);
        // Back on Splash must open BackActivity and finish Splash, rather than leave the app
        // straight away.
        splash.onBackPressed();
        assertTrue(Screens.open(Screens.nextStarted()).get() instanceof BackActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineHidesTheAdArea() throws Exception {
        // Set before launch, so Splash sees no connection from its very first check.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Splash splash = (Splash) Screens.launch().get();
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.banner_layout_bottom).getVisibility());
    }

    @Test
    public void registrationTokenReachesDeviceIdOnlyWhileResumed() throws Exception {
        // LocalBroadcastManager keeps the first Application it saw; each test has its own.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // A known starting value, so that a change can be told apart from no change.
        Utils.DEVICE_ID = "DEVICE_ID";
        ActivityController<?> splash = Screens.launch();
        // Launching Splash must start the registration service. Its intent is reused below to run
        // the service by hand.
        Intent registration = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());

        // While Splash is paused, the service still finishes, as the flag shows, but DEVICE_ID
        // must keep its old value.
        splash.pause();
        Robolectric.buildService(RegistrationIntentService.class, registration).create().startCommand(0, 1);
        // The service does its work off the test thread, so the flag is polled instead of read
        // once.
        Screens.waitUntil(() -> PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sentTokenToServer", false));
        assertEquals("DEVICE_ID", Utils.DEVICE_ID);

        splash.resume();
        // Resumed, Splash must now copy the token from the same broadcast into DEVICE_ID.
        Robolectric.buildService(RegistrationIntentService.class, registration).create().startCommand(0, 2);
        // The first run already stored the token, so it can be read here without waiting.
        String token = PreferenceManager.getDefaultSharedPreferences(app).getString("device_token", null);
        assertNotNull(token);
        Screens.waitUntil(() -> token.equals(Utils.DEVICE_ID));
    }
}
