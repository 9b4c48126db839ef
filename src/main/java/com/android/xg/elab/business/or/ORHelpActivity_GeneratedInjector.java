/*
 * Hilt entry point installed in the activity component, declaring the one method through which the
 * component injects dependencies into an ORHelpActivity.
 */
package com.android.xg.elab.business.or;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ORHelpActivity.class
)
public interface ORHelpActivity_GeneratedInjector {
  void injectORHelpActivity(ORHelpActivity orHelpActivity);
}
