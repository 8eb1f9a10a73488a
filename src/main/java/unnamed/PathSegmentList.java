/*
 * Holds trim segments and applies them to a Path from last to first, skipping null and hidden
 * segments. Percent start and end values are divided by 100 and the offset in degrees by 360
 * before PathUtils trims the path.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class PathSegmentList {
    public final Object segments;

    public PathSegmentList() {
        this.segments = new ArrayList();
    }

    public final void appendTo(Path path) {
        List segments = (List) this.segments;
        // Apply the segments from last to first
        for (int size = segments.size() - 1;
             size >= 0;
             size--) {
            TrimSegment segment = (TrimSegment) segments.get(size);
            ThreadLocal threadLocal = PathUtils.threadLocal;
            if (segment != null) {
                if (!segment.hidden) {
                    // For example, start 25, end 75 and offset 90 become 0.25, 0.75 and 0.25.
                    PathUtils.applyTrimPath(path,
                            segment.start.getFloatValue() / 100.0f,
                            segment.end.getFloatValue() / 100.0f,
                            segment.offset.getFloatValue() / 360.0f);
                }
            }
        }
    }

    public PathSegmentList(SegmentSource segmentSource) {
        this.segments = segmentSource;
    }
}
