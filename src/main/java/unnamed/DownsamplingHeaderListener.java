/*
 * Configures an Android ImageDecoder once an image's header is read, using Glide load options
 * captured at construction. The constructor reads the decode format, downsample strategy, hardware
 * flag and preferred color space from the options, and takes a shared HardwareBitmapPolicy that it
 * creates lazily. onHeaderDecoded then picks the allocator and applies a memory policy for
 * RGB_565. It also makes partial images fail, sets a target size scaled by the strategy, and picks
 * a target color space by SDK level.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class DownsamplingHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final HardwareBitmapPolicy bitmapPool;
    public final DecodeFormat decodeFormat;
    public final boolean allowHardware;
    public final DownsampleStrategy downsampleStrategy;
    public final PreferredColorSpace colorSpace;
    public final int requestedWidth;
    public final int requestedHeight;

    public DownsamplingHeaderListener(int requestedWidth,
                                      int requestedHeight,
                                      LoadOptions options) {
        // Lazily create the shared policy instance
        if (HardwareBitmapPolicy.instance == null) {
            // The second null check inside the lock means two threads that both saw null here
            // still create only one instance.
            synchronized (HardwareBitmapPolicy.class) {
                if (HardwareBitmapPolicy.instance == null) {
                    HardwareBitmapPolicy.instance = new HardwareBitmapPolicy();
                }
            }
        }
        this.bitmapPool = HardwareBitmapPolicy.instance;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.decodeFormat = options.get(com.bumptech.glide.load.resource.bitmap.Downsampler.DECODE_FORMAT);
        this.downsampleStrategy = options.get(DownsampleStrategy.OPTION);
        // A missing ALLOW_HARDWARE_CONFIG option counts as false; checking for null first avoids
        // unboxing a null Boolean.
        this.allowHardware = options.get(com.bumptech.glide.load.resource.bitmap.Downsampler.ALLOW_HARDWARE_CONFIG) != null &&
                options.get(com.bumptech.glide.load.resource.bitmap.Downsampler.ALLOW_HARDWARE_CONFIG);
        this.colorSpace = options.get(com.bumptech.glide.load.resource.bitmap.Downsampler.PREFERRED_COLOR_SPACE);
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder,
                                ImageDecoder.ImageInfo info,
                                ImageDecoder.Source source) {
        // The hardware allocator is used only when the policy accepts the requested size and the
        // flag; every other case gets the software allocator.
        if (bitmapPool.canUseHardware(requestedWidth, requestedHeight, allowHardware, false)) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            ImageDecoderHelper.useSoftwareAllocator(decoder);
        }

        if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
            ImageDecoderHelper2.applyMemoryPolicy(decoder);
        }

        // Returning false from the listener makes an incomplete source fail the decode instead of
        // yielding a partial bitmap.
        decoder.setOnPartialImageListener(new PartialImageIgnorer());

        Size size = info.getSize();
        // A requested dimension of Integer.MIN_VALUE falls back to the image's own dimension, so
        // the strategy compares the image against itself on that axis.
        int targetWidth = requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
        int targetHeight = requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;

        float scaleFactor = downsampleStrategy.getScaleFactor(
                size.getWidth(), size.getHeight(), targetWidth, targetHeight);
        // Both sides use the same factor, so the aspect ratio holds up to rounding: a 4000x3000
        // image at 0.25 gives 1000x750.
        int resizeWidth = Math.round(scaleFactor * size.getWidth());
        int resizeHeight = Math.round(scaleFactor * size.getHeight());

        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            size.getWidth();
            size.getHeight();
        }
        decoder.setTargetSize(resizeWidth, resizeHeight);

        if (colorSpace != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                // Display P3 is chosen only when it is preferred and the source reports a
                // wide-gamut color space; any other case decodes to sRGB.
                boolean useP3 = colorSpace == PreferredColorSpace.DISPLAY_P3
                        && info.getColorSpace() != null
                        && info.getColorSpace().isWideGamut();

                decoder.setTargetColorSpace(ColorSpace.get(useP3
                        ? ColorSpace.Named.DISPLAY_P3
                        : ColorSpace.Named.SRGB));
            } else if (Build.VERSION.SDK_INT >= 26) {
                decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
