/*
 * Shows an exit-confirmation screen: "yes" closes it, "no" starts Splash again, and two Back
 * presses within two seconds also leave. On creation it loads a Facebook banner when online and
 * starts loading an interstitial, which onAdLoaded shows once it arrives. SearchCall fetches a
 * JSON list of apps with Volley, fills the three shared Utils "_back" lists in parallel and binds
 * them to the grid. Tapping a grid cell opens that app's link, looked up by position in
 * Utils.listUrl_back. onDestroy releases both ads and stops the request queue.
 */
package com.torlero.bedroomphotoframe.Activities;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.torlero.bedroomphotoframe.BackDialogExit.AppList_Adapter;
import com.torlero.bedroomphotoframe.BackDialogExit.CallAPI;
import com.torlero.bedroomphotoframe.R;
import com.torlero.bedroomphotoframe.adapter.BackActivityListAdapter;
import com.torlero.bedroomphotoframe.utility.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        AdListener,InterstitialAdListener {
    GridView list;
    TextView more;
    FrameLayout llAdContainer;

    LinearLayout llConfirmExit;
    TextView yes, no, title;
    /**
     * Set by the first Back press and cleared by a delayed task 2000 ms later; a second press
     * while it is true really exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    private com.google.android.gms.ads.AdView mAdView;

    private InterstitialAd interstitial;
    private LinearLayout bannerLayout;
    private LinearLayout nativeAdContainer;
    private AdChoicesView adChoicesView;
    private LinearLayout adView;
    private com.facebook.ads.AdView adViewfb;
    private Context contex;
    private NativeAd nativeAd;
    /**
     * Kept as a field so onDestroy can stop the queue that SearchCall created.
     */
    private RequestQueue queue;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_back);
        showBannerAd();
        showFBFull();
        // The lists are static and shared, so clearing them before the request stops a second
        // visit from appending a duplicate copy of every app. They are parallel: index i in each
        // list refers to the same app.
        Utils.listIcon_back.clear();
        Utils.listName_back.clear();
        Utils.listUrl_back.clear();
        yes = (TextView) findViewById(R.id.btnYes);
        no = (TextView) findViewById(R.id.btnNo);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only this activity is closed; whatever lies below it in the back stack is not
                // touched.
                finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Splash is started before finish so that the user lands on it instead of the
                // screen behind this one.
                Intent i = new Intent(BackActivity.this, Splash.class);
                startActivity(i);
                finish();
            }
        });

        more = (TextView) findViewById(R.id.moreapp);
        list = (GridView) findViewById(R.id.gvAppList);
        // When offline, the grid and its heading are hidden, but the request at SearchCall is
        // still sent; its error listener only logs, so nothing appears.
        if (!isOnline()) {
            list.setVisibility(View.INVISIBLE);
            more.setVisibility(View.INVISIBLE);

        }
        SearchCall();

    }
    private void showBannerAd() {
        // When offline the container is set to GONE rather than left empty, so the layout takes up
        // no space for the banner.
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer_Banner2);
        if (isOnline())
        {
            adViewContainer.setVisibility(View.VISIBLE);
            // The placement id comes from a string resource and the banner has a fixed 320x50
            // size.
            adViewfb = new AdView(this, getString(R.string.fb_Banner),
                    AdSize.BANNER_320_50);
            adViewContainer.addView(adViewfb);
            adViewfb.loadAd();

        }
        else {
            adViewContainer.setVisibility(View.GONE);
        }

    }
    /**
     * Returns true only when an active network exists and is connected or still connecting;
     * getActiveNetworkInfo gives null when there is none, which leads to false.
     */
    public boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }

        return false;
    }

    //===========Calling PMB Category API Code=========//
    public void SearchCall() {
        // A new queue is built on every call, and the field keeps the latest one for onDestroy.
        queue = Volley.newRequestQueue(this);
        String categoryurl = "http://api.example/admin_management/api/v1/pmb_splash/139/2";

        StringRequest mycatReq = new StringRequest(Request.Method.GET, categoryurl,
                SearchCallsucsessListner(), SearchCallerrorListner());

        // 5000 ms timeout with zero retries, so there is a single attempt of at most five seconds;
        // the backoff multiplier is only used on a retry, so here it has no effect.
        int socketTimeout = 5000;

        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        mycatReq.setRetryPolicy(policy);
        queue.add(mycatReq);
    }

    private com.android.volley.Response.Listener<String> SearchCallsucsessListner() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.e("category responce.", "=" + response);
                try {

                    // The response must be an object with a "data" array whose items each hold
                    // app_name, app_link and app_icon. getString throws if a key is missing, which
                    // ends the loop. Items added before that stay, and because all three reads
                    // come before the adds, the lists stay the same length. Example: with three
                    // items where the second has no app_link, only the first app is shown.
                    JSONObject jObj = new JSONObject(response);

                    JSONArray jArray = jObj.getJSONArray("data");
                    System.out.println("jArray APP--" + jArray);

                    for (int d = 0; d < jArray.length(); d++) {
                        JSONObject objJson = jArray.getJSONObject(d);

                        String app_name = objJson.getString("app_name");
                        String app_link = objJson.getString("app_link");
                        String app_icon = objJson.getString("app_icon");

                        System.out.println("photo_url -" + app_name);
                        System.out.println("photo_url -" + app_link);
                        System.out.println("photo_url -" + app_icon);

                        Utils.listIcon_back.add(app_icon);
                        Utils.listName_back.add(app_name);
                        Utils.listUrl_back.add(app_link);
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // The adapter is built even after a parse error, so the grid shows whatever was
                // added, possibly nothing. It gets icons and names only; the links stay in
                // listUrl_back for onItemClick.
                final BackActivityListAdapter back_adapter = new BackActivityListAdapter(BackActivity.this,Utils.listIcon_back,Utils.listName_back);

                list.setAdapter(back_adapter);
                list.setOnItemClickListener(BackActivity.this );

            }
        };
    }

    private void CallApiForBackDialog() {
        Utils.listIcon_back.clear();
        Utils.listName_back.clear();
        Utils.listUrl_back.clear();

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {

                CallAPI.callGet("","pmb_splash/139/2",false, new CallAPI.ResultCallBack() {
                    @Override
                    public void onSuccess(int responseCode, String strResponse) {

                        System.out.println("Response-" + strResponse);
                        System.out.println("Code-" + responseCode);
                        try {

                            JSONObject jObj = new JSONObject(strResponse);

                            JSONArray jArray = jObj.getJSONArray("data");


                            for (int d = 0; d < jArray.length(); d++) {
                                JSONObject objJson = jArray.getJSONObject(d);

                                String app_name = objJson.getString("app_name");
                                String app_link = objJson.getString("app_link");
                                String app_icon = objJson.getString("app_icon");

                                System.out.println("photo_url -" + app_name);
                                System.out.println("photo_url -" + app_link);
                                System.out.println("photo_url -" + app_icon);

                                Utils.listIcon_back.add(app_icon);
                                Utils.listName_back.add(app_name);
                                Utils.listUrl_back.add(app_link);
                            }

                            showMoreApps();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onFailure(int responseCode, String strResponse) {

                    }
                });

            }
        });
        t.start();


    }

    private void showMoreApps() {
        GridView app_list = (GridView) findViewById(R.id.gvAppList);


        final AppList_Adapter adapterApp = new AppList_Adapter(this,
                Utils.listUrl,
                Utils.listIcon,
                Utils.listName
        );

        app_list.setAdapter(adapterApp);
        app_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Uri uri = Uri.parse(Utils.listUrl.get(i));
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG)
                            .show();
                }

            }
        });
    }

    /**
     * Failures, including the 5 s timeout, are only logged, so no adapter is set and the grid
     * stays empty.
     */
    private Response.ErrorListener SearchCallerrorListner() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("category error from ", "" + error);
            }
        };
    }

    @Override
    public void onBackPressed() {

        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is created on the main thread, so the reset runs there, on the same thread
        // that reads the flag.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        Uri uri = Uri.parse(Utils.listUrl_back.get(i));
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG)
                    .show();
        }
    }
    /**
     * Creates the interstitial, makes this activity its listener and starts loading; onAdLoaded
     * shows it once loading completes.
     */
    void showFBFull() {
        // Instantiate the interstitial ad and load it
        interstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitial.setAdListener(this);
        interstitial.loadAd();
        if (interstitial != null && interstitial.isAdLoaded()) {
            interstitial.show();
        }
    }

    @Override
    protected void onDestroy() {
        if (adViewfb != null) {
            adViewfb.destroy();
        }
        if (interstitial != null) {
            interstitial.destroy();
        }
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }


    @Override
    public void onAdLoaded(Ad ad) {

        if (interstitial != null && interstitial.isAdLoaded()) {
            // You can now show the ad here or later as needed
            interstitial.show();


        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }



    /**
     * Fills the title, call-to-action text and cover image in view from the native ad, and
     * registers view so taps go to the ad. It then makes nativeAdContainer visible and hides
     * fbLayout when one is passed.
     */
    public void inflateAd(com.facebook.ads.NativeAd nativeAd, View view, Context context,View fbLayout) {

        TextView nativeAdTitle = (TextView) view.findViewById(R.id.ad_native_title);

        TextView nativeAdMore = (TextView) view.findViewById(R.id.nativeAdCallToAction);

        ImageView nativeAdMedia = (ImageView) view.findViewById(R.id.ad_native_cover_image);


        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdTitle());

        nativeAdMore.setText(nativeAd.getAdCallToAction());
        nativeAdContainer.setBackgroundColor(Color.WHITE);
        // Download and display the cover image.
        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
        NativeAd.downloadAndDisplayImage(adCoverImage, nativeAdMedia);

        // Register the ad view for click.

        nativeAd.registerViewForInteraction(view);
        nativeAdContainer.setVisibility(View.VISIBLE);
        if(fbLayout!=null){
            fbLayout.setVisibility(View.GONE);
        }
    }
}
