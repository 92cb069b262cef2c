// Stand-in for the Google Mobile Ads remote full-screen ad service stub (minified Bc); compile only.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import ads.client.AdRequestParcel;
import ads.client.PaidEventListener;
import ads.client.ServiceListener;
import ads.client.T_2;
import dynamic.ObjectHandleStub;

public abstract class Bc {
    public abstract void F1(ObjectHandleStub context, boolean immersive);
    public abstract void m2(Kc callback);
    public abstract void O(ObjectHandleStub context);
    public abstract void U2(Fc callback);
    public abstract boolean ˌ();
    public abstract void v2(AdRequestParcel request, Jc callback);
    public abstract void j0(boolean muted);
    public abstract T_2 ʿ();
    public abstract void j1(ServiceListener listener);
    public abstract void l3(AdRequestParcel request, Jc callback);
    public abstract void o3(PaidEventListener listener);
    public abstract String ʼ();
    public abstract zc ˆ();
    public abstract Bundle ʽ();
    public abstract void R2(Oc callback);
}
