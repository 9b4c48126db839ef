package com.android.xg.elab.business.ebs;

/**
 * Declares a single method that takes an EbsCase2Activity instance; the interface has no other
 * members.
 */
public interface EbsCase2Activity_GeneratedInjector {
  void injectEbsCase2Activity(EbsCase2Activity ebsCase2Activity);
}
