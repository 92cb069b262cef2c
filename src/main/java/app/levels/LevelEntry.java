/*
 * Light level/stars pair that readLevelEntries builds for LevelGridAdapter. Ordering compares the
 * level alone, so two entries for the same level compare equal whatever their stars.
 */
package app.levels;

public final class LevelEntry implements Comparable
{
    public final int level;
    public final int stars;

    public LevelEntry(int level, int stars)
    {
        super();
        this.level = level;
        this.stars = stars;
    }

    @Override
    public final int compareTo(Object another)
    {
        LevelEntry levelEntry = (LevelEntry)another;

        if (level < levelEntry.level)
            return -1;
        if (level > levelEntry.level)
            return 1;

        return 0;
    }
}
