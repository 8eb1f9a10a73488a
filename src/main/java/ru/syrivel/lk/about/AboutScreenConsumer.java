package ru.syrivel.lk.about;

import androidx.appcompat.widget.AppCompatTextView;

import java.net.URI;
import java.util.List;

import ru.avapeter.selfservice.R;
import ru.syrivel.lk.recommendations.screen.model.RecommendationsViewModel;

import unnamed.ContactsState;
import unnamed.EhrSelectorViewModel;
import unnamed.ScreenState8;
import io.reactivex.functions.Consumer;

/* One consumer type shared by several screens; the id picks which callback runs on the target. */
public final class AboutScreenConsumer implements Consumer {
    /**
     * Cases 0 and 5 are explicit; any other id falls to the default branch. Cases 1-4 and 6-9 are
     * left out: they were written for other versions of their view models or need missing classes.
     */
    public final int id;
    public final Object target;

    /**
     * The target must have the class that the id's case casts to, otherwise accept throws
     * ClassCastException.
     */
    public AboutScreenConsumer(int id, Object obj) {
        this.id = id;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // This catch also covers checked exceptions such as URISyntaxException from a malformed
        // site URL. They are rethrown unchanged because accept declares none.
        try {
            switch (this.id) {
                case 0: {
                    AboutAppFragment fragment = (AboutAppFragment) this.target;
                    ContactsState serviceInfo = (ContactsState) obj;
                    // The host is null when the URL has no authority: "site.org" without a scheme
                    // parses as a path. The site string is then used as it is for the text view
                    // and the click handler.
                    String parsedHost = new URI(serviceInfo.getSite()).getHost();
                    String host = parsedHost != null ? parsedHost : serviceInfo.getSite();
                    ((AppCompatTextView) fragment.requireView().findViewById(R.id.appSiteTextView)).setText(host);
                    AppCompatTextView view = (AppCompatTextView) fragment.requireView().findViewById(R.id.appSiteTextView);
                    view.setOnClickListener(v -> new OpenUrlAction(fragment, host).currentValue());
                    return;
                }
                case 5:
                    ((EhrSelectorViewModel) this.target).onEhrLoadResult((ScreenState8) obj);
                    return;
                default: {
                    RecommendationsViewModel viewModel = (RecommendationsViewModel) this.target;
                    List list = (List) obj;
                    viewModel.countersLiveData.postValue(list);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only ends the method
            // for the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast checks nothing at runtime and the original throwable
        // propagates as it is.
        throw (T) thrown;
    }
}
