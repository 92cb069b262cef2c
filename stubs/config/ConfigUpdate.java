// Stand-in for Firebase Remote Config's ConfigUpdate (compile-level: the type a real-time update listener receives).
package config;

/**
 * Carries no updated keys, while the library's ConfigUpdate lists them through getUpdatedKeys().
 */
public final class ConfigUpdate {
}
