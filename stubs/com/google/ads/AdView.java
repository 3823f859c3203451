package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner view, which is not rebuilt here: it is inflated from the
 * layouts, takes the request and shows no ad.
 */
public class AdView extends View {

	private AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}
}
