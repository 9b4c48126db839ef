/*
 * Declares a single method that takes a ConsultationLoginFragment to inject.
 */
package com.android.xg.elab.business.status;

public interface ConsultationLoginFragment_GeneratedInjector {
  void injectConsultationLoginFragment(ConsultationLoginFragment consultationLoginFragment);
}
