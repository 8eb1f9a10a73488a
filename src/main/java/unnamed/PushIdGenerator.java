/*
 * Builds identifiers from the current millisecond clock written in a 64-character alphabet. The
 * first id in a millisecond is the bare encoded timestamp. Later ids in the same millisecond add a
 * dot and a sequence number in the same alphabet, so each id stays distinct. This relies on static
 * state shared by every caller.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class PushIdGenerator {
    public static final int alphabetLength;
    public static final HashMap charIndexes;
    public static String lastPushTime;
    public static final char[] pushChars;
    public static int sequenceNumber;

    public static String generateId() {
        String encodeTimestamp = encodeTimestamp(new Date().getTime());
        if (!encodeTimestamp.equals(lastPushTime)) {
            sequenceNumber = 0;
            lastPushTime = encodeTimestamp;
        } else {
            // Within one millisecond the second call returns "ts.0", the third "ts.1", and so on.
            // lastPushTime keeps the bare timestamp, so later calls still match it.
            StringBuilder append = StringBuilderUtils.concat(encodeTimestamp, ".").append(encodeTimestamp(sequenceNumber));
            sequenceNumber++;
            encodeTimestamp = append.toString();
        }
        return encodeTimestamp;
    }

    static {
        // charIndexes stores the reverse map from each character to its digit value.
        char[] charArray = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();
        pushChars = charArray;
        int length = charArray.length;
        alphabetLength = length;
        charIndexes = new HashMap(length);
        for (int i = 0; i < length; i++) {
            charIndexes.put(Character.valueOf(charArray[i]), Integer.valueOf(i));
        }
        sequenceNumber = 0;
    }

    // Writes the value in the base of the pushChars alphabet, most significant digit first.
    public static String encodeTimestamp(long j) {
        StringBuilder sb = new StringBuilder();
        do {
            // For 100, 100 % 64 = 36 gives 'a', then 1 gives '1', which produces "1a". Zero still
            // yields "0" because the loop body runs once.
            sb.insert(0, pushChars[(int) (j % alphabetLength)]);
            j /= alphabetLength;
        } while (j > 0);
        return sb.toString();
    }
}
