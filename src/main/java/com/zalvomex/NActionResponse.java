/*
 * Java handle for a native reply to an NActionCommand, built either with a result data set or with
 * a status code. Each constructor takes the request's native address and owns the object it
 * creates. getActionID reads the action ID stored in the native response.
 */
package com.zalvomex;

@SuppressWarnings("all")
public class NActionResponse extends DimseResponse {
  private transient long swigCPtr;

  protected NActionResponse(long cPtr, boolean cMemoryOwn) {
    super(zalvomexJNI.NActionResponse_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NActionResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zalvomexJNI.delete_NActionResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NActionResponse(NActionCommand pMessageRequest, DataSet pDataSet) {
    this(zalvomexJNI.new_NActionResponse__SWIG_0(NActionCommand.getCPtr(pMessageRequest), pMessageRequest, DataSet.getCPtr(pDataSet), pDataSet), true);
  }

  public NActionResponse(NActionCommand pMessageRequest, dimseStatusCode_t status) {
    // The status enum crosses to native code as its swigValue integer, so passing a null status
    // throws a NullPointerException before any native call.
    this(zalvomexJNI.new_NActionResponse__SWIG_1(NActionCommand.getCPtr(pMessageRequest), pMessageRequest, status.swigValue()), true);
  }

  public NActionResponse(NActionResponse from) {
    // The copy constructor duplicates the native response, and the new handle owns the duplicate.
    this(zalvomexJNI.new_NActionResponse__SWIG_2(NActionResponse.getCPtr(from), from), true);
  }

  public int getActionID() {
    return zalvomexJNI.NActionResponse_getActionID(swigCPtr, this);
  }

}
