/*
 * Startup hook that, when called, gets the activity's delegate from tPpPApliEa0(), prepares it,
 * makes a keyed call on the activity's qx4bPtDWsiJ4bEaAtS.X3Yl47W6qeLqh, and then creates the
 * delegate.
 */
package unnamed;

public final class AppCompatInitializer implements OnInitializeListener {
    public final androidx.appcompat.app.SkGhdaWEKaWfcqtwESGtUicNna activity;

    public AppCompatInitializer(androidx.appcompat.app.SkGhdaWEKaWfcqtwESGtUicNna activity) {
        this.activity = activity;
    }

    @Override // unnamed.OnInitializeListener
    public final void onInitialize() {
        androidx.appcompat.app.SkGhdaWEKaWfcqtwESGtUicNna activity = this.activity;
        ActivityDelegate delegate = activity.tPpPApliEa0();
        delegate.prepare();
        // This keyed call sits between prepare() and create(), so create() always runs after it.
        activity.qx4bPtDWsiJ4bEaAtS.X3Yl47W6qeLqh.iWxGtQnFK3Ejj4XQu0("androidx:appcompat");
        delegate.create();
    }
}
