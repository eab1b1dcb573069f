// Stand-in for the ads SDK's banner view: the SDK is not served here and an ad service is not
// rebuilt. It is an empty view that layouts inflate, and it loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
