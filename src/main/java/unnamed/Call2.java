/*
 * Represents one HTTP request that runs synchronously or through a callback, and can be cancelled
 * or cloned.
 */
package unnamed;

import java.io.IOException;

public interface Call2<T> extends Cloneable {
    HttpRequest request();

    ApiResponse<T> execute() throws IOException;

    void enqueue(ResponseCallback<T> callback);

    boolean isExecuted();

    void cancel();

    Call2<T> clone();
}
