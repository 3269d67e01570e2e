// Stand-in for StartApp's Banner: an empty view; ad services are not rebuilt here.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {

	public Banner(final Context context) {
		super(context);
	}
}
