/*
 * Models a replay record holding frames, string registers, a snapshot flag and any unrecognised
 * JSON keys, and converts it to and from JSON. The nested Deserializer reads one object, sending
 * the three known keys to their fields and every other key into an extras map. serialize writes
 * back only the non-null fields and then each extra, so unknown keys survive a read-write round
 * trip.
 */
package unnamed;

import io.sentry.vendor.gson.stream.JsonToken;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SessionReplay implements JsonWritable {
    /**
     * Null unless deserialization met an unrecognised key; holds the values of those keys.
     */
    public Map<String, Object> extras;
    public List<SessionFrame> frames;
    public Map<String, String> registers;
    public Boolean snapshot;

    public static final class Deserializer implements JsonValueReader {
        @Override
        public final Object deserialize(JsonInput jsonReader, LogHandler logger) throws Exception {
            SessionReplay sessionReplay = new SessionReplay();
            jsonReader.beginObject();
            ConcurrentHashMap<String, Object> concurrentHashMap = null;
            // Loops while the next token is a field name, so it stops at the object's end.
            while (jsonReader.peek() == JsonToken.NAME) {
                String nextName = jsonReader.nextName();
                // getClass() throws NullPointerException on a null name before the string switch
                // runs.
                nextName.getClass();
                switch (nextName) {
                    case "frames":
                        sessionReplay.frames = jsonReader.readList(logger, new SessionFrame.Deserializer());
                        break;
                    case "registers":
                        // The raw map passes through RegistersMapper.map before it is stored.
                        sessionReplay.registers = RegistersMapper.map((Map) jsonReader.readMap());
                        break;
                    case "snapshot":
                        sessionReplay.snapshot = jsonReader.nextBoolean();
                        break;
                    default:
                        // The extras map is created lazily, so an object with only known keys
                        // leaves extras null.
                        if (concurrentHashMap == null) {
                            concurrentHashMap = new ConcurrentHashMap<>();
                        }
                        jsonReader.nextValueInto(logger, concurrentHashMap, nextName);
                        break;
                }
            }
            sessionReplay.extras = concurrentHashMap;
            jsonReader.endObject();
            return sessionReplay;
        }
    }

    public SessionReplay(ArrayList arrayList) {
        this.frames = arrayList;
    }

    public SessionReplay() {
    }

    @Override
    public final
    void serialize(JsonOutput jsonWriter, LogHandler logger)
            throws IOException {
        jsonWriter.beginObject();
        if (this.frames != null) {
            jsonWriter.name(
                    "frames");
            jsonWriter.value(
                    logger,
                    this.frames);
        }
        if (this.registers != null) {
            jsonWriter.name(
                    "registers");
            jsonWriter.value(
                    logger,
                    this.registers);
        }
        if (this.snapshot != null) {
            jsonWriter.name(
                    "snapshot");
            jsonWriter.value(
                    this.snapshot);
        }
        Map<String, Object> map = this.extras;
        if (map != null) {
            for (String str : map.keySet()) {
                // Each key is passed twice, together with the whole extras map, to
                // ExtrasWriter.writeExtra.
                ExtrasWriter.writeExtra(this.extras, str, jsonWriter, str,
                        logger);
            }
        }
        jsonWriter.endObject();
    }
}
