/*
 * Integer ids for data binding fields, with _all as 0 and currentPosition as 1.
 */
package com.obdevio.app;

public class BR {
  public static final int _all = 0;

  public static final int currentPosition = 1;
}
