/*
 * Describes a conversion from F to T that may throw IOException or return null. It also has a
 * factory whose hooks return null by default.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;

public interface Converter3<F, T> {
    @Nullable
    T convert(F f) throws IOException;

    public static abstract class Factory {
        @Nullable
        public Converter3<ResponseBody, ?> responseConverter(Type type, Annotation[] annotationArr, Retrofit retrofit2) {
            // Subclasses override these; null means no converter is offered for the type.
            return null;
        }

        @Nullable
        public Converter3 stringConverter(Type type) {
            return null;
        }
    }
}
