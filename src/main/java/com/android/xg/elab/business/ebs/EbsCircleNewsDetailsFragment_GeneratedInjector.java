package com.android.xg.elab.business.ebs;

/**
 * Declares a single method that takes an EbsCircleNewsDetailsFragment instance; the interface has
 * no other members.
 */
public interface EbsCircleNewsDetailsFragment_GeneratedInjector {
  void injectEbsCircleNewsDetailsFragment(EbsCircleNewsDetailsFragment ebsCircleNewsDetailsFragment);
}
