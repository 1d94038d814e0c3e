// Stand-in for the Facebook Audience Network SDK, which is not served here: no network, no real ads.
// A load reports onAdLoaded on the main thread's next turn, with a plain title and call to action.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
    private AdListener listener;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdTitle() {
        return "Sample ad";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public Image getAdCoverImage() {
        return null;
    }

    /** The stand-in has no cover image to download, so the view is left as it is. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    public void registerViewForInteraction(View view) {
        registeredView = view;
    }

    public void unregisterView() {
        registeredView = null;
    }

    public void setOnTouchListener(View.OnTouchListener touchListener) {
        if (registeredView != null) {
            registeredView.setOnTouchListener(touchListener);
        }
    }

    public void destroy() {
        listener = null;
        registeredView = null;
    }

    public static class Image {
    }
}
