/*
 * Java handle for a native event report command. It is built from class and instance UIDs, a
 * message ID, a data set type string and an event ID, with an optional data set. Each constructor
 * calls its own native factory and owns the result. getEventID reads the event ID back from the
 * native object.
 */
package com.zalvomex;

@SuppressWarnings("all")
public class NEventReportCommand extends DimseCommand {
  private transient long swigCPtr;

  protected NEventReportCommand(long cPtr, boolean cMemoryOwn) {
    super(zalvomexJNI.NEventReportCommand_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NEventReportCommand obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before the native delete, so finalize running after an explicit
      // delete does not free the object twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        zalvomexJNI.delete_NEventReportCommand(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public NEventReportCommand(String affectedSOPClassUID, int messageID, String affectedSOPInstanceUID, String commandDataSetType, int eventID) {
    this(zalvomexJNI.new_NEventReportCommand__SWIG_0(affectedSOPClassUID, messageID, affectedSOPInstanceUID, commandDataSetType, eventID), true);
  }

  public NEventReportCommand(String affectedSOPClassUID, int messageID, String affectedSOPInstanceUID, String commandDataSetType, int eventID, DataSet pDataSet) {
    // Unlike the constructor above, this overload also passes the data set's native address and
    // the Java object.
    this(zalvomexJNI.new_NEventReportCommand__SWIG_1(affectedSOPClassUID, messageID, affectedSOPInstanceUID, commandDataSetType, eventID, DataSet.getCPtr(pDataSet), pDataSet), true);
  }

  public NEventReportCommand(NEventReportCommand from) {
    this(zalvomexJNI.new_NEventReportCommand__SWIG_2(NEventReportCommand.getCPtr(from), from), true);
  }

  /**
   * The value comes from the native object on each call and is not cached in Java.
   */
  public int getEventID() {
    return zalvomexJNI.NEventReportCommand_getEventID(swigCPtr, this);
  }

}
