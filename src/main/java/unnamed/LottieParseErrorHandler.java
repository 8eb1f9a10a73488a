/*
 * Classifies a failure reported as a Throwable: connection-level I/O errors are logged and
 * swallowed, while any other error is rethrown as an IllegalStateException that keeps the original
 * as its cause.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class LottieParseErrorHandler implements ResultListener4 {
    @Override
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        LottieParseErrorHandler lottieParseErrorHandler = LottieAnimationView.Xg5Pg29BNoM8egsb;
        ThreadLocal threadLocal = LottieUtils.threadLocal;
        // Network failures are only logged; anything else is a parse failure.
        int i = th instanceof SocketException ||
                th instanceof ClosedChannelException ||
                th instanceof InterruptedIOException ||
                th instanceof ProtocolException ||
                th instanceof SSLException ||
                th instanceof UnknownHostException ||
                th instanceof UnknownServiceException ? 1 : 0;
        // The throw propagates out of onResult to whoever delivered the result.
        if (i == 0) {
            throw new IllegalStateException("Unable to parse composition", th);
        }
        LottieLogger.logError("Unable to load composition.", th);
    }
}
