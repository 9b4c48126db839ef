/*
 * Java handle for a native reply to an NEventReportCommand, built from the request plus either a
 * data set or a status code. Each constructor owns the native object it creates. getEventID reads
 * the event ID held by the native response.
 */
package com.zalvomex;

@SuppressWarnings("all")
public class NEventReportResponse extends DimseResponse {
  private transient long swigCPtr;

  protected NEventReportResponse(long cPtr, boolean cMemoryOwn) {
    super(zalvomexJNI.NEventReportResponse_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NEventReportResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zalvomexJNI.delete_NEventReportResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NEventReportResponse(NEventReportCommand pMessageRequest, DataSet pDataSet) {
    this(zalvomexJNI.new_NEventReportResponse__SWIG_0(NEventReportCommand.getCPtr(pMessageRequest), pMessageRequest, DataSet.getCPtr(pDataSet), pDataSet), true);
  }

  public NEventReportResponse(NEventReportCommand pMessageRequest, dimseStatusCode_t status) {
    // The status is sent as its swigValue integer, so it must not be null.
    this(zalvomexJNI.new_NEventReportResponse__SWIG_1(NEventReportCommand.getCPtr(pMessageRequest), pMessageRequest, status.swigValue()), true);
  }

  public NEventReportResponse(NEventReportResponse from) {
    // Copies the native response; the new handle owns the copy.
    this(zalvomexJNI.new_NEventReportResponse__SWIG_2(NEventReportResponse.getCPtr(from), from), true);
  }

  public int getEventID() {
    return zalvomexJNI.NEventReportResponse_getEventID(swigCPtr, this);
  }

}
