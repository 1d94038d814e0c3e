/*
 * Serves the files under stubs/server over HTTP for the whole class. It checks the two more-apps
 * grids filled from that server and how CallAPI sorts its outcomes. The grids load on other
 * threads, so the tests poll through Screens.waitUntil.
 */
package com.torlero.bedroomphotoframe.Activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.torlero.bedroomphotoframe.BackDialogExit.CallAPI;
import com.torlero.bedroomphotoframe.R;
import com.torlero.bedroomphotoframe.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import appsserver.AppsServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The more-apps grids, fetched from the apps server stand-in that stubs/hosts points at. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 80 because CallAPI.BASE_URL is plain http with no port.
        server = AppsServer.start(Paths.get("stubs/server"), 80);
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** Waits for the grid to show its apps, checks their names, then taps the given one. */
    private Intent showsAppsAndTaps(Activity activity, int gridId, String[] names, int tap) throws Exception {
        GridView grid = activity.findViewById(gridId);
        // The grid is filled only after its request returns on another thread, so the test waits
        // until exactly the expected number of children is shown.
        Screens.waitUntil(() -> grid.getChildCount() == names.length);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.txtname)).getText().toString());
        }
        grid.performItemClick(grid.getChildAt(tap), tap, tap);
        Intent view = Screens.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());

        // With checkActivities(true), starting an activity that nothing can handle throws, so the
        // second click must fall back to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.performItemClick(grid.getChildAt(tap), tap, tap);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        return view;
    }

    @Test
    public void splashGridShowsAppsAndOpensTheirLinks() throws Exception {
        Intent view = showsAppsAndTaps(Screens.launch().get(), R.id.grid_More_Apps,
                new String[]{"Clock Frames", "Garden Frames", "Ocean Frames"}, 1);
        // Tapping index 1 must open the link of the second listed app.
        assertEquals("market://details?id=com.example.gardenframes", view.getDataString());
    }

    @Test
    public void backGridShowsAppsAndOpensTheirLinks() throws Exception {
        Activity back = Screens.open(new Intent(RuntimeEnvironment.getApplication(), BackActivity.class)).get();
        Intent view = showsAppsAndTaps(back, R.id.gvAppList, new String[]{"City Frames", "Love Frames"}, 1);
        assertEquals("market://details?id=com.example.loveframes", view.getDataString());
    }

    @Test
    public void callApiTellsFailureFromCancel() throws Exception {
        List<String> results = new ArrayList<>();
        CallAPI.ResultCallBack record = new CallAPI.ResultCallBack() {
            @Override
            public void onSuccess(int responseCode, String strResponse) {
                results.add("success " + responseCode);
            }

            @Override
            public void onFailure(int responseCode, String strResponse) {
                results.add("failure " + responseCode);
            }

            @Override
            public void onCancelled() {
                results.add("cancelled");
            }
        };
        // A known path must answer 200 and give onSuccess. An unknown path answers 404 and must
        // give onFailure, not onCancelled.
        CallAPI.callGet("", "pmb_splash/139/1", false, record);
        CallAPI.callGet("", "no_such_api", false, record);
        // With the server stopped, the connection cannot be made. CallAPI catches the IOException
        // and reports onCancelled.
        server.stop(0);
        CallAPI.callGet("", "pmb_splash/139/1", false, record);
        // Restarted so that later tests and the AfterClass stop still find a running server.
        server = AppsServer.start(Paths.get("stubs/server"), 80);
        // callGet runs its callback on the calling thread, so the results are complete, and in
        // call order, without any waiting.
        assertEquals(List.of("success 200", "failure 404", "cancelled"), results);
    }
}
