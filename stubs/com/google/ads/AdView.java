package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad service's banner view, which is not rebuilt here: it is inflated from the
 * layouts, takes the request and, with no ad in it, wraps to nothing.
 */
public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
