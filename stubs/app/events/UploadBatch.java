// Stand-in for a Google Analytics (measurement) internal upload batch parcel; compile only.
package app.events;

public class UploadBatch {
}
