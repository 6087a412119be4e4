// Stand-in for the Supersonic ad SDK, which no registry here serves: no network, no ads drawn.
package com.supersonic.mediationsdk.logger;

public class SupersonicError {
}
