/*
 * Observer that passes each value from a source LiveData through a mapping function and sets the
 * result on a MediatorLiveData, which is how a map transformation is built.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class MappingResultConsumer<T, U> implements Observer<T> {
    public final MediatorLiveData<U> result;
    public final Function1<T, U> mapFunction;

    public MappingResultConsumer(MediatorLiveData<U> downloadRequest, Function1<T, U> valueFunction) {
        this.result = downloadRequest;
        this.mapFunction = valueFunction;
    }

    @Override
    public final void onChanged(T t) {
        MediatorLiveData<U> obj = this.result;
        NullChecks.checkNotNullParameter("$result", obj);
        Function1<T, U> function1 = this.mapFunction;
        NullChecks.checkNotNullParameter("$mapFunction", function1);
        // setValue must be called on the main thread, and that is where LiveData delivers
        // onChanged.
        obj.setValue(function1.invoke(t));
    }
}
