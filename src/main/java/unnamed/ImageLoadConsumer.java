/*
 * Receives GlideUrl values from an RxJava stream and starts one Glide request for each. The
 * request carries an ImageLoadListener built from the onSuccess and onError callbacks. It scales
 * the image with CenterInside and cross-fades it into the view.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Loads each accepted GlideUrl into targetView through Glide, with the request bound to the fragment.
 */
public final class ImageLoadConsumer implements Consumer
{
  public final Fragment fragment;
  
  public final AppCompatImageView targetView;
  
  public final ValueFunction onError;
  
  public final ResultSupplier onSuccess;
  
  /**
   * The constructor takes a PhotoView but stores it as an AppCompatImageView. PhotoView extends
   * that class, and that is the type passed to into().
   */
  public ImageLoadConsumer(Fragment fragment, PhotoView targetView, ValueFunction onError, ResultSupplier onSuccess)
  {
    this.fragment = fragment;
    this.targetView = targetView;
    this.onError = onError;
    this.onSuccess = onSuccess;
  }
  
  @Override
  public final void accept(Object paramObject)
  {
    // Input that is not a GlideUrl fails here with ClassCastException.
    GlideUrl url = (GlideUrl)paramObject;
    Fragment fragment = this.fragment;
    // Each field is passed with its label to NullChecks before the request is built. This step
    // runs before Glide receives any of the values.
    NullChecks.checkNotNullParameter("$lifecycleOwner", fragment);
    AppCompatImageView imageView = this.targetView;
    NullChecks.checkNotNullParameter("$targetView", imageView);
    ValueFunction onError = this.onError;
    NullChecks.checkNotNullParameter("$onError", onError);
    ResultSupplier onSuccess = this.onSuccess;
    NullChecks.checkNotNullParameter("$onSuccess", onSuccess);
    // into() must end the chain because it starts the load. Glide keeps one request per target
    // view, so a later accept() on the same view replaces the earlier load.
    Glide.with(fragment).load(url)
            .listener(
                    new ImageLoadListener(onSuccess, onError)).transform(new CenterInside())
            .transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
  }
}
