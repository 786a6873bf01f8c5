// Stand-in for the Google Mobile Ads SDK: loads at once, with no network, and logs what it would show.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    /**
     * No ad size or unit id check, unlike the SDK.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // A banner is 50dp tall, not the whole screen
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(0xFF546E7A);
        Log.i("AdView", "banner shown on " + getContext());
    }
}
