/*
 * Serves as an RxJava mapping function whose behaviour is picked by the constructor's mode. Mode 0
 * unwraps a Retrofit response body, and mode 1 negates a Boolean. Any other value converts a list
 * of discount entries into CovidService objects built from each entry's code and info.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ValueMapper3 implements io.reactivex.functions.Function {
    public final int mode;

    public ValueMapper3(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                retrofit2.Response apiResponse = (retrofit2.Response) obj;
                NullChecks.checkParameter("it", apiResponse);
                // Retrofit's body() is null for unsuccessful responses, so in that case this
                // returns null.
                return apiResponse.body();
            case 1:
                Boolean bool = (Boolean) obj;
                NullChecks.checkParameter("it", bool);
                // XOR with true flips the value, so true becomes false and false becomes true.
                return Boolean.valueOf(bool.booleanValue() ^ true);
            default:
                List<AppointmentDiscountEntry> list = (List) obj;
                NullChecks.checkParameter("result", list);
                // Presizes the result to the list's size, because collectionSizeOrDefault falls
                // back to 10 only for non-collections.
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                for (AppointmentDiscountEntry appointmentDiscountEntry : list) {
                    arrayList.add(new CovidService(appointmentDiscountEntry.getDiscountCode(), appointmentDiscountEntry.getDiscountInfo()));
                }
                return arrayList;
        }
    }
}
