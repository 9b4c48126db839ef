package com.android.xg.elab.business.ebs;

/**
 * Declares a single method that takes a PublishVideoActivity instance; the interface has no other
 * members.
 */
public interface PublishVideoActivity_GeneratedInjector {
  void injectPublishVideoActivity(PublishVideoActivity publishVideoActivity);
}
