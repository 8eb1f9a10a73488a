/*
 * Callable that reports a byte-array source's size: each call fetches the bytes again and returns
 * their length, boxed as an Integer.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ContentLengthCallable implements Callable {
    public final DataSources.ByteArraySource byteArrayDataSource;

    public ContentLengthCallable(DataSources.ByteArraySource dataSource) {
        this.byteArrayDataSource = dataSource;
    }

    @Override
    public final Object call() throws Exception {
        return this.byteArrayDataSource.getBytes().length;
    }
}
