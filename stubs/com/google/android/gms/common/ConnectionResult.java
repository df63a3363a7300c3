/*
 * Stand-in for Play services (not served here): the result codes that are read.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
