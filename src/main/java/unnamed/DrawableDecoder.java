/*
 * Decoder that accepts every Drawable model and wraps it in a result object. Width, height and
 * options play no part in the result.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.io.IOException;

public final class DrawableDecoder implements U9ZSuPsgt85GXjYx2gMsmnlDx {
    @Override
    public final boolean iWxGtQnFK3Ejj4XQu0(Object model, WJXUdvsSDk4 options) throws IOException {
        Drawable source = (Drawable) model;
        return true;
    }

    @Override
    public final uDGRM15rZJuDLarTNRjOTDiU2B6 X3Yl47W6qeLqh(Object model, int width, int height, WJXUdvsSDk4 options) throws IOException {
        Drawable source = (Drawable) model;
        // A null model gives null instead of a wrapper.
        return source != null ? new hRw67HsWzTXNHb3hTy(source) : null;
    }
}
