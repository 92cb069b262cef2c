// Stand-in for a Google Analytics (measurement) internal component base; compile only.
package app.events;

public class Configurable {
}
