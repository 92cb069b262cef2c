// Stand-in for Google Analytics' consent source enum; code is its one-character serialized form.
package app.events;

public enum ConsentStatus {
    UNSET('-'), INITIALIZATION('0'), API('1'), MANIFEST('2'), TCF('3');

    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
