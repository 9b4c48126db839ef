/*
 * Hilt entry point installed in the fragment component, declaring the one method through which the
 * component injects dependencies into an ELab6Fragment.
 */
package com.android.xg.elab.business.elab;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ELab6Fragment.class
)
public interface ELab6Fragment_GeneratedInjector {
  void injectELab6Fragment(ELab6Fragment eLab6Fragment);
}
