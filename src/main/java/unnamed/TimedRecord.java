/*
 * Timing record with start and end times, name, label and flag; only finished can change, and it
 * starts false.
 */
package unnamed;

public final class TimedRecord {
    public final long endTime;
    public boolean finished;
    public final String label;
    public final boolean level;
    public final String name;
    public final long startTime;

    public TimedRecord(long startTime, long endTime, String name, String label, boolean level) {
        this.name = name;
        this.label = label;
        this.startTime = startTime;
        this.finished = false;
        this.level = level;
        this.endTime = endTime;
    }

    /**
     * Shorthand that leaves endTime at 0 and level false.
     */
    public TimedRecord(long startTime, String name, String label) {
        this(startTime, 0L, name, label, false);
    }
}
