// Stand-in for a Google Mobile Ads native-ad view delegate stub (minified w8); compile only.
package com.google.android.gms.internal.ads;

import dynamic.ObjectHandle;
import dynamic.ObjectHandleStub;

public abstract class w8 {
    public abstract void X0(ObjectHandleStub context, String name);
    public abstract void p1(ObjectHandleStub context);
    public abstract void q2(ObjectHandleStub context);
    public abstract void m3(ObjectHandleStub context);
    public abstract void q0(ObjectHandle context, int type);
    public abstract void z0(r8 ad);
    public abstract void ˍ();
    public abstract ObjectHandleStub b(String type);
    public abstract void v1(ObjectHandleStub context);
}
