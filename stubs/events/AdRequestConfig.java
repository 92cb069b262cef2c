// Stand-in for UMP's ConsentRequestParameters (built with a kind as the code does). debugGeography
// follows ConsentDebugSettings: 0 disabled (treated as outside the EEA), 1 EEA, 2 not EEA.
package events;

public final class AdRequestConfig {
    public int debugGeography;

    public AdRequestConfig(int kind) {
    }
}
