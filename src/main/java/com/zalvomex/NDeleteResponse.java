/*
 * Java handle for a native reply to an NDeleteCommand, built from the request and a status code,
 * or copied from another response. Each constructor owns the native object it creates. delete
 * releases that object once before DimseResponse cleans up.
 */
package com.zalvomex;

@SuppressWarnings("all")
public class NDeleteResponse extends DimseResponse {
  private transient long swigCPtr;

  protected NDeleteResponse(long cPtr, boolean cMemoryOwn) {
    super(zalvomexJNI.NDeleteResponse_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NDeleteResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zalvomexJNI.delete_NDeleteResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NDeleteResponse(NDeleteCommand pMessageRequest, dimseStatusCode_t status) {
    // status.swigValue() is read in Java, so a null status throws before the native call.
    this(zalvomexJNI.new_NDeleteResponse__SWIG_0(NDeleteCommand.getCPtr(pMessageRequest), pMessageRequest, status.swigValue()), true);
  }

  public NDeleteResponse(NDeleteResponse from) {
    this(zalvomexJNI.new_NDeleteResponse__SWIG_1(NDeleteResponse.getCPtr(from), from), true);
  }

}
