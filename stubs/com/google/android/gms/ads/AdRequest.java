// Stand-in for AdMob's AdRequest: ad services are not rebuilt here, so a request asks nobody.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
