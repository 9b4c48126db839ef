/*
 * Hilt entry point installed in the activity component, declaring the one method through which the
 * component injects dependencies into an EbsActivity.
 */
package com.android.xg.elab.business.ebss;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = EbsActivity.class
)
public interface EbsActivity_GeneratedInjector {
  void injectEbsActivity(EbsActivity ebsActivity);
}
