package unnamed;

public abstract class SourceTransform<T, R> extends EhrIdSubject<R> {
    public final EhrIdSubject<T> source;

    public SourceTransform(EhrIdSubject<T> source) {
        // A null source fails here at construction instead of on first use.
        if (source != null) {
            this.source = source;
            return;
        }
        throw new NullPointerException("source is null");
    }
}
