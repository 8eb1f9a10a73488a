/*
 * Hands a ServiceLocator to TransportRegistrar.iWxGtQnFK3Ejj4XQu0 and returns its result, while
 * initialize only null-checks its arguments through NullChecks and keeps no state.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.datatransport.TransportRegistrar;

import java.util.LinkedHashMap;

public final class TransportComponentFactory implements ObjectProvider2 {

    public static void initialize(String str, Context context) {
        NullChecks.checkNotNullParameter(str, context);
        new LinkedHashMap();
    }

    @Override
    public Object transform(ServiceLocator container) {
        return TransportRegistrar.iWxGtQnFK3Ejj4XQu0(container);
    }
}
