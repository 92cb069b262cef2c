// Stand-in for Play services' Feature (name, version); compile only.
package app.feature;

public final class Feature {
    public Feature(String name, long version) { }
}
