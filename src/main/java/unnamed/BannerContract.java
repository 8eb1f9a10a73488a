package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A banner screen: its messages, and what a tapped link in the banner's text does. */
public interface BannerContract {
    void showMessage(String message);

    void showSnackbarMessage(String message);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** A tapped link of the banner's text opens in the browser. */
        public static Function1<String, Unit> createLinkHandler(BannerContract contract, Context context) {
            return url -> {
                OpenUrlKt.openUrl(context, url);
                return Unit.INSTANCE;
            };
        }
    }
}
