/*
 * An empty handle; the constructor stores nothing of its kind argument.
 */
package config;

/**
 * The ad controller's configuration handle, by kind (6 is the game's); the rating prompt takes it as
 * its config.
 */
public final class AdConfig {
    public AdConfig(int kind) {
    }
}
