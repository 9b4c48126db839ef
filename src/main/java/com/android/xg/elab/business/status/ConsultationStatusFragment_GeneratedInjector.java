/*
 * Declares a single method that takes a ConsultationStatusFragment to inject.
 */
package com.android.xg.elab.business.status;

public interface ConsultationStatusFragment_GeneratedInjector {
  void injectConsultationStatusFragment(ConsultationStatusFragment consultationStatusFragment);
}
