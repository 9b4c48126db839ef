/*
 * Java handle for a native action command, built from class and instance UIDs, a message ID, an
 * action type UID and an action ID. A data set can also be supplied. Each constructor calls its
 * own native factory and owns the result. getActionID reads the ID back from the native object.
 */
package com.zalvomex;

@SuppressWarnings("all")
public class NActionCommand extends DimseCommand {
  private transient long swigCPtr;

  protected NActionCommand(long cPtr, boolean cMemoryOwn) {
    super(zalvomexJNI.NActionCommand_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NActionCommand obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is dropped before the native free, so a second delete or a later finalize cannot
      // free the same object again.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zalvomexJNI.delete_NActionCommand(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NActionCommand(String requestedSOPClassUID, int messageID, String requestedSOPInstanceUID, String actionTypeUID, int actionID, DataSet pDataSet) {
    this(zalvomexJNI.new_NActionCommand__SWIG_0(requestedSOPClassUID, messageID, requestedSOPInstanceUID, actionTypeUID, actionID, DataSet.getCPtr(pDataSet), pDataSet), true);
  }

  public NActionCommand(String requestedSOPClassUID, int messageID, String requestedSOPInstanceUID, String actionTypeUID, int actionID) {
    // This overload passes no data set to native code; it differs from the one above only by that
    // argument.
    this(zalvomexJNI.new_NActionCommand__SWIG_1(requestedSOPClassUID, messageID, requestedSOPInstanceUID, actionTypeUID, actionID), true);
  }

  public NActionCommand(NActionCommand from) {
    // Copies through native code; the new handle owns the copy, not the source object.
    this(zalvomexJNI.new_NActionCommand__SWIG_2(NActionCommand.getCPtr(from), from), true);
  }

  public int getActionID() {
    return zalvomexJNI.NActionCommand_getActionID(swigCPtr, this);
  }

}
