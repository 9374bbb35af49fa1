/*
 * Builds the billing manager when the activity is created and starts its billing client at once,
 * then releases it as the activity is destroyed.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity. It starts the billing bridge; the game's native side reaches the
 * manager through {@link #iapManager}.
 */
public class AppActivity extends Activity {

    IAPManager iapManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iapManager = new IAPManager(this);
        iapManager.initializeBillingClient();
    }

    @Override
    protected void onDestroy() {
        // This needs onCreate to have run, since iapManager is only set there.
        iapManager.Release();
        super.onDestroy();
    }
}
