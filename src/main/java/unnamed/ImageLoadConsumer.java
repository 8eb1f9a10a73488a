package unnamed;

import io.reactivex.functions.Consumer;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Loads each accepted Url into targetView through Glide, with the request bound to the fragment.
 */
public final class ImageLoadConsumer implements Consumer
{
  public final Fragment fragment;
  
  public final AppCompatImageView targetView;
  
  public final ValueFunction onError;
  
  public final ResultSupplier onSuccess;
  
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
    // Input that is not a Url fails here with ClassCastException.
    Url url = (Url)paramObject;
    Fragment fragment = this.fragment;
    Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("$lifecycleOwner", fragment);
    AppCompatImageView imageView = this.targetView;
    Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("$targetView", imageView);
    ValueFunction onError = this.onError;
    Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("$onError", onError);
    ResultSupplier onSuccess = this.onSuccess;
    Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("$onSuccess", onSuccess);
    Glide.with(fragment).load(url)
            .listener(
                    new ImageLoadListener(onSuccess, onError)).transform(new NCxINm3VmFdfzybY())
            .transition(PbwFYbBY9YPqincLO6.KrrcSMReOtn2xhK0dNZvdMKPVMS()).into(imageView);
  }
}
