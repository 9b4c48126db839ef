/*
 * Java handle for a native reply to an NCreateCommand. Four constructors combine the request with
 * a data set, with a data set and an explicit instance UID, with a status code, or with only an
 * instance UID. A fifth constructor copies an existing response. Each one calls its own native
 * factory and takes ownership of the object it returns.
 */
package com.zalvomex;

@SuppressWarnings("all")
public class NCreateResponse extends DimseResponse {
  private transient long swigCPtr;

  protected NCreateResponse(long cPtr, boolean cMemoryOwn) {
    super(zalvomexJNI.NCreateResponse_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NCreateResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zalvomexJNI.delete_NCreateResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NCreateResponse(NCreateCommand pMessageRequest, DataSet pDataSet) {
    this(zalvomexJNI.new_NCreateResponse__SWIG_0(NCreateCommand.getCPtr(pMessageRequest), pMessageRequest, DataSet.getCPtr(pDataSet), pDataSet), true);
  }

  public NCreateResponse(NCreateCommand pMessageRequest, String pAffectedSOPInstanceUID, DataSet pDataSet) {
    // The instance UID is passed as a Java string alongside the request, so native code receives
    // it directly rather than reading it from the request.
    this(zalvomexJNI.new_NCreateResponse__SWIG_1(NCreateCommand.getCPtr(pMessageRequest), pMessageRequest, pAffectedSOPInstanceUID, DataSet.getCPtr(pDataSet), pDataSet), true);
  }

  public NCreateResponse(NCreateCommand pMessageRequest, dimseStatusCode_t status) {
    // The status is converted to its integer swigValue, so a null status fails in Java before
    // reaching native code.
    this(zalvomexJNI.new_NCreateResponse__SWIG_2(NCreateCommand.getCPtr(pMessageRequest), pMessageRequest, status.swigValue()), true);
  }

  public NCreateResponse(NCreateCommand pMessageRequest, String pAffectedSOPInstanceUID) {
    // This overload pairs the request with an instance UID but no data set.
    this(zalvomexJNI.new_NCreateResponse__SWIG_3(NCreateCommand.getCPtr(pMessageRequest), pMessageRequest, pAffectedSOPInstanceUID), true);
  }

  public NCreateResponse(NCreateResponse from) {
    this(zalvomexJNI.new_NCreateResponse__SWIG_4(NCreateResponse.getCPtr(from), from), true);
  }

}
