package unnamed;

import retrofit2.Response;

/**
 * Base of the response mappers that take mapping arguments (e.g. the patient type): like
 * AbstractResponseHandler, but the success mapping also gets the arguments passed to mapResponse.
 * T = response body type, R = mapped result, A = mapping arguments.
 */
public abstract class PairedListBase<T, R, A> {

    public final ErrorBodyConverter errorBodyConverter;

    public PairedListBase(ErrorBodyConverter errorBodyConverter) {
        NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
        this.errorBodyConverter = errorBodyConverter;
    }

    public abstract R mapSuccess(T response, A mappingArguments);

    /**
     * Default for error bodies: subclasses that expect an error body must override this, or the
     * response fails with this exception.
     */
    public R handleErrorBody(ErrorBody errorBody) {
        NullChecks.checkNotNullParameter("errorBody", errorBody);
        throw new IllegalStateException("Server returned unhandled error body. Check response logs");
    }

    public final Optional<R> mapResponse(Response<T> response, A mappingArguments) {
        NullChecks.checkNotNullParameter("response", response);
        NullChecks.checkNotNullParameter("mappingArguments", mappingArguments);
        R obj;
        T body = response.body();
        // A successful response whose payload sets its error flag is still sent to handleErrorBody
        // rather than mapSuccess.
        if (response.isSuccessful() && body != null) {
            obj = body instanceof ApiResponse2 && Boolean.TRUE.equals(((ApiResponse2) body).getError())
                    ? handleErrorBody(errorBodyConverter.convertApiError((ApiResponse2) body))
                    : mapSuccess(body, mappingArguments);
        } else {
            ErrorBody errorBody = errorBodyConverter.convert(response.errorBody());
            // Failure with nothing convertible gives an empty Optional instead of throwing.
            obj = errorBody != null ? handleErrorBody(errorBody) : null;
        }
        return new Optional<>(obj);
    }
}
