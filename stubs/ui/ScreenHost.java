// Stand-in for a library screen holder whose listener is refreshed (MultiCallback kind 9). Compile-level only.
package ui;

public class ScreenHost {
    public Listener listener;

    public interface Listener {
        void update(Object value, boolean animate);
    }
}
