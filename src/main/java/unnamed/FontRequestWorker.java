package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads {@link Typeface} instances for font requests and reuses already loaded ones
 * from a cache.
 */
public final class FontRequestWorker {

    /**
     * Cache of already loaded fonts, keyed by request id, so that the same font
     * doesn't have to be built again.
     */
    public static final TypefaceCache<String, Typeface>
            sTypefaceCache = new TypefaceCache<String, Typeface>(16);

    /**
     * Result of a font request: the loaded {@link Typeface} and a result code.
     */
    public static final class FontResult {
        /**
         * The loaded typeface, or null if loading failed.
         */
        public final Typeface typeface;
        /**
         * 0 if the font was loaded, otherwise the failure code.
         */
        public final int resultCode;

        /**
         * Constructs a font result that was successfully retrieved without any errors.
         *
         * @param typeface The requested {@link Typeface}
         */
        @SuppressLint("WrongConstant")
        public FontResult(Typeface typeface) {
            this.typeface = typeface;
            this.resultCode = /* SUCCESS */ 0;
        }

        /**
         * Constructs a font result that completed with a non-successful result code.
         *
         * @param resultCode Result code of font request
         */
        public FontResult(int resultCode) {
            this.typeface = null;
            this.resultCode = resultCode;
        }
    }

    /**
     * Callbacks waiting for pending font requests, keyed by request id.
     */
    public static final OverrideMap<String, ArrayList<Consumer2<FontResult>>> pendingReplies
            = new OverrideMap<String, ArrayList<Consumer2<FontResult>>>();

    /**
     * Executor for font work off the UI thread.
     */
    public static final ThreadPoolExecutor sExecutor;

    /**
     * Lock object for pending font requests.
     */
    public static final Object sLock;


    static {
        final FontThreadFactory threadFactory = new FontThreadFactory();
        // Tasks run one at a time on at most one thread, because the queue is unbounded. The
        // thread exits after 10 seconds idle.
        sExecutor = new ThreadPoolExecutor(0, 1, 10000,
                TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
        sLock = new Object();
        // This call needs a keep-alive above zero, which the 10000 ms above gives. Otherwise it
        // throws IllegalArgumentException.
        sExecutor.allowCoreThreadTimeOut(true);
    }

    /**
     * Blocking load of a font. Returns the cached typeface for the id if there is one,
     * otherwise fetches the font files and builds the typeface from them.
     */
    public static FontResult getFontInternal(
            final String id,
            final Context context,
            final Priority2 request,
            final int style) {

        // Check if the font is already cached
        Typeface typeface = sTypefaceCache.get(id);
        // A cache hit skips fetching entirely and reports code 0.
        if (typeface != null) {
            return new FontResult(typeface);
        }

        FontFileResult result = null;
        try {
            result = FontFetcher.fetchFonts(context, request);
        } catch (PackageManager.NameNotFoundException e) {
            // -1 means the font provider package could not be found.
            return new FontResult(-1);
        }

        FontFile[] fonts = result.fonts;
        int resultCode;
        // Status 1 maps to -2 and any unknown status to -3. Only status 0 goes on to check the
        // font files.
        switch (result.statusCode) {
            case 0:
                // 1 when no font files were returned
                resultCode = 1;
                if (fonts != null && fonts.length != 0) {
                    resultCode = 0;
                    // The first font with a non-zero code decides. For example, codes {0, 2, -5}
                    // give 2, while {0, -5} give -3.
                    for (FontFile font : fonts) {
                        if (font.resultCode != 0) {
                            // Negative codes of a single font are reported as -3
                            resultCode = font.resultCode < 0 ? -3 : font.resultCode;
                            break;
                        }
                    }
                }
                break;
            case 1:
                resultCode = -2;
                break;
            default:
                resultCode = -3;
                break;
        }
        // Every failure returns here, before building, so only built typefaces ever reach the
        // cache.
        if (resultCode != 0) {
            return new FontResult(resultCode);
        }

        typeface = TypefaceBuilder.sImpl.buildTypeface(context, fonts, style);

        if (typeface == null) {
            // A failed build is reported with the same -3 as an unknown status.
            return new FontResult(-3);
        }

        // Put the typeface in the cache with the id string so it can be used next time the
        // same font is requested.
        sTypefaceCache.put(id, typeface);

        return new FontResult(typeface);
    }

}
