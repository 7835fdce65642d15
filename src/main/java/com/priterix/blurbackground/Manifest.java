/*
 * Holds the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package com.priterix.blurbackground;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.priterix.blurbackground.permission.C2D_MESSAGE";
  }
}
