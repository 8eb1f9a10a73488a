package unnamed;

import io.reactivex.functions.Function;

import retrofit2.Response;

/**
 * Base of the response mappers: turns a Retrofit response into the mapped result, through
 * mapResponse for a success body and handleErrorBody for an error body.
 */
public abstract class AbstractResponseHandler<T, R> implements Function<Response<T>, Optional<R>> {

    public final ErrorBodyConverter errorBodyConverter;

    public AbstractResponseHandler(ErrorBodyConverter errorBodyConverter) {
        NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
        this.errorBodyConverter = errorBodyConverter;
    }

    public abstract R mapResponse(T response);

    /**
     * Default for error bodies: subclasses that expect an error body must override this, or the
     * response fails with this exception.
     */
    public R handleErrorBody(ErrorBody errorBody) {
        NullChecks.checkNotNullParameter("errorBody", errorBody);
        throw new IllegalStateException("Server returned unhandled error body. Check response logs");
    }

    @Override
    public final Optional<R> apply(Response<T> response) {
        return adaptResponse(response);
    }

    public final Optional<R> adaptResponse(Response<T> response) {
        NullChecks.checkNotNullParameter("response", response);
        R obj;
        T body = response.body();
        // A successful response whose payload sets the error flag is still routed through the
        // error converter.
        if (response.isSuccessful() && body != null) {
            obj = body instanceof ApiResponse2 && Boolean.TRUE.equals(((ApiResponse2) body).getError())
                    ? handleErrorBody(errorBodyConverter.convertApiError((ApiResponse2) body))
                    : mapResponse(body);
        } else {
            ErrorBody errorBody = errorBodyConverter.convert(response.errorBody());
            // An error body the converter cannot turn into an ErrorBody yields an empty
            // Optional rather than an exception.
            obj = errorBody != null ? handleErrorBody(errorBody) : null;
        }
        return new Optional<>(obj);
    }
}
