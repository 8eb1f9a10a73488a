/*
 * Loads a JSON cache file on a worker thread and converts it through JsonResultParser. The read
 * runs while holding the JsonFileCache's monitor, so it cannot overlap other code that
 * synchronizes on the same cache object.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class CacheFileReader implements Callable {
    public final JsonFileCache cacheFile;

    public CacheFileReader(JsonFileCache jsonFileCache) {
        this.cacheFile = jsonFileCache;
    }

    // Reads the cache file and parses it; returns null if the file is missing or not valid JSON.
    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        JsonFileCache jsonFileCache = this.cacheFile;
        synchronized (jsonFileCache) {
            FileInputStream stream = null;
            try {
                stream = jsonFileCache.context.openFileInput(jsonFileCache.fileName);
                // Sizes the buffer from available() and reads once, so the whole file is expected
                // in a single read.
                int available = stream.available();
                byte[] bytes = new byte[available];
                stream.read(bytes, 0, available);
                String json = new String(bytes, "UTF-8");
                return JsonResultParser.fromJson(new JSONObject(json));
            } catch (FileNotFoundException | JSONException e) {
                return null;
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        }
    }
}
