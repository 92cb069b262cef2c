// Stand-in for the Google Analytics (measurement) internal event batch accumulator; compile only.
package app.events;

public class BatchState {
    public Object owner;
}
