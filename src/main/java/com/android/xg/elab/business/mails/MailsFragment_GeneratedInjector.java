/*
 * Hilt entry point installed in the fragment component, declaring the one method through which the
 * component injects dependencies into a MailsFragment.
 */
package com.android.xg.elab.business.mails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MailsFragment.class
)
public interface MailsFragment_GeneratedInjector {
  void injectMailsFragment(MailsFragment mailsFragment);
}
