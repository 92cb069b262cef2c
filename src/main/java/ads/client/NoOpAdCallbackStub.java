/*
 * w8 implementation in which every void override has an empty body and b returns null for any
 * type, so callers receive no handle. m3 is synchronized, but its body is empty, so all it does is
 * take the lock.
 */
package ads.client;

import com.google.android.gms.internal.ads.r8;
import com.google.android.gms.internal.ads.w8;

import dynamic.ObjectHandle;
import dynamic.ObjectHandleStub;

public final class NoOpAdCallbackStub extends w8 {
    @Override
    public final void X0(ObjectHandleStub context, String name) {
    }

    @Override
    public final void p1(ObjectHandleStub context) {
    }

    @Override
    public final void q2(ObjectHandleStub context) {
    }

    @Override
    public final synchronized void m3(ObjectHandleStub context) {
    }

    @Override
    public final void q0(ObjectHandle context, int type) {
    }

    @Override
    public final void z0(r8 ad) {
    }

    @Override
    public final void ˍ() {
    }

    @Override
    public final ObjectHandleStub b(String type) {
        return null;
    }

    @Override
    public final void v1(ObjectHandleStub context) {
    }
}
