/*
 * Hilt entry point installed in the fragment component, declaring the one method through which the
 * component injects dependencies into an EbsPatientFragment instance.
 */
package com.android.xg.elab.business.ebss;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EbsPatientFragment.class
)
public interface EbsPatientFragment_GeneratedInjector {
  void injectEbsPatientFragment(EbsPatientFragment ebsPatientFragment);
}
