// Stand-in for the Supersonic ad SDK, which no registry here serves: no network, no ads drawn.
package com.supersonicads.sdk.agent;

import android.content.Context;

public class SupersonicAdsAdvertiserAgent {
	private static final SupersonicAdsAdvertiserAgent INSTANCE = new SupersonicAdsAdvertiserAgent();

	public static SupersonicAdsAdvertiserAgent getInstance() {
		return INSTANCE;
	}

	public void reportAppStarted(Context context) {
	}
}
