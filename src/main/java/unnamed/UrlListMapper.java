/*
 * Serves as an RxJava BiFunction that combines the selected NamedUrl with a list of NamedUrls,
 * producing one ApiEndpointCell per entry in list order.
 */
package unnamed;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.BiFunction;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UrlListMapper implements BiFunction {
    public final OnboardingViewModel viewModel;

    public UrlListMapper(final OnboardingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // Builds one cell per URL and flags the one equal to the selected URL.
    @Override
    public final Object apply(final Object o, final Object o2) {
        final NamedUrl selected = (NamedUrl)o;
        final Iterable iterable = (List)o2;
        this.viewModel.getClass();
        // The new list is presized to the list's size, or to 10 if the iterable is not a
        // Collection.
        final int i = CollectionsKt.collectionSizeOrDefault(iterable, 10);
        final ArrayList list = new ArrayList(i);
        for (final NamedUrl namedUrl : (Iterable<NamedUrl>) iterable) {
            final URL url = namedUrl.getUrl();
            final String s = url.toString();
            final URL url2 = selected.getUrl();
            // The comparison uses URL.equals, so every entry equal to the selected URL is flagged,
            // including duplicates.
            final boolean isSelected = Intrinsics.areEqual(namedUrl.getUrl(), url2);
            Intrinsics.checkParameterIsNotNull("toString()", s);
            // Each cell gets the URL, its name, the selection flag and the URL's string form.
            list.add(new ApiEndpointCell(url, namedUrl.getName(), isSelected, s));
        }
        return list;
    }
}
