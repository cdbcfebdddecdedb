// Stand-in for the Google Mobile Ads SDK class of the same name: only the members this project calls, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner that stays blank: loading fetches nothing. */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
    }
}
