// Stand-in for a library callback event (received by app.callbacks.LevelsCallback). Compile-level only.
package events;

public class CallbackEvent {
}
