/*
 * Java handle for a native reply to an NGetCommand. It is built from the request and a status
 * code, optionally with a returned identifier data set, or copied from another response. Each
 * constructor owns the native object it creates.
 */
package com.zalvomex;

@SuppressWarnings("all")
public class NGetResponse extends DimseResponse {
  private transient long swigCPtr;

  protected NGetResponse(long cPtr, boolean cMemoryOwn) {
    super(zalvomexJNI.NGetResponse_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NGetResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zalvomexJNI.delete_NGetResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NGetResponse(NGetCommand pMessageRequest, dimseStatusCode_t status, DataSet pReturnedIdentifier) {
    // Both the status integer and the data set's native address go to native code in one call; a
    // null status throws before that call.
    this(zalvomexJNI.new_NGetResponse__SWIG_0(NGetCommand.getCPtr(pMessageRequest), pMessageRequest, status.swigValue(), DataSet.getCPtr(pReturnedIdentifier), pReturnedIdentifier), true);
  }

  public NGetResponse(NGetCommand pMessageRequest, dimseStatusCode_t status) {
    // The same reply as above but without a returned identifier data set.
    this(zalvomexJNI.new_NGetResponse__SWIG_1(NGetCommand.getCPtr(pMessageRequest), pMessageRequest, status.swigValue()), true);
  }

  public NGetResponse(NGetResponse from) {
    this(zalvomexJNI.new_NGetResponse__SWIG_2(NGetResponse.getCPtr(from), from), true);
  }

}
