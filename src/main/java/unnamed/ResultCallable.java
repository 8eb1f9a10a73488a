/*
 * Callable that wraps a DataHolder's data in a new DataResult.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final DataHolder source;
    public ResultCallable(DataHolder source) {
        this.source = source;
    }

    @Override
    public Object call() {
        DataHolder source = this.source;
        // Read when call() runs, not at construction, so later changes to the holder are seen.
        Object data = source.data;
        var result = new DataResult(data);
        return result;
    }
}
