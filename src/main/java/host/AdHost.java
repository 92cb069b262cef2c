package host;

/**
 * Marks the Application that hosts the game's ads (it also serves as the ads.AdController).
 */
public interface AdHost {
}
