/*
 * Represents the result of a search as either a found index or an end marker. Position carries its
 * index and reports isEnd false. EndMarker is one shared instance that reports isEnd true.
 */
package unnamed;

public abstract class SearchResult {

    public abstract int getIndex();

    public abstract boolean isEnd();

    public static final class EndMarker extends SearchResult {

        public static final EndMarker INSTANCE = new EndMarker();

        @Override
        public final boolean isEnd() {
            return true;
        }

        @Override
        public final int getIndex() {
            // The end marker reports index -1, which no Position built from a valid index would
            // hold.
            return -1;
        }
    }

    public static final class Position extends SearchResult {

        public final int index;

        public Position(int index) {
            this.index = index;
        }

        @Override
        public final boolean isEnd() {
            return false;
        }

        @Override
        public final int getIndex() {
            return this.index;
        }

    }
}
