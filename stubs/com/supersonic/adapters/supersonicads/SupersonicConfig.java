// Stand-in for the Supersonic ad SDK, which no registry here serves: no network, no ads drawn.
package com.supersonic.adapters.supersonicads;

public class SupersonicConfig {
	private static final SupersonicConfig INSTANCE = new SupersonicConfig();

	public static SupersonicConfig getConfigObj() {
		return INSTANCE;
	}

	public void setClientSideCallbacks(boolean clientSideCallbacks) {
	}
}
