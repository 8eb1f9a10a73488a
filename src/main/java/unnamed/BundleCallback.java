package unnamed;

import android.os.Bundle;

/**
 * Callback to return a result for a given request.
 */
public interface BundleCallback {
    /**
     * Called with the result set for a request.
     *
     * @param requestKey The requestKey for which the result was set.
     * @param result The result set for requestKey.
     */
    void deliverResult(String requestKey, Bundle result);
}
