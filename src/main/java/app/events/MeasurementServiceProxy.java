/*
 * Client side of IMeasurementService over an IBinder, built with the service's interface
 * descriptor. Each method starts from the Parcel returned by m(), writes its arguments in a fixed
 * order and tags the call with an integer code; calls without a result pass the parcel to G1,
 * while calls with a result pass it to m1, read the reply Parcel and recycle it. Every method's
 * write order and code must match what the remote service reads for that code, or the arguments
 * are misread. Objects such as batches, callbacks and bundles are written with g_2.ʼ, strings and
 * numbers with Parcel's own writers.
 */
package app.events;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.n5;
import com.google.android.gms.internal.measurement.g_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends n5 implements IMeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService", 1);
    }

    @Override
    public final void uploadEvents(UploadBatch uploadBatch, ServiceCallback serviceCallback) {
        // Code 1: the batch is written before the callback, and swapping the two writes would
        // shift every read on the remote side.
        Parcel data = m();
        g_2.ʼ(data, uploadBatch);
        g_2.ʼ(data, serviceCallback);
        G1(data, 1);
    }

    @Override
    public final void setUserPropertyValue(UserAttribute userAttribute, ServiceCallback serviceCallback) {
        Parcel data = m();
        g_2.ʼ(data, userAttribute);
        g_2.ʼ(data, serviceCallback);
        G1(data, 2);
    }

    @Override
    public final void resetConsent(ServiceCallback serviceCallback) {
        Parcel data = m();
        g_2.ʼ(data, serviceCallback);
        G1(data, 4);
    }

    @Override
    public final void deleteAllData(ServiceCallback serviceCallback) {
        Parcel data = m();
        g_2.ʼ(data, serviceCallback);
        G1(data, 6);
    }

    @Override
    public final byte[] processBatch(UploadBatch uploadBatch, String appId) {
        Parcel data = m();
        g_2.ʼ(data, uploadBatch);
        // Code 9 carries the app id as a plain string after the batch and returns its result as a
        // byte array copied out of the reply before the reply is recycled.
        data.writeString(appId);
        Parcel reply = m1(data, 9);
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override
    public final void logEventToService(long timestamp, String name, String origin, String appId) {
        // No callback is sent for code 10; the timestamp goes first as a long, then name, origin
        // and app id as strings.
        Parcel data = m();
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(appId);
        G1(data, 10);
    }

    @Override
    public final String getAppInstanceId(ServiceCallback serviceCallback) {
        Parcel data = m();
        g_2.ʼ(data, serviceCallback);
        Parcel reply = m1(data, 11);
        String appInstanceId = reply.readString();
        reply.recycle();
        return appInstanceId;
    }

    @Override
    public final void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty, ServiceCallback serviceCallback) {
        Parcel data = m();
        g_2.ʼ(data, conditionalUserProperty);
        g_2.ʼ(data, serviceCallback);
        G1(data, 12);
    }

    @Override
    public final List getUserPropertiesFromService(String appId, String origin, String name, boolean includeAll) {
        Parcel data = m();
        // The first argument is always sent as null
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = g_2.ʺ;
        // includeAll travels as an int, 1 for true and 0 for false.
        data.writeInt(includeAll ? 1 : 0);
        Parcel reply = m1(data, 15);
        // createTypedArrayList returns null rather than a list when the reply holds a negative
        // count.
        ArrayList results = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return results;
    }

    @Override
    public final List getConditionalUserPropertiesFromService(String appId, String origin, String name) {
        Parcel data = m();
        // The first argument is always sent as null
        data.writeString(null);
        data.writeString(origin);
        data.writeString(name);
        // Code 17 has no callback argument, whereas the similar call with code 16 ends with one.
        Parcel reply = m1(data, 17);
        ArrayList results = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return results;
    }

    @Override
    public final List getUserProperties(String origin, String name, boolean includeAll, ServiceCallback serviceCallback) {
        Parcel data = m();
        // Code 14 starts directly with origin and name, with no leading null string, and puts the
        // callback last.
        data.writeString(origin);
        data.writeString(name);
        ClassLoader classLoader = g_2.ʺ;
        data.writeInt(includeAll ? 1 : 0);
        g_2.ʼ(data, serviceCallback);
        Parcel reply = m1(data, 14);
        ArrayList results = reply.createTypedArrayList(UserAttribute.CREATOR);
        reply.recycle();
        return results;
    }

    @Override
    public final List getEventParcels(Bundle bundle, ServiceCallback serviceCallback) {
        Parcel data = m();
        // The callback is written before the bundle here, the reverse of setConsentSettings, so
        // each method's order must be kept as it stands.
        g_2.ʼ(data, serviceCallback);
        g_2.ʼ(data, bundle);
        Parcel reply = m1(data, 24);
        ArrayList results = reply.createTypedArrayList(EventParcel.CREATOR);
        reply.recycle();
        return results;
    }

    @Override
    public final List getConditionalUserPropertiesForApp(String origin, String name, ServiceCallback serviceCallback) {
        Parcel data = m();
        data.writeString(origin);
        data.writeString(name);
        g_2.ʼ(data, serviceCallback);
        Parcel reply = m1(data, 16);
        ArrayList results = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
        reply.recycle();
        return results;
    }

    @Override
    public final void onSessionEnd(ServiceCallback serviceCallback) {
        Parcel data = m();
        g_2.ʼ(data, serviceCallback);
        // Codes 4, 6, 25, 20, 18, 27 and 26 each send only a callback; the code, not the method's
        // position, picks the remote operation.
        G1(data, 25);
    }

    @Override
    public final void setConsentSettings(Bundle bundle, ServiceCallback serviceCallback) {
        Parcel data = m();
        g_2.ʼ(data, bundle);
        g_2.ʼ(data, serviceCallback);
        G1(data, 19);
    }

    @Override
    public final void onAppForeground(ServiceCallback serviceCallback) {
        Parcel data = m();
        g_2.ʼ(data, serviceCallback);
        G1(data, 20);
    }

    @Override
    public final void onAppBackground(ServiceCallback serviceCallback) {
        Parcel data = m();
        g_2.ʼ(data, serviceCallback);
        G1(data, 18);
    }

    @Override
    public final void performActionOnConsent(ServiceCallback serviceCallback) {
        Parcel data = m();
        g_2.ʼ(data, serviceCallback);
        G1(data, 27);
    }

    @Override
    public final void resetAnalyticsData(ServiceCallback serviceCallback) {
        Parcel data = m();
        g_2.ʼ(data, serviceCallback);
        G1(data, 26);
    }

    @Override
    public final SessionInfo getSessionInfo(ServiceCallback serviceCallback) {
        Parcel data = m();
        g_2.ʼ(data, serviceCallback);
        Parcel reply = m1(data, 21);
        // The reply and SessionInfo.CREATOR go to g_2.ʺ and the result is cast to SessionInfo; the
        // reply is recycled only after that read.
        SessionInfo sessionInfo = (SessionInfo) g_2.ʺ(reply, SessionInfo.CREATOR);
        reply.recycle();
        return sessionInfo;
    }
}
