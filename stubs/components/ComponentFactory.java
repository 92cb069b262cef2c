// Stand-in for Firebase components' ComponentFactory: creates a component from the container.
package components;

import ads.client.SessionService;

public interface ComponentFactory {
    Object createComponent(SessionService container);
}
