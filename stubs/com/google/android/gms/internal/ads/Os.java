// Stand-in for the OMID native bridge (minified Os); compile only.
package com.google.android.gms.internal.ads;

public final class Os extends Ms {
}
