/*
 * Defines an AutoValue value type that bundles an endpoint description, a request and result
 * metrics for one screen state. AutoValue generates the concrete immutable classes for the outer
 * type and each nested type from their abstract accessors.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ScreenState6 {

    @AutoValue
    public static abstract
    class Endpoint {
        public abstract String url();

        public abstract String method();

        public abstract boolean secure();
    }

    /**
     * Records one outcome: message, source, category, success flag, attempt and count, status
     * code, timestamp and duration in milliseconds.
     */
    @AutoValue
    public static abstract
    class Metrics {
        public abstract String message();

        public abstract String source();

        public abstract String category();

        public abstract boolean success();

        public abstract
        int
        attempt();

        public abstract int count();

        public abstract int statusCode();

        public abstract
        long
        timestamp();

        public abstract long durationMillis();
    }

    @AutoValue
    public static abstract
    class Request {
        public abstract String path();

        public abstract String id();

        public abstract int timeoutSeconds();

        public abstract String token();

        public abstract String contentType();

        public abstract RequestPayload body();
    }

    public abstract
    Endpoint
    endpoint();

    public abstract
    Request
    request();

    public abstract
    Metrics
    metrics();
}
