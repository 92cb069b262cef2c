// Stand-in for javax.inject.Provider as Firebase components use it.
package provider;

public interface ProviderInterface {
    Object get();
}
