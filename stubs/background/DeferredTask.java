// Stand-in for a Firebase deferred task; compile only.
package background;

public class DeferredTask {
    public void execute() { }
}
