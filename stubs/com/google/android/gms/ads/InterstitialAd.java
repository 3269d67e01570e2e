// Stand-in for AdMob's InterstitialAd: ad services are not rebuilt here, so no ad ever loads and show()
// shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(final Context context) {
	}

	public void setAdUnitId(final String adUnitId) {
	}

	public void loadAd(final AdRequest adRequest) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
