// Stand-in for a Google Analytics (measurement) internal upload request; compile only.
package app.events;

public class UploadRequest {
}
