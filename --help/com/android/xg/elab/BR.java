package com.android.xg.elab;

public class BR {
  /**
   * Field ID 0 means every bindable property changed at once.
   */
  public static final int _all = 0;
}
