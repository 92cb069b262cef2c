/*
 * Local binder stub that receives paid events and passes them to a PaidEventCallback. Remote calls
 * come in through y3: code 1 unmarshals a PaidEventParcel and forwards it to onPaidEvent, and code
 * 2 reports whether the listener is missing. asInterface turns a binder into a PaidEventListener.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.o5;
import com.google.android.gms.internal.ads.p5;

import paid.PaidEventCallback;
import values.PaidAmount;

public final class PaidEventListenerStub extends o5 implements PaidEventListener {
    public final PaidEventCallback listener;

    public PaidEventListenerStub(PaidEventCallback listener) {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        this.listener = listener;
    }

    public static PaidEventListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // If the binder's local interface is a PaidEventListener, it is used directly; otherwise
        // the binder is wrapped in a PaidEventListenerProxy.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        if (local instanceof PaidEventListener) {
            return (PaidEventListener) local;
        }
        return new PaidEventListenerProxy(binder);
    }

    @Override
    public final void onPaidEvent(PaidEventParcel event) {
        // A null listener drops the event silently. Only the precision type, currency code and
        // micros value are passed on, plus the constant 4.
        if (this.listener != null) {
            this.listener.report(new PaidAmount(event.precisionType, event.currencyCode, event.valueMicros, 4));
        }
    }

    @Override
    public final boolean y3(int code, Parcel data, Parcel reply) {
        int noListener = 0;
        // Codes 1 and 2 return true and any other code returns false. For code 2 the reply holds 1
        // when there is no listener and 0 otherwise.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            noListener = this.hasNoListener() ? 1 : 0;
            reply.writeNoException();
            ClassLoader loader = p5.ʺ;
            reply.writeInt(noListener);
        } else {
            PaidEventParcel event = (PaidEventParcel) p5.ʺ(data, PaidEventParcel.CREATOR);
            p5.ʻ(data);
            this.onPaidEvent(event);
            reply.writeNoException();
        }
        return true;
    }

    @Override
    public final boolean hasNoListener() {
        return listener == null;
    }
}
