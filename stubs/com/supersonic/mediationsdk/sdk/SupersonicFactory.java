// Stand-in for the Supersonic ad SDK, which no registry here serves: no network, no ads drawn.
package com.supersonic.mediationsdk.sdk;

public class SupersonicFactory {
	private static final Supersonic INSTANCE = new Supersonic();

	public static Supersonic getInstance() {
		return INSTANCE;
	}
}
