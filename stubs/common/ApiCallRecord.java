// Stand-in for Play services' telemetry MethodInvocation; compile only.
package common;

public final class ApiCallRecord {
    /**
     * Every argument is dropped here, unlike MethodInvocation, which stores them.
     */
    public ApiCallRecord(int methodKey, int resultStatus, int connectionResult, long startTime, long endTime,
            String callingModule, String callingEntryPoint, int serviceId, int latencyMillis) { }
}
