package retrofit2.adapter.rxjava2;

import javax.annotation.Nullable;

import retrofit2.Response;

public final class DQkFv42GuMsZqngx<T> {

    /**
     * Both the response and the error may be null, as declared.
     */
    public DQkFv42GuMsZqngx(@Nullable Response<T> response, @Nullable Throwable error) {
    }
}
