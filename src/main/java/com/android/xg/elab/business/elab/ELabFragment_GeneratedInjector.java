/*
 * Hilt entry point installed in the fragment component, declaring the one method through which the
 * component injects dependencies into an ELabFragment.
 */
package com.android.xg.elab.business.elab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ELabFragment.class
)
public interface ELabFragment_GeneratedInjector {
  void injectELabFragment(ELabFragment eLabFragment);
}
