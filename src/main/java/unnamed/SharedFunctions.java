/*
 * Stateless callback object for several interfaces. It parses a JSON object, takes the doctors
 * list from a DoctorsListModel, delegates a container transform to FirebaseInstallationsRegistrar
 * and returns null as its fallback. A static helper builds an encoder map.
 */
package unnamed;

import android.util.JsonReader;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SharedFunctions implements JsonObjectParser.Reader, Mapping.Mapper, Function2, Transformer2 {
    /**
     * Returns a new mutable HashMap with exactly one entry, mapping type to encoder.
     */
    public static HashMap createEncoderMap(Class type, com.google.firebase.encoders.proto.S0pL2XZBZA4 encoder) {
        HashMap map = new HashMap<>();
        map.put(type, encoder);
        return map;
    }

    @Override
    public Object transform(fbsxRYCYQQJor4QuCdG9liZvdKb1 container) {
        return FirebaseInstallationsRegistrar.iWxGtQnFK3Ejj4XQu0(container);
    }

    @Override
    public Object apply(Object input) {
        DoctorsListModel model = (DoctorsListModel) input;
        // A null input throws here; a non-null input of another type has already failed at the
        // cast.
        Intrinsics.checkNotNullParameter(model, "it");
        return model.doctors;
    }

    @Override
    public Object readJson(JsonReader reader) {
        return JsonObjectParser.parseObject(reader);
    }

    @Override
    public Object fallback() {
        return null;
    }
}
