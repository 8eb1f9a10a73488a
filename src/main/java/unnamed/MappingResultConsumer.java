package unnamed;

/**
 * Pushes mapFunction's output into result on each value; both fields are null-checked on every
 * accept, not only at construction.
 */
public final class MappingResultConsumer implements Observer {
    public final DownloadRequest result;
    public final ValueFunction mapFunction;

    public MappingResultConsumer(DownloadRequest downloadRequest, ValueFunction valueFunction) {
        this.result = downloadRequest;
        this.mapFunction = valueFunction;
    }

    @Override
    public final void accept(Object t) {
        ObservableSource obj = this.result;
        NullChecks.checkNotNullParameter("$result", obj);
        ValueFunction function1 = this.mapFunction;
        NullChecks.checkNotNullParameter("$mapFunction", function1);
        obj.setValue(function1.invoke(t));
    }
}
