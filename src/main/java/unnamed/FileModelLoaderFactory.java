/*
 * Turns a model object into a FileResource by casting it to File, and reports every model as
 * handled; width, height and options are not used.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class FileModelLoaderFactory implements ModelLoaderFactory {
    @Override
    public final Resource build(Object model, int width, int height, LoadOptions options) throws IOException {
        File file = (File) model;
        return new FileResource(file);
    }

    @Override
    public final boolean handles(Object model, LoadOptions options) throws IOException {
        // The cast runs before returning true, so a model that is not a File throws
        // ClassCastException here.
        File file = (File) model;
        return true;
    }
}
