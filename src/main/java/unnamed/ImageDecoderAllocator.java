/*
 * Sets an ImageDecoder to allocate decoded images in hardware memory.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class ImageDecoderAllocator {

    public static void useHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }
}
