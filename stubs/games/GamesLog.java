// Stand-in for Play Games Services v2's logging helper: tags and the log configuration.
package games;

public final class GamesLog {
    public static final GamesLog config = new GamesLog("Games");
    public final String name;

    private GamesLog(String name) {
        this.name = name;
    }

    public static String tag(String component) {
        return config.name + ":" + component;
    }
}
