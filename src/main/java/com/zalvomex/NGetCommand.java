/*
 * Java handle for a native get command. It is built from class and instance UIDs, a message ID, a
 * priority string and a native vector of attribute identifiers, or copied from another command.
 * getAttributeList returns the requested identifiers as another native vector wrapper. Each
 * constructor owns the native object it creates.
 */
package com.zalvomex;

@SuppressWarnings("all")
public class NGetCommand extends DimseCommand {
  private transient long swigCPtr;

  protected NGetCommand(long cPtr, boolean cMemoryOwn) {
    super(zalvomexJNI.NGetCommand_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NGetCommand obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zalvomexJNI.delete_NGetCommand(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NGetCommand(String requestedSOPClassUID, int messageID, String requestedSOPInstanceUID, String priority, SWIGTYPE_p_std__vectorT_unsigned_int_t attributeIdentifierList) {
    // The identifier list is passed only by native address, without the Java wrapper that the data
    // set arguments in other constructors carry.
    this(zalvomexJNI.new_NGetCommand__SWIG_0(requestedSOPClassUID, messageID, requestedSOPInstanceUID, priority, SWIGTYPE_p_std__vectorT_unsigned_int_t.getCPtr(attributeIdentifierList)), true);
  }

  public NGetCommand(NGetCommand from) {
    this(zalvomexJNI.new_NGetCommand__SWIG_1(NGetCommand.getCPtr(from), from), true);
  }

  public SWIGTYPE_p_std__vectorT_unsigned_int_t getAttributeList() {
    // Each call wraps a newly returned native pointer in a new Java object.
    return new SWIGTYPE_p_std__vectorT_unsigned_int_t(zalvomexJNI.NGetCommand_getAttributeList(swigCPtr, this), true);
  }

}
