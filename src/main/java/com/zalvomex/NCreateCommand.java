/*
 * Java handle for a native create command, built from class and instance UIDs, a message ID and a
 * data set type string. A data set can also be attached. Each constructor uses a separate native
 * factory and owns the resulting object. delete frees it only while owned, then hands off to
 * DimseCommand.
 */
package com.zalvomex;

@SuppressWarnings("all")
public class NCreateCommand extends DimseCommand {
  private transient long swigCPtr;

  protected NCreateCommand(long cPtr, boolean cMemoryOwn) {
    super(zalvomexJNI.NCreateCommand_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NCreateCommand obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the flag first makes a repeat call from finalize a no-op for the native free.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zalvomexJNI.delete_NCreateCommand(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NCreateCommand(String affectedSOPClassUID, int messageID, String affectedSOPInstanceUID, String commandDataSetType, DataSet pDataSet) {
    this(zalvomexJNI.new_NCreateCommand__SWIG_0(affectedSOPClassUID, messageID, affectedSOPInstanceUID, commandDataSetType, DataSet.getCPtr(pDataSet), pDataSet), true);
  }

  public NCreateCommand(String affectedSOPClassUID, int messageID, String affectedSOPInstanceUID, String commandDataSetType) {
    // Same as the constructor above but without a data set; the native side receives only the four
    // header values.
    this(zalvomexJNI.new_NCreateCommand__SWIG_1(affectedSOPClassUID, messageID, affectedSOPInstanceUID, commandDataSetType), true);
  }

  public NCreateCommand(NCreateCommand from) {
    this(zalvomexJNI.new_NCreateCommand__SWIG_2(NCreateCommand.getCPtr(from), from), true);
  }

}
