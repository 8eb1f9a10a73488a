/*
 * AutoValue abstract value type exposing an Integer, a payload of type T and a Priority.
 */
package unnamed;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TransportEvent<T> {
    public abstract Integer iWxGtQnFK3Ejj4XQu0();

    public abstract T X3Yl47W6qeLqh();

    public abstract Priority KrrcSMReOtn2xhK0dNZvdMKPVMS();
}
