package com.torvirel.dhansamvaad;

/** The data-binding variable ids of the app's layouts. */
public class BR {
  /**
   * Id 0 stands for every variable of a binding at once.
   */
  public static final int _all = 0;

  public static final int viewModel = 1;
}
