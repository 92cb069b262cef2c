// Stand-in for a Play services internal API request (the client it runs on).
package api;

public abstract class ApiRequest {
}
