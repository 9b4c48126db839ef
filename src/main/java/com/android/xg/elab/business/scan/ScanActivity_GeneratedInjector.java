/*
 * Declares a single method that takes a ScanActivity to inject.
 */
package com.android.xg.elab.business.scan;

public interface ScanActivity_GeneratedInjector {
  void injectScanActivity(ScanActivity scanActivity);
}
