/*
 * Sets an ImageDecoder's memory size policy to 0, MEMORY_POLICY_LOW_RAM.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class ImageDecoderHelper2 {
    public static void applyMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(0);
    }
}
