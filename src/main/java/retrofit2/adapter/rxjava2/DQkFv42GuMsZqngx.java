package retrofit2.adapter.rxjava2;

import javax.annotation.Nullable;

import retrofit2.da7gohjsv6EuwyDJVWOsRChdl9lms;

public final class DQkFv42GuMsZqngx<T> {

    /**
     * Both the response and the error may be null, as declared.
     */
    public DQkFv42GuMsZqngx(@Nullable da7gohjsv6EuwyDJVWOsRChdl9lms<T> response, @Nullable Throwable error) {
    }
}
