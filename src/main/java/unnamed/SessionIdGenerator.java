/*
 * Builds an uppercase session id from ten bytes (seconds since the epoch, the millisecond
 * remainder, a process-wide counter and the process id) followed by twelve characters taken from a
 * string derived from the app id. Each constructor call overwrites the shared static uuid, and
 * toString returns that value, so every instance reports the most recently built id.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class SessionIdGenerator {
    public static String uuid;
    public static final AtomicLong sequence = new AtomicLong(0L);

    public SessionIdGenerator(AppInfo appInfo) {
        // Layout: seconds (4 bytes), milliseconds (2), sequence (2), process id (2)
        byte[] bytes = new byte[10];
        long date = (new Date()).getTime();
        // Example: 1234567 ms gives seconds 1234 and millis 567.
        long seconds = date / 1000L;
        long millis = date % 1000L;
        // The seconds value is cast to int and written big-endian, which is ByteBuffer's default
        // order, so the most significant byte comes first.
        byte[] bytes1 = (byte[]) ((Buffer) ByteBuffer.allocate(4).putInt((int) seconds).order(ByteOrder.BIG_ENDIAN)).position(0).array();
        bytes[0] = bytes1[0];
        bytes[1] = bytes1[1];
        bytes[2] = bytes1[2];
        bytes[3] = bytes1[3];

        bytes1 = shortToBytes(millis);
        bytes[4] = bytes1[0];
        bytes[5] = bytes1[1];

        // Only the counter's low 16 bits are kept, so 65537 is stored as 0x00 0x01.
        bytes1 = shortToBytes(sequence.incrementAndGet());
        bytes[6] = bytes1[0];
        bytes[7] = bytes1[1];

        bytes1 = shortToBytes((short) android.os.Process.myPid());
        bytes[8] = bytes1[0];
        bytes[9] = bytes1[1];

        String appId = CommonUtils.qT1dEAEPr3mj(appInfo.getAppId());
        String part1Part2Part3 = CommonUtils.EfcVhBKTa1o48OMCgwn4(bytes);

        // The three substrings together are the first 20 characters of the byte string, and after
        // them come the first 12 characters of the app id string. Each source must be at least
        // that long, or substring throws.
        uuid = String.format(Locale.US,
                "%s%s%s%s",
                part1Part2Part3.substring(0, 12),
                part1Part2Part3.substring(12, 16),
                part1Part2Part3.subSequence(16, 20),
                appId.substring(0, 12)
        ).toUpperCase(Locale.US);

    }

    /**
     * Keeps the low 16 bits in big-endian order: 300 becomes 0x01, 0x2C.
     */
    public static byte[] shortToBytes(long input) {
        return (byte[]) ((Buffer) ByteBuffer.allocate(2).putShort((short) input).order(ByteOrder.BIG_ENDIAN)).position(0).array();
    }

    @Override
    public final String toString() {
        return uuid;
    }
}
