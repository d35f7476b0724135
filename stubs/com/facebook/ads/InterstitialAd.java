// Stand-in for Facebook Audience Network, which no registry here serves: a full-screen ad with no
// network. A load succeeds when a placement id is given and the ad is not destroyed; show() opens a
// placeholder dialog that reports its display, a tap and its dismissal.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = !destroyed && placementId != null && !placementId.isEmpty();
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE));
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final InterstitialAdListener shown = listener;
        TextView ad = new TextView(context);
        ad.setText("Test Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.BLUE);
        Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(ad);
        if (shown != null) {
            ad.setOnClickListener(v -> shown.onAdClicked(this));
            dialog.setOnDismissListener(d -> shown.onInterstitialDismissed(this));
        }
        dialog.show();
        if (shown != null) {
            shown.onInterstitialDisplayed(this);
            shown.onLoggingImpression(this);
        }
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
