/*
 * Glide request manager that forces every options object into the app's own options type and
 * narrows each builder it returns to ImageRequestBuilder.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ImageRequests extends RequestManagerBase {
    public ImageRequests(com.bumptech.glide.S0pL2XZBZA4 bumptechGlide, RequestOptionsHolder requestOptionsHolder, RequestManagerFactory requestManagerFactory, Context context) {
        super(bumptechGlide, requestOptionsHolder, requestManagerFactory, context);
    }

    @Override
    public final void applyOptions(RequestOptionsBase requestOptions) {
        // Options that already have the app type pass straight through; any other type is copied
        // into a fresh AppRequestOptions with apply, so the base class always receives the app
        // type.
        if (requestOptions instanceof AppRequestOptions) {
            super.applyOptions(requestOptions);
            return;
        }
        super.applyOptions(new AppRequestOptions().apply(requestOptions));
    }

    @Override
    public final RequestBuilderBase loadString(String str) {
        // This cast, and each one below, needs the superclass to return an ImageRequestBuilder, or
        // it throws ClassCastException.
        return (ImageRequestBuilder) super.loadString(str);
    }

    @Override
    public final RequestBuilderBase asDrawable() {
        return (ImageRequestBuilder) super.asDrawable();
    }

    @Override
    public final RequestBuilderBase loadFile(File file) {
        return (ImageRequestBuilder) super.loadFile(file);
    }

    @Override
    public final RequestBuilderBase asBitmap() {
        return (ImageRequestBuilder) super.asBitmap();
    }

    @Override
    public final RequestBuilderBase loadObject(Object obj) {
        return (ImageRequestBuilder) super.loadObject(obj);
    }

    @Override
    public final RequestBuilderBase asType(Class cls) {
        // Each typed builder is created here from this manager's glide instance and context, with
        // the requested class as its resource type.
        return new ImageRequestBuilder<>(this.glide, this, cls, this.context);
    }
}
