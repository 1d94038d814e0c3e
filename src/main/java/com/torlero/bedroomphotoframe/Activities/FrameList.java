/*
 * Shows a horizontal strip of photo frames from a fixed list of drawable pairs, and tapping one
 * opens ImageEditingActivity with that frame's id in the "FrmID" extra. Like the exit screen, it
 * loads a banner only when online, starts an interstitial that onAdLoaded shows when ready, and
 * destroys both in onDestroy.
 */
package com.torlero.bedroomphotoframe.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.torlero.bedroomphotoframe.R;
import com.torlero.bedroomphotoframe.adapter.FrameAdapter;
import com.torlero.bedroomphotoframe.model.FrameModel;
import com.torlero.bedroomphotoframe.utility.HorizontalListView;

import java.util.ArrayList;

public class FrameList extends AppCompatActivity implements InterstitialAdListener {

    private HorizontalListView grid_Frame;
    private FrameAdapter frameAdapter;
    ArrayList<FrameModel> frameList;

    private InterstitialAd interstitial;
    private AdView adViewfb;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the action bar before the layout is set, so the frame strip and banner fill the
        // screen.
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        setContentView(R.layout.activity_frame_list);
        showBannerAd();
        showFBFull();

        // Must run before the adapter is built, because the adapter is handed frameList directly.
        setArraylistForFrame();

        grid_Frame = (HorizontalListView) findViewById(R.id.grid_Frame);
        frameAdapter = new FrameAdapter(this, frameList);
        grid_Frame.setAdapter(frameAdapter);

        grid_Frame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(FrameList.this, ImageEditingActivity.class);
                intent.putExtra("FrmID", frameList.get(i).getFrmId());
                startActivity(intent);

            }
        });
    }
    /**
     * Starts loading only; the ad is shown from onAdLoaded once it arrives.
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

    private void showBannerAd() {
        // When offline the banner container is GONE, so it takes up no room.
        RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adViewContainer_Banner);
        if (isOnline())
        {
            adViewContainer.setVisibility(View.VISIBLE);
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
     * True only for an active network that is connected or connecting; with no active network the
     * call gives null and the result is false.
     */
    public boolean isOnline() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }

        return false;
    }
    /**
     * List order is display order, not the numbers in the names: frm17 comes before frm16 and
     * frm19 before frm18. Each entry pairs a _thumb drawable with its matching full drawable.
     */
    private void setArraylistForFrame() {
        frameList = new ArrayList<FrameModel>();
        frameList.add(new FrameModel(R.drawable.frm03_thumb, R.drawable.frm03));
        frameList.add(new FrameModel(R.drawable.frm04_thumb, R.drawable.frm04));
        frameList.add(new FrameModel(R.drawable.frm06_thumb, R.drawable.frm06));
        frameList.add(new FrameModel(R.drawable.frm09_thumb, R.drawable.frm09));
        frameList.add(new FrameModel(R.drawable.frm11_thumb, R.drawable.frm11));
        frameList.add(new FrameModel(R.drawable.frm12_thumb, R.drawable.frm12));
        frameList.add(new FrameModel(R.drawable.frm14_thumb, R.drawable.frm14));
        frameList.add(new FrameModel(R.drawable.frm15_thumb, R.drawable.frm15));
        frameList.add(new FrameModel(R.drawable.frm17_thumb, R.drawable.frm17));
        frameList.add(new FrameModel(R.drawable.frm16_thumb, R.drawable.frm16));
        frameList.add(new FrameModel(R.drawable.frm19_thumb, R.drawable.frm19));
        frameList.add(new FrameModel(R.drawable.frm18_thumb, R.drawable.frm18));
        frameList.add(new FrameModel(R.drawable.frm21_thumb, R.drawable.frm21));
        frameList.add(new FrameModel(R.drawable.frm22_thumb, R.drawable.frm22));
        frameList.add(new FrameModel(R.drawable.frm23_thumb, R.drawable.frm23));
        frameList.add(new FrameModel(R.drawable.frm24_thumb, R.drawable.frm24));
    }
}
