// Stand-in for a Google Analytics (measurement) internal reference to its controller; compile only.
package handles;

public class ControllerHandle {
    public Object target;
}
