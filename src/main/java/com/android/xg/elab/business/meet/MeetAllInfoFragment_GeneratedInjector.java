/*
 * Hilt entry point installed in the fragment component, declaring the one method through which the
 * component injects dependencies into a MeetAllInfoFragment instance.
 */
package com.android.xg.elab.business.meet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MeetAllInfoFragment.class
)
public interface MeetAllInfoFragment_GeneratedInjector {
  void injectMeetAllInfoFragment(MeetAllInfoFragment meetAllInfoFragment);
}
