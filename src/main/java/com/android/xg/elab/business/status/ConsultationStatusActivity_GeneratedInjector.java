/*
 * Declares a single method that takes a ConsultationStatusActivity to inject.
 */
package com.android.xg.elab.business.status;

public interface ConsultationStatusActivity_GeneratedInjector {
  void injectConsultationStatusActivity(ConsultationStatusActivity consultationStatusActivity);
}
