/*
 * Java handle for a native reply to an NSetCommand. It is built from the request plus either a
 * native vector of attribute identifiers or a status code, or copied from another response.
 * getModifiedAttributes returns a native vector wrapper. Each constructor owns the native object
 * it creates.
 */
package com.zalvomex;

@SuppressWarnings("all")
public class NSetResponse extends DimseResponse {
  private transient long swigCPtr;

  protected NSetResponse(long cPtr, boolean cMemoryOwn) {
    super(zalvomexJNI.NSetResponse_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NSetResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zalvomexJNI.delete_NSetResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NSetResponse(NSetCommand pMessageRequest, SWIGTYPE_p_std__vectorT_unsigned_int_t pAttributeIdentifiersList) {
    // The identifier list crosses to native code only as an address, taken through the vector
    // wrapper's getCPtr.
    this(zalvomexJNI.new_NSetResponse__SWIG_0(NSetCommand.getCPtr(pMessageRequest), pMessageRequest, SWIGTYPE_p_std__vectorT_unsigned_int_t.getCPtr(pAttributeIdentifiersList)), true);
  }

  public NSetResponse(NSetCommand pMessageRequest, dimseStatusCode_t status) {
    // The status is converted with swigValue in Java, so a null status throws before the native
    // call.
    this(zalvomexJNI.new_NSetResponse__SWIG_1(NSetCommand.getCPtr(pMessageRequest), pMessageRequest, status.swigValue()), true);
  }

  public NSetResponse(NSetResponse from) {
    this(zalvomexJNI.new_NSetResponse__SWIG_2(NSetResponse.getCPtr(from), from), true);
  }

  public SWIGTYPE_p_std__vectorT_unsigned_int_t getModifiedAttributes() {
    // A new wrapper is built around the returned native pointer on each call.
    return new SWIGTYPE_p_std__vectorT_unsigned_int_t(zalvomexJNI.NSetResponse_getModifiedAttributes(swigCPtr, this), true);
  }

}
