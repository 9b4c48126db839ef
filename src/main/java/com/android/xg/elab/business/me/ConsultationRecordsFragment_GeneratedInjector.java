/*
 * Hilt entry point installed in the fragment component, declaring the one method through which the
 * component injects the fields of a ConsultationRecordsFragment instance.
 */
package com.android.xg.elab.business.me;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ConsultationRecordsFragment.class
)
public interface ConsultationRecordsFragment_GeneratedInjector {
  void injectConsultationRecordsFragment(ConsultationRecordsFragment consultationRecordsFragment);
}
