// Stand-in for a Guava-style immutable name set; compile only.
package app.collection;

public class NameSet {
    public boolean contains(String name) { return false; }
}
