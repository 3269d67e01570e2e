// Stand-in for AdMob's AdView: an empty view; ad services are not rebuilt here and no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * This is a plain View here, while AdMob's AdView is a ViewGroup.
 */
public class AdView extends View {

	public AdView(final Context context) {
		super(context);
	}

	public void setAdSize(final AdSize adSize) {
	}

	public void setAdUnitId(final String adUnitId) {
	}

	public void loadAd(final AdRequest adRequest) {
	}
}
