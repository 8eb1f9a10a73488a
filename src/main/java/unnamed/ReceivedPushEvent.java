package unnamed;

/**
 * The analytics record of a received push: its type, its text and its send time as formatted by the caller.
 */
public final class ReceivedPushEvent {
    public final String type;
    public final String text;
    public final String dateTime;

    public ReceivedPushEvent(String type, String text, String dateTime) {
        this.type = type;
        this.text = text;
        this.dateTime = dateTime;
    }
}
