/*
 * Shows the app's start screen: two buttons open the frame list and the saved-creations screen,
 * and a grid lists promoted apps fetched from a remote endpoint on a worker thread into the shared
 * Utils lists. When a network is present it also loads a banner ad and a native ad from the
 * com.facebook.ads library; when offline it hides the bottom banner. It starts a registration
 * service and listens for a local "registrationComplete" broadcast, which copies the saved device
 * token into Utils.DEVICE_ID. The receiver is built in onCreate, registered in onResume and
 * unregistered in onPause. Pressing back opens BackActivity and closes this screen.
 */
package com.torlero.bedroomphotoframe.Activities;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.torlero.bedroomphotoframe.BackDialogExit.AppList_Adapter;
import com.torlero.bedroomphotoframe.BackDialogExit.CallAPI;
import com.torlero.bedroomphotoframe.R;
import com.torlero.bedroomphotoframe.gcm_notification.RegistrationIntentService;
import com.torlero.bedroomphotoframe.utility.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends BaseActivity implements View.OnClickListener, AdListener {

    private static final String TAG = "Splash";
    private TextView btnStart, btnMycreation;
    private GridView app_list;
    int i = 0, j = 0;
    String name, gm;
    private static final int FINAL_SAVE = 20;

    private LinearLayout banner_new;
    private LinearLayout bannerLayout;
    static SharedPreferences sp;
    static SharedPreferences.Editor editor;
    private LinearLayout adView;
    private com.facebook.ads.AdView adViewfb;
    private LinearLayout llAdsGoogle;
    private LinearLayout ll_image_banner;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        // Must be assigned here, because onResume registers this field and runs after onCreate.
        // Utils.DEVICE_ID is updated only when the "sentTokenToServer" flag is true; otherwise the
        // broadcast is ignored.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @SuppressLint("LongLogTag")
            @Override
            public void onReceive(Context context, Intent intent) {

                SharedPreferences sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(context);
                boolean sentToken = sharedPreferences
                        .getBoolean("sentTokenToServer", false);
                if (sentToken) {
                    Utils.DEVICE_ID = sharedPreferences.getString("device_token", null);
                    Log.d(TAG, "onReceive() called with: DEVICE_ID[ " + Utils.DEVICE_ID + " ]");

                }
            }
        };
        // Start the GCM registration service
        Intent intent = new Intent(Splash.this, RegistrationIntentService.class);
        // The service's result reaches this screen only through the local broadcast handled by the
        // receiver above.
        startService(intent);


        // Emptying the shared lists here means the size check below finds them empty, so the app
        // list is fetched anew each time this activity is created.
        Utils.listIcon.clear();
        Utils.listName.clear();
        Utils.listUrl.clear();

        app_list = (GridView) findViewById(R.id.grid_More_Apps);
        if (Utils.listIcon.size() > 0) {
            showMoreApps();
        } else {
            CallApiForBackDialog();
        }

        // Must run before the online check, because the offline branch uses banner_new and
        // inflateAd hides bannerLayout, and bindView assigns both fields.
        bindView();

        if (isOnline()) {
            // load Banner ADS(Facebook)
            showBannerAd();

            nativeAdContainer = (LinearLayout) findViewById(R.id.lyadview);
            nativeAd = new com.facebook.ads.NativeAd(Splash.this, getResources().getString(R.string.native_fb));
            nativeAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignore callbacks for an ad other than the current one
                    if (nativeAd == null || nativeAd != ad) {
                        return;
                    }
                    // Unregister last ad
                    nativeAd.unregisterView();
                    // Fills the native ad container and hides bannerLayout once the ad has
                    // content.
                    inflateAd(nativeAd, nativeAdContainer, Splash.this, bannerLayout);
                    // Returning false leaves the touch unconsumed, so the ad's own click handling
                    // still runs.
                    nativeAd.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                int viewId = v.getId();
                                switch (viewId) {
                                    default:
                                        break;
                                }
                            }
                            return false;
                        }
                    });
                }
            });
            nativeAd.loadAd();
        } else {
            banner_new.setVisibility(View.INVISIBLE);
        }
    }

    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;


    /**
     * Finds the title, call-to-action and cover image views inside adView, but sets the background
     * and visibility on the nativeAdContainer field. In onCreate, adView is that same container.
     * When v is not null, it is hidden so the native ad takes its place.
     */
    public void inflateAd(com.facebook.ads.NativeAd nativeAd, View adView, Context context, View v) {
        // Create native UI using the ad metadata.
        TextView nativeAdTitle = (TextView) adView.findViewById(R.id.ad_native_title);
        TextView nativeAdMore = (TextView) adView.findViewById(R.id.nativeAdCallToAction);
        ImageView nativeAdMedia = (ImageView) adView.findViewById(R.id.ad_native_cover_image);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdMore.setText(nativeAd.getAdCallToAction());
        nativeAdContainer.setBackgroundColor(Color.WHITE);

        // Download and display the ad cover image.
        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
        NativeAd.downloadAndDisplayImage(adCoverImage, nativeAdMedia);

        // Register the ad view to listen for clicks.
        nativeAd.registerViewForInteraction(adView);
        nativeAdContainer.setVisibility(View.VISIBLE);
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Stays null until onCreate assigns it.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver = null;

    @Override
    protected void onResume() {
        super.onResume();
        // Register mRegistrationBroadcastReceiver
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, new IntentFilter("registrationComplete"));
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause to pair with the registration in onResume, so no token
        // update arrives while the screen is paused.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    /**
     * Builds an adapter over the shared Utils lists. setAdapter is posted to the UI thread because
     * this method is also called from the fetch worker thread. Tapping item n opens Utils.listUrl
     * entry n with ACTION_VIEW; if no activity can handle the link, a toast is shown instead.
     */
    private void showMoreApps() {
        final AppList_Adapter adapterApp = new AppList_Adapter(Splash.this, Utils.listUrl, Utils.listIcon, Utils.listName);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                app_list.setAdapter(adapterApp);
            }
        });

        app_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Uri uri = Uri.parse(Utils.listUrl.get(position));
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Splash.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Looks up the two banner containers and both buttons, and makes this activity their click
     * listener.
     */
    private void bindView() {
        bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);
        banner_new = (LinearLayout) findViewById(R.id.banner_layout_bottom);
        btnStart = (TextView) findViewById(R.id.btn_start);
        btnMycreation = (TextView) findViewById(R.id.btn_creation);
        btnStart.setOnClickListener(this);
        btnMycreation.setOnClickListener(this);
    }

    /**
     * Only the two button ids are handled; a click on any other view falls through and does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.btn_start:
                i = new Intent(Splash.this, FrameList.class);
                startActivity(i);
                break;
            case R.id.btn_creation:
                i = new Intent(Splash.this, MyCreation.class);
                startActivity(i);
                break;
        }
    }

    /**
     * Creates a 320x50 banner. It is added to its container and loaded only when online; otherwise
     * the container is removed from the layout.
     */
    private void showBannerAd() {
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer_Banner1);
        adViewfb = new com.facebook.ads.AdView(this, getString(R.string.fb_Banner), AdSize.BANNER_320_50);
        if (isOnline()) {
            adViewContainer.setVisibility(View.VISIBLE);
            adViewContainer.addView(adViewfb);
            adViewfb.loadAd();
        } else {
            adViewContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Both ad objects are created only on the online path, so the null checks skip destruction
        // when the screen started offline.
        if (adViewfb != null) {
            adViewfb.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Finishing after starting BackActivity removes this screen from the back stack, so back from
     * there does not return here.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(Splash.this, BackActivity.class);
        startActivity(i);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request code FINAL_SAVE (20) is handled. A true "ToHome" extra
        // sets RESULT_OK on this activity as well, passing the choice to whichever screen started
        // it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case FINAL_SAVE:
                    boolean userChoice = data.getExtras().getBoolean("ToHome");
                    if (userChoice == true) {
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                    }
                    break;
            }
        }
    }

    /**
     * Fetches the promoted-app list on a new thread through CallAPI.callGet. On success, the
     * response must be a JSON object with a "data" array whose elements each hold app_name,
     * app_link and app_icon. Each element is appended to all three lists at once, so index n in
     * each list describes the same app. For example, a "data" array of 2 entries gives lists of
     * size 2 and a grid of 2 items. Failure and cancellation leave the lists empty and the grid
     * unfilled.
     */
    private void CallApiForBackDialog() {
        Utils.listIcon.clear();
        Utils.listName.clear();
        Utils.listUrl.clear();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String url = "pmb_splash/139/1";
                CallAPI.callGet("", url, false, new CallAPI.ResultCallBack() {
                    @Override
                    public void onSuccess(int responseCode, String strResponse) {
                        System.out.println("Response-" + strResponse);
                        System.out.println("Code-" + responseCode);
                        try {
                            // Clearing again inside the callback keeps a repeated response from
                            // duplicating entries.
                            Utils.listUrl.clear();
                            Utils.listIcon.clear();
                            Utils.listName.clear();
                            JSONObject jObjectApp = new JSONObject(strResponse);
                            JSONArray jArray = jObjectApp.getJSONArray("data");
                            System.out.println("jArray APP--" + jArray);

                            for (int d = 0; d < jArray.length(); d++) {
                                JSONObject objJson = jArray.getJSONObject(d);

                                String app_name = objJson.getString("app_name");
                                String app_link = objJson.getString("app_link");
                                String app_icon = objJson.getString("app_icon");

                                System.out.println("photo_url -" + app_name);
                                System.out.println("photo_url -" + app_link);
                                System.out.println("photo_url -" + app_icon);

                                Utils.listIcon.add(app_icon);
                                Utils.listName.add(app_name);
                                Utils.listUrl.add(app_link);
                            }
                            showMoreApps();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int responseCode, String strResponse) {
                    }

                    @Override
                    public void onCancelled() {

                    }
                });
            }
        });
        thread.start();
    }

    /**
     * These callbacks are required by AdListener on the activity itself. The ads here use their
     * own listeners, so these take no action.
     */
    @Override
    public void onError(Ad ad, AdError error) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    /*
    * check for internet connection
    * */
    public boolean isOnline() {
        // Returns true when an active network exists and is connected or connecting. A null active
        // network, as with no connection at all, gives false.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

}
