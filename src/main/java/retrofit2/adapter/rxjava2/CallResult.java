/*
 * Generic result type whose constructor takes an optional Retrofit response and an optional error.
 */
package retrofit2.adapter.rxjava2;

import javax.annotation.Nullable;

import retrofit2.Response;

public final class CallResult<T> {

    public CallResult(@Nullable Response<T> response, @Nullable Throwable error) {
    }
}
