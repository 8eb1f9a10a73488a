package unnamed;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads data for http/https {@link Uri}s by using a {@link ModelLoader} for
 * {@link Url}s.
 *
 * @param <Data> The type of data that will be returned for the {@link Url}.
 */
public final class UriModelLoader<Data> implements ModelLoader {
  /**
   * The lookup is case-sensitive, so a null scheme or "HTTPS" is not handled.
   */
  public static final Set<String> SCHEMES = Collections.unmodifiableSet(
      new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader<Url, Data> modelLoader;

  public UriModelLoader(ModelLoader<Url, Data> modelLoader) {
    this.modelLoader = modelLoader;
  }

  /**
   * A factory for fetching {@link InputStream}s for Uris over http/https.
   */
  public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {

    @Override
    public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Http and https Uris are delegated to whichever loader the multi factory supplies for Url
      // to InputStream.
      return new UriModelLoader<InputStream>(multiFactory.build(Url.class, InputStream.class));
    }

    @Override
    public final void teardown() {
      // Do nothing.
    }
  }

  @Override
  public final boolean handles(Object model) {
    // The cast assumes every model is a Uri, and any other type throws ClassCastException.
    Uri uri = (Uri) model;
    return SCHEMES.contains(uri.getScheme());
  }

  @Override
  public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
    Uri uri = (Uri) model;
    // The full Uri string becomes the Url, and size and options pass through unchanged.
    return modelLoader.buildLoadData(new Url(uri.toString()), width, height, options);
  }
}
