/*
 * Hilt entry point installed in the fragment component, declaring the one method through which the
 * component injects dependencies into an IntegralDetailsFragment instance.
 */
package com.android.xg.elab.business.me;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = IntegralDetailsFragment.class
)
public interface IntegralDetailsFragment_GeneratedInjector {
  void injectIntegralDetailsFragment(IntegralDetailsFragment integralDetailsFragment);
}
