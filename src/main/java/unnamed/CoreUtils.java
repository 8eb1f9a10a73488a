/*
 * Gathers static helpers and two interface implementations. The helpers binary-search sorted long
 * and int arrays, keep an AtomicLong request count with a saturating add and a clamped subtract in
 * compare-and-set loops, log throwables through Timber, and send throwables to Sentry with a
 * message hint. An instance also serves as a Sentry transport factory and as an OkHttp DNS
 * resolver backed by InetAddress.
 */
package unnamed;

import io.sentry.Hint;
import io.sentry.ITransportFactory;
import io.sentry.RequestDetails;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.transport.AsyncHttpTransport;
import io.sentry.transport.ITransport;
import io.sentry.transport.RateLimiter;
import io.reactivex.plugins.RxJavaPlugins;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.ApiStatus;

import timber.log.Timber;

@ApiStatus.Internal
public class CoreUtils implements ITransportFactory, okhttp3.Dns {

    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final CoreUtils NO_OP_LOGGER = new CoreUtils();
    public static final CoreUtils NO_OP_SCOPE = new CoreUtils();

    /**
     * Searches the first size entries, which must be sorted ascending, and returns the match index
     * or ~insertionPoint. For {1,3,5} and 4: mid 1 moves lower to 2, mid 2 moves upper to 1, so it
     * returns ~2 = -3; size 0 returns -1.
     */
    public static int binarySearchLongs(long[] longs, int size, long value) {
        int upperIndex = size - 1;
        int lowerIndex = 0;
        while (lowerIndex <= upperIndex) {
            // The unsigned shift keeps the midpoint correct even if the sum of the two indices
            // overflows int.
            int mid = (lowerIndex + upperIndex) >>> 1;
            long compareValue = longs[mid];
            if (compareValue < value) {
                lowerIndex = mid + 1;
            } else if (compareValue > value) {
                upperIndex = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lowerIndex;
    }

    public static final void logThrowable(String msg, Throwable throwable) {
        NullChecks.checkNotNullParameter("<this>", throwable);
        // Without a message the throwable is always logged; with one, it is logged only when a
        // Timber tree is planted.
        if (msg == null) {
            Timber.e(throwable);
        } else if (Timber.treeCount() > 0) {
            Timber.e(throwable, msg);
        }
    }

    /**
     * Long.MAX_VALUE marks an unbounded count and is never decreased. A result below zero is
     * reported through RxJavaPlugins.onError and stored as 0, so 5 requested and 7 fetched reports
     * -2 and stores 0. The loop retries when another thread changed the value between the read and
     * compareAndSet.
     */
    public static void decrementRequested(AtomicLong setRequested, long fetchedCount) {
        long get;
        long saturatedSub;
        do {
            get = setRequested.get();
            if (get == Long.MAX_VALUE) {
                return;
            }
            saturatedSub = get - fetchedCount;
            if (saturatedSub < 0) {
                RxJavaPlugins.onError(
                        new IllegalStateException("More produced than requested: " + saturatedSub));
                saturatedSub = 0L;
            }
        } while (!setRequested.compareAndSet(get, saturatedSub));
    }

    /**
     * Returns the value before the addition, or Long.MAX_VALUE if the count is already unbounded;
     * the new value saturates rather than wraps.
     */
    public static long addRequested(AtomicLong add, long saturatedAdd) {
        long oldState;
        do {
            oldState = add.get();
            if (oldState == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!add.compareAndSet(oldState, saturatedAdd(oldState, saturatedAdd)));
        return oldState;
    }

    public static void reportUnspecifiedError(Throwable throwable) {
        reportError("Unspecified error", throwable);
    }

    public static final void reportError(String msg, Throwable throwable) {
        NullChecks.checkNotNullParameter("<this>", throwable);
        // The message is attached under the "message" hint key alongside the captured exception.
        Hint data = new Hint();
        data.set("message", msg);
        Sentry.captureException(throwable, data);
    }

    public static long saturatedAdd(long a, long b) {
        // An overflow wraps to a negative sum, so Long.MAX_VALUE - 1 + 2 returns Long.MAX_VALUE.
        long sum = a + b;
        return sum < 0L ? Long.MAX_VALUE : sum;
    }

    /**
     * Same search as binarySearchLongs, over an int array and with a different parameter order.
     */
    public static int binarySearchInts(int size, int value, int ints[]) {
        int upperIndex = size - 1;
        int lowerIndex = 0;
        while (lowerIndex <= upperIndex) {
            int mid = (lowerIndex + upperIndex) >>> 1;
            int compareValue = ints[mid];
            if (compareValue < value) {
                lowerIndex = mid + 1;
            } else if (compareValue > value) {
                upperIndex = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lowerIndex;
    }

    @Override
    public List lookup(String hostname) {
        try {
            NullChecks.checkNotNullParameter("hostname", hostname);
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                NullChecks.checkParameterIsNotNull("getAllByName(hostname)", allByName);
                return Arrays.asList(allByName);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException(
                    "Broken system behaviour for dns lookup of " + hostname);
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable thrown) {
            // Lets the checked UnknownHostException escape, since lookup here declares no
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ITransport create(SentryOptions options, RequestDetails requestDetails) {
        // The rate limiter and the transport gate both come from the same options.
        return new AsyncHttpTransport(options, new RateLimiter(options), options.getTransportGate(), requestDetails);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
