/*
 * Wraps a native mutable tag and hands out native helpers that write into its buffers. Each method
 * passes the stored native address and this object to a zalvomexJNI call. Each returned handler,
 * stream writer or data set wraps a new native pointer and is marked as its owner. The Tag
 * superclass is given the upcast address of the same native object, so delete here clears this
 * handle first and then lets Tag clear its own.
 */
package com.zalvomex;

@SuppressWarnings("all")
public class MutableTag extends Tag {
  private transient long swigCPtr;

  protected MutableTag(long cPtr, boolean cMemoryOwn) {
    super(zalvomexJNI.MutableTag_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MutableTag obj) {
    // A null wrapper maps to address 0, so callers can pass null without a NullPointerException on
    // the Java side.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native delete, and the address is zeroed after it, so a
        // later call from finalize or a second explicit delete skips the native free.
        swigCMemOwn = false;
        zalvomexJNI.delete_MutableTag(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public MutableTag(MutableTag tag) {
    // The copy is a new native object owned by this handle, independent of the Java wrapper passed
    // in.
    this(zalvomexJNI.new_MutableTag(MutableTag.getCPtr(tag), tag), true);
  }

  public WritingDataHandler getWritingDataHandler(long elementNumber) {
    return new WritingDataHandler(zalvomexJNI.MutableTag_getWritingDataHandler(swigCPtr, this, elementNumber), true);
  }

  public WritingDataHandlerNumeric getWritingDataHandlerNumeric(long elementNumber) {
    return new WritingDataHandlerNumeric(zalvomexJNI.MutableTag_getWritingDataHandlerNumeric(swigCPtr, this, elementNumber), true);
  }

  public WritingDataHandlerNumeric getWritingDataHandlerRaw(long elementNumber) {
    // The raw handler comes back as the same numeric handler type as getWritingDataHandlerNumeric,
    // but from a separate native entry point.
    return new WritingDataHandlerNumeric(zalvomexJNI.MutableTag_getWritingDataHandlerRaw(swigCPtr, this, elementNumber), true);
  }

  public StreamWriter getStreamWriter(long elementNumber) {
    return new StreamWriter(zalvomexJNI.MutableTag_getStreamWriter(swigCPtr, this, elementNumber), true);
  }

  public MutableDataSet appendSequenceItem() {
    // Each call appends one new sequence item and returns an owning handle to it.
    return new MutableDataSet(zalvomexJNI.MutableTag_appendSequenceItem(swigCPtr, this), true);
  }

  public void setStream(long elementNumber, FileStreamInput pValue) {
    zalvomexJNI.MutableTag_setStream(swigCPtr, this, elementNumber, FileStreamInput.getCPtr(pValue), pValue);
  }

}
