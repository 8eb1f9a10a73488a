package unnamed;

/**
 * Keeps a start and end index that are passed to dispatch together with a database writer.
 */
public abstract class BoundedHandler {
    public final int startIndex;
    public final int endIndex;

    public BoundedHandler(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public abstract void dispatch(DatabaseWriter datbase);
}
