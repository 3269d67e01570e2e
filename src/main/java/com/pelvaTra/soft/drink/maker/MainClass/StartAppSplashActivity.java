package com.pelvaTra.soft.drink.maker.MainClass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.pelvaTra.soft.drink.maker.R;
import com.startapp.android.publish.StartAppAd;

public class StartAppSplashActivity extends Activity {

    // Minimum splash screen time (here: 3 seconds
	// - Will return to main activity even if ads not loaded)
    private static final int SPLASH_TIME = 3000;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // startapp
        StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");               
        // startapp
        StartAppAd.showSplash(this, savedInstanceState);
        
        setContentView(R.layout.activity_startapp_splash);        
        // startapp ad
        StartAppAd.showSlider(this);
        
    	// Start Timer After Full Spalsh Duration As Minimal Display - Game will be shown even if there is no Ad
		try {
			// After SPLASH_TIME milliseconds the game starts whether or not an ad loaded. The
			// Handler runs on the main thread that called onCreate.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
			    	// activity shown after the splash screen
					Intent intent = new Intent(StartAppSplashActivity.this, Game.class);
					startActivity(intent);
					// Finishing removes the splash from the back stack, so Back from the game
					// cannot return to it.
					finish();
				}
			}, SPLASH_TIME);
		} catch (Exception e) {
		}
    }

}
