/*
 * Java handle for a native delete command, built from class and instance UIDs, a message ID and a
 * data set type string, or copied from another command. Each constructor owns the native object it
 * creates. delete frees that object at most once and then calls DimseCommand.delete.
 */
package com.zalvomex;

@SuppressWarnings("all")
public class NDeleteCommand extends DimseCommand {
  private transient long swigCPtr;

  protected NDeleteCommand(long cPtr, boolean cMemoryOwn) {
    super(zalvomexJNI.NDeleteCommand_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NDeleteCommand obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zalvomexJNI.delete_NDeleteCommand(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NDeleteCommand(String requestedSOPClassUID, int messageID, String requestedSOPInstanceUID, String commandDataSetType) {
    this(zalvomexJNI.new_NDeleteCommand__SWIG_0(requestedSOPClassUID, messageID, requestedSOPInstanceUID, commandDataSetType), true);
  }

  public NDeleteCommand(NDeleteCommand from) {
    this(zalvomexJNI.new_NDeleteCommand__SWIG_1(NDeleteCommand.getCPtr(from), from), true);
  }

}
