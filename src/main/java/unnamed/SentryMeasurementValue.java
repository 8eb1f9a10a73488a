/*
 * Holds a measurement number, an optional unit and any extra fields, and converts them to and from
 * JSON. serialize writes the value, then the unit only when it is non-null, then each extra entry.
 * The nested Deserializer accepts the fields in any order and keeps unrecognized names as extras.
 * A missing value is logged at error level and thrown as IllegalStateException, so only objects
 * that carry a value can be read back.
 */
package unnamed;

import io.sentry.SentryLevel;
import io.sentry.vendor.gson.stream.JsonToken;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.Map;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class SentryMeasurementValue implements JsonSerializable {
    public final Number value;
    public final String unit;

    /**
     * Mutable and null unless unknown fields were read or a caller sets it; when it is null, no
     * extra entries are written.
     */
    public Map<String, Object> extras;

    public SentryMeasurementValue(Number value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public void serialize(StructuredWriter writer, Logger2 logger)
            throws IOException {
        writer.beginObject();
        writer.name("value");
        writer.numberValue(value);
        if (unit != null) {
            writer.name("unit");
            writer.stringValue(unit);
        }
        // With a null unit and no extras, the output holds only the value name.
        if (extras != null) {
            for (String key : extras.keySet()) {
                ExtrasWriter.writeEntry(extras, key, writer, key, logger);
            }
        }
        writer.endObject();
    }

    public static final class Deserializer implements JsonValueDeserializer {
        @Override
        public Object deserialize(
                StructuredReader reader, Logger2 logger) throws Exception {
            reader.beginObject();
            Number value = null;
            String unit = null;
            // Created only when the first unknown name appears, so an object with just value and
            // unit comes back with null extras.
            ConcurrentHashMap<String, Object> extras = null;
            // Reads name and value pairs until the next token is no longer a name, which is where
            // the object ends.
            while (reader.peek() == JsonToken.NAME) {
                String nextName = reader.nextName();
                switch (nextName) {
                    case "value":
                        // Takes whatever numeric form the reader returns as a Number.
                        value = (Number) reader.nextValue();
                        break;
                    case "unit":
                        unit = reader.nextString();
                        break;
                    default:
                        // unrecognized fields are kept as extras
                        if (extras == null) {
                            extras = new ConcurrentHashMap<>();
                        }
                        reader.collectUnknown(logger, extras, nextName);
                        break;
                }
            }
            reader.endObject();
            // Unit and extras are optional, but the value is required; the exception is logged
            // before it is thrown.
            if (value == null) {
                String message = "Missing required field \"value\"";
                IllegalStateException exception = new IllegalStateException(message);
                logger.log(SentryLevel.ERROR, message, exception);
                throw exception;
            } else {
                SentryMeasurementValue measurement = new SentryMeasurementValue(value, unit);
                measurement.extras = extras;
                return measurement;
            }
        }
    }
}
