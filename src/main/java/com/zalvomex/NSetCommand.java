/*
 * Java handle for a native set command, built from class and instance UIDs, a message ID, a data
 * set type string and a data set, or copied from another command. Each constructor owns the native
 * object it creates. delete frees that object once before DimseCommand.delete runs.
 */
package com.zalvomex;

@SuppressWarnings("all")
public class NSetCommand extends DimseCommand {
  private transient long swigCPtr;

  protected NSetCommand(long cPtr, boolean cMemoryOwn) {
    super(zalvomexJNI.NSetCommand_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NSetCommand obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zalvomexJNI.delete_NSetCommand(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NSetCommand(String requestedSOPClassUID, int messageID, String requestedSOPInstanceUID, String commandDataSetType, DataSet pDataSet) {
    // Unlike the other command classes, this class has no constructor without a data set.
    this(zalvomexJNI.new_NSetCommand__SWIG_0(requestedSOPClassUID, messageID, requestedSOPInstanceUID, commandDataSetType, DataSet.getCPtr(pDataSet), pDataSet), true);
  }

  public NSetCommand(NSetCommand from) {
    this(zalvomexJNI.new_NSetCommand__SWIG_1(NSetCommand.getCPtr(from), from), true);
  }

}
