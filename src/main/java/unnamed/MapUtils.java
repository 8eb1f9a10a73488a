/*
 * Static helpers over zzlf maps: one merges a source map into a target and hands back the target
 * itself when the source has nothing to add, and the other checks a map before use.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzlf;

import java.util.Iterator;
import java.util.Map;

public final class MapUtils {
    public static final zzlf mergeMaps(Object targetMap, Object sourceMap) {
        zzlf target = (zzlf) targetMap;
        zzlf source = (zzlf) sourceMap;
        if (!source.isEmpty()) {
            zzlf merged = target;
            // When this flag on the target is false, the merge works on the map returned by
            // KrrcSMReOtn2xhK0dNZvdMKPVMS instead, so the object returned may differ from the
            // target passed in.
            if (!merged.S8XFiHFE1Or1VbnW8l33sE6MOIX8) {
                merged = merged.KrrcSMReOtn2xhK0dNZvdMKPVMS();
            }
            merged.y61wN2d5JekZpCxk2eKuJ8mngVO2Y();
            if (!source.isEmpty()) {
                merged.putAll(source);
            }
            return merged;
        }
        return target;
    }

    public static final void failIfNotEmpty(Object mapObject, Object metadataObject) {
        zzlf map = (zzlf) mapObject;
        MapEntryMetadata metadata = (MapEntryMetadata) metadataObject;
        // An empty map passes through with no effect.
        if (!map.isEmpty()) {
            Iterator it = map.entrySet().iterator();
            if (!it.hasNext()) {
                return;
            }
            Map.Entry entry = (Map.Entry) it.next();
            entry.getKey();
            entry.getValue();
            throw null;
        }
    }
}
