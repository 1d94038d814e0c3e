/*
 * Robolectric checks of the exit screen, each on a freshly opened BackActivity. They cover its Yes
 * and No buttons, the rule that back must be pressed twice within two seconds, and what it hides
 * when there is no network.
 */
package com.torlero.bedroomphotoframe.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.torlero.bedroomphotoframe.R;
import com.torlero.bedroomphotoframe.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private BackActivity open() throws Exception {
        return (BackActivity) Screens.open(new Intent(app, BackActivity.class)).get();
    }

    @Test
    public void yesClosesAndNoGoesBackToSplash() throws Exception {
        BackActivity yes = open();
        yes.findViewById(R.id.btnYes).performClick();
        assertTrue(yes.isFinishing());

        // A second instance is needed because the first is already finishing after Yes.
        BackActivity no = open();
        no.findViewById(R.id.btnNo).performClick();
        // Unlike Yes, No must both start Splash and finish.
        assertEquals(Splash.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertTrue(no.isFinishing());
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() throws Exception {
        BackActivity back = open();
        back.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // Idling the main looper past two seconds expires the first press. The next press then
        // does not close the screen, and the third, coming right after it, does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back.onBackPressed();
        assertFalse(back.isFinishing());
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void offlineHidesAppsAndBanner() throws Exception {
        // Checked online first, so the later GONE is shown to come from the lost network and not
        // from the layout.
        assertEquals(View.VISIBLE, open().findViewById(R.id.adViewContainer_Banner2).getVisibility());
        // A null active network makes the screen see no connection, and this holds for the rest of
        // this test.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        BackActivity back = open();
        assertEquals(View.INVISIBLE, back.findViewById(R.id.gvAppList).getVisibility());
        assertEquals(View.INVISIBLE, back.findViewById(R.id.moreapp).getVisibility());
        assertEquals(View.GONE, back.findViewById(R.id.adViewContainer_Banner2).getVisibility());
    }
}
