/*
 * Hilt entry point installed in the activity component, declaring the one method through which the
 * component injects dependencies into a MeetParentActivity instance.
 */
package com.android.xg.elab.business.meet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MeetParentActivity.class
)
public interface MeetParentActivity_GeneratedInjector {
  void injectMeetParentActivity(MeetParentActivity meetParentActivity);
}
