/*
 * Hilt entry point installed in the fragment component, declaring the one method through which the
 * component injects dependencies into an AddPatientFragment.
 */
package com.android.xg.elab.business.ebss;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AddPatientFragment.class
)
public interface AddPatientFragment_GeneratedInjector {
  void injectAddPatientFragment(AddPatientFragment addPatientFragment);
}
