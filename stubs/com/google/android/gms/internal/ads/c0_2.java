// Stand-in for a Play services task listener (minified c0_2, kind 7 = API-usage report done); compile only.
package com.google.android.gms.internal.ads;

import tasks.OnTaskCompleteListener;
import tasks.Task;

public final class c0_2 implements OnTaskCompleteListener {
    public Object ː;
    public long ˏ;

    public c0_2(int kind, boolean flag) { }

    public void onComplete(Task task) { }
}
