/*
 * Hilt entry point installed in the fragment component, declaring the one method through which the
 * component injects the fields of an InformationDetailsFragment instance.
 */
package com.android.xg.elab.business.information;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = InformationDetailsFragment.class
)
public interface InformationDetailsFragment_GeneratedInjector {
  void injectInformationDetailsFragment(InformationDetailsFragment informationDetailsFragment);
}
