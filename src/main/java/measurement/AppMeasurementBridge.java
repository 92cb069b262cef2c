/*
 * Delegates each bridge call to one service object. Writes such as event logging, consent
 * settings, ad unit exposure and conditional properties are wrapped in command objects and passed
 * to the service's ʿ method. The id and screen getters queue an N command that carries a new r_2
 * holder, read the holder through r with a bound, pass that and String.class to r_2.T0, and cast
 * the result to String. Timestamps, property limits and property lookups return the service's
 * value directly.
 */
package measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.H_2;
import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.K_2;
import com.google.android.gms.internal.measurement.M_2;
import com.google.android.gms.internal.measurement.N;
import com.google.android.gms.internal.measurement.r_2;

import java.util.List;
import java.util.Map;

public final class AppMeasurementBridge implements app.events.AppMeasurementBridge {
    public final G_2 service;

    public AppMeasurementBridge(G_2 service) {
        this.service = service;
    }

    @Override
    public void endAdUnitExposure(String s) {
        // Same command type as beginAdUnitExposure; only the trailing code, 1 here and 0 there,
        // tells them apart.
        service.ʿ(new M_2(service, s, 1));
    }

    @Override
    public void setConsentSettings(Bundle bundle) {
        this.service.ʿ(new H_2(this.service, bundle, 0));
    }

    @Override
    public long getCurrentTimeMillis() {
        return this.service.ʻ();
    }

    @Override
    public int getMaxUserProperties(String s) {
        return this.service.ʺ(s);
    }

    @Override
    public String  getAppInstanceId() {
        r_2 result = new r_2();
        this.service.ʿ(new N(this.service, result, 0));
        // The instance id is read with a bound of 50, a tenth of the 500 that the other string
        // getters pass.
        return (String) r_2.T0(result.r(50L), String.class);
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        this.service.ʿ(new K_2(this.service, origin, name, params, 1));
    }

    @Override
    public String getGmpAppId() {
        r_2 result = new r_2();
        // Only the trailing code separates the string queries: 0 for the instance id, 4 for the
        // app id, 2 for the screen name and 1 for the screen class.
        this.service.ʿ(new N(this.service, result, 4));
        return (String) r_2.T0(result.r(500L), String.class);
    }

    @Override
    public String getCurrentScreenName() {
        r_2 result = new r_2();
        this.service.ʿ(new N(this.service, result, 2));
        return (String) r_2.T0(result.r(500L), String.class);
    }

    @Override
    public String getCurrentScreenClass() {
        r_2 result = new r_2();
        this.service.ʿ(new N(this.service, result, 1));
        return (String) r_2.T0(result.r(500L), String.class);
    }

    @Override
    public List getConditionalUserProperties(String origin, String name) {
        return this.service.ʽ(origin, name);
    }

    @Override
    public Map getUserProperties(String origin, String name, boolean internal) {
        return this.service.ʾ(origin, name, internal);
    }

    @Override
    public void setConditionalUserProperty(String origin, String name, Bundle params) {
        this.service.ʿ(new J_2(this.service, origin, name, params, true, 2));
    }

    @Override
    public void beginAdUnitExposure(String s) {
        service.ʿ(new M_2(service, s, 0));
    }
}
