// Stand-in for Firebase Sessions' SessionSubscriber; compile only.
package common;

public interface Subscriber {
}
