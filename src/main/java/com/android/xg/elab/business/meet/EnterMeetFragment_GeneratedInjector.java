/*
 * Hilt entry point installed in the fragment component, declaring the one method through which the
 * component injects dependencies into an EnterMeetFragment instance.
 */
package com.android.xg.elab.business.meet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EnterMeetFragment.class
)
public interface EnterMeetFragment_GeneratedInjector {
  void injectEnterMeetFragment(EnterMeetFragment enterMeetFragment);
}
