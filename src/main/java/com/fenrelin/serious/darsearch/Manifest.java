/*
 * Holds a custom permission name as a string constant that code can reference.
 */
package com.fenrelin.serious.darsearch;

public final class Manifest {
  public static final class permission {
    public static final String MAPS_RECEIVE="com.fenrelin.serious.darsearch.permission.MAPS_RECEIVE";
  }
}
