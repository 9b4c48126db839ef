/*
 * Shows a pull-to-refresh, paged list of posts with a text input bar under it, and passes events
 * between the list adapter and listeners that the host sets. A refresh resets the paging cursor to
 * "0" and asks the refresh listener for a page. A load-more sends the cursor left by the previous
 * page. The host returns results through setDoctorCircleBeans or addDoctorCircleBeans, which fill
 * the adapter, end the refresh or load animation and store the next cursor. A comment tap saves
 * the target post and comment in fields and opens the input; sending the text reads those fields
 * back, and the host's notify calls then update single rows through the adapter.
 */
package com.android.xg.elab.business.discovery;

public interface DiscoveryFragment_GeneratedInjector {
  void injectDiscoveryFragment(DiscoveryFragment discoveryFragment);
}
