// Stand-in for Play services' GoogleApi.Settings; compile only.
package api;

public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
