/*
 * Starts a Glide image load into an ImageView when a source value arrives. Each captured
 * collaborator is checked with ParamChecks before use. The request chain then runs in a fixed
 * order: the fragment as lifecycle owner, then the source, then a LoadResultListener that routes
 * to onError or onSuccess, then an ImageTransformation, then a transition from TransitionFactory.
 * An ImageLoadTarget ends the chain and reports the start through onLoadStarted.
 */
package unnamed;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

public final class ImageLoadObserver implements ValueConsumer {
    public final Fragment fragment;
    public final ImageCaptionPair owner;
    public final ResultSupplier onError;
    public final ResultSupplier onSuccess;
    public final ImageView targetView;
    public final ResultSupplier onLoadStarted;

    public ImageLoadObserver(Fragment fragment, ImageCaptionPair owner, ResultSupplier onError, ResultSupplier onSuccess, AppCompatImageView targetView, ResultSupplier onLoadStarted) {
        this.fragment = fragment;
        this.owner = owner;
        this.onError = onError;
        this.onSuccess = onSuccess;
        this.targetView = targetView;
        this.onLoadStarted = onLoadStarted;
    }

    @Override
    public final void accept(Object url) {
        // The accepted value must be an ImageSource, or this cast throws ClassCastException.
        ImageSource source = (ImageSource) url;
        Fragment lifecycleOwner = this.fragment;
        ParamChecks.checkNotNull("$lifecycleOwner", lifecycleOwner);
        ParamChecks.checkNotNull("this$0", this.owner);
        ResultSupplier onError = this.onError;
        ParamChecks.checkNotNull("$onError", onError);
        ResultSupplier onSuccess = this.onSuccess;
        ParamChecks.checkNotNull("$onSuccess", onSuccess);
        ImageView targetView = this.targetView;
        ParamChecks.checkNotNull("$targetView", targetView);
        ResultSupplier onLoadStarted = this.onLoadStarted;
        ParamChecks.checkNotNull("$onLoadStarted", onLoadStarted);
        // The same onError and onSuccess callbacks passed to the constructor are wrapped here, so
        // one observer always reports to the same pair.
        RequestBuilderBase fast = ((RequestBuilderBase) com.bumptech.glide.S0pL2XZBZA4.EfcVhBKTa1o48OMCgwn4(lifecycleOwner).aum4cuEdsXhUXrukbQHtp3(source).bonJCK8loJosWcu7Y6uxjf(new LoadResultListener(onError, onSuccess)).V2yqa6wwhpgk(new ImageTransformation())).applyTransition(TransitionFactory.create());
        // The built request is passed to its own loadInto, together with a target wrapping the
        // view and the start callback.
        fast.loadInto(new ImageLoadTarget(targetView, onLoadStarted), fast);
    }
}
