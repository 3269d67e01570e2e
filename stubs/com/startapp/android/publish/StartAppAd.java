// Stand-in for StartApp's StartAppAd: ad services are not rebuilt here, so no splash, slider or ad is shown.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {

	public StartAppAd(final Context context) {
	}

	public static void init(final Context context, final String developerId, final String appId) {
	}

	public static void showSplash(final Activity activity, final Bundle savedInstanceState) {
	}

	public static void showSlider(final Activity activity) {
	}

	public void loadAd() {
	}

	public void onBackPressed() {
	}
}
