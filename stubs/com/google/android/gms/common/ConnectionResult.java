// Stand-in for Play services' ConnectionResult (compile only).
package com.google.android.gms.common;

public final class ConnectionResult {
}
