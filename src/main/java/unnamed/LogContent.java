/*
 * An immutable value that holds one log content string. It is equal to any LogContentBase whose
 * getContent() returns the same text, and it prints as Log{content=...}.
 */
package unnamed;

public final class LogContent extends LogModels.Entries.LogEntry.LogContentBase {
    public final String content;

    public LogContent(String str) {
        this.content = str;
    }

    @Override
    public final String getContent() {
        return this.content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogModels.Entries.LogEntry.LogContentBase) {
            LogModels.Entries.LogEntry.LogContentBase other = (LogModels.Entries.LogEntry.LogContentBase) obj;
            // The comparison goes through getContent(), so another LogContentBase subtype with the
            // same text is also equal.
            return this.content.equals(other.getContent());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The XOR keeps the hash a function of content alone, so equal contents still give equal
        // hashes.
        return this.content.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Log{content=");
        stringBuilder.append(this.content);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
