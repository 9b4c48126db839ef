/*
 * Hilt entry point installed in the fragment component, declaring the one method through which the
 * component injects dependencies into a FindPasswordFragment instance.
 */
package com.android.xg.elab.business.login;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FindPasswordFragment.class
)
public interface FindPasswordFragment_GeneratedInjector {
  void injectFindPasswordFragment(FindPasswordFragment findPasswordFragment);
}
