// Stand-in for the Supersonic ad SDK, which no registry here serves: no network, no ads drawn.
package com.supersonic.mediationsdk.sdk;

import android.app.Activity;
import android.util.Log;

public class Supersonic {
	private InterstitialListener mInterstitialListener;
	private OfferwallListener mOfferwallListener;
	private boolean mInterstitialReady;
	private boolean mOfferwallInitialized;

	public void setInterstitialListener(InterstitialListener listener) {
		mInterstitialListener = listener;
	}

	public void initInterstitial(Activity activity, String appKey, String userId) {
		if (mInterstitialListener != null) {
			mInterstitialListener.onInterstitialInitSuccess();
		}
	}

	public void loadInterstitial() {
		mInterstitialReady = true;
	}

	public boolean isInterstitialReady() {
		return mInterstitialReady;
	}

	public void showInterstitial() {
		if (mInterstitialReady) {
			mInterstitialReady = false;
			Log.i("Supersonic", "showInterstitial");
		}
	}

	public void setOfferwallListener(OfferwallListener listener) {
		mOfferwallListener = listener;
	}

	public void initOfferwall(Activity activity, String appKey, String userId) {
		mOfferwallInitialized = true;
		if (mOfferwallListener != null) {
			mOfferwallListener.onOfferwallInitSuccess();
		}
	}

	public boolean isOfferwallAvailable() {
		return mOfferwallInitialized;
	}

	/**
	 * Only logs, where the real SDK opens its offerwall screen; the tests count these log lines.
	 */
	public void showOfferwall() {
		Log.i("Supersonic", "showOfferwall");
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}
}
