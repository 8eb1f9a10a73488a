/*
 * Rounds the corners of a bitmap with a fixed radius by painting it through a clamped BitmapShader
 * as a rounded rectangle onto a same-size bitmap taken from the pool. Equality, hashCode and the
 * digest depend only on the radius, so two instances with the same radius are interchangeable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class RoundedCornersTransformation extends Pi8Yuxezp1f1YE9W1NoaYEWO2A {
	/**
	 * Written into the digest ahead of the radius to identify this transformation's kind.
	 */
	public static final byte[] ID =
			"com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(DigestUpdatable.utf8Charset);
	public final int radius;

	/**
	 * The radius must be at least 1; zero or a negative value fails checkArgument.
	 */
	public RoundedCornersTransformation(int radius) {
		FragmentUtilsKt.checkArgument("roundingRadius must be greater than 0.", radius > 0);
		this.radius = radius;
	}

	@Override
	public final Bitmap KrrcSMReOtn2xhK0dNZvdMKPVMS(sS2Hv3KOkgHiew pool, Bitmap toTransform, int outWidth, int outHeight) {
		Bitmap bitmap = toTransform;
		Paint DEFAULT_PAINT = RoundPhotoUtils.DEFAULT_PAINT;
		int radius = this.radius;
		FragmentUtilsKt.checkArgument("roundingRadius must be greater than 0.", radius > 0);
		Bitmap.Config config = RoundPhotoUtils.getAlphaSafeConfig(bitmap);
		// This may be a converted copy of the input rather than the input itself; only such a copy
		// is released back to the pool below.
		Bitmap safeBitmap = RoundPhotoUtils.getAlphaSafeBitmap(bitmap, pool);
		// The output takes the safe bitmap's dimensions.
		Bitmap result2 = pool.y61wN2d5JekZpCxk2eKuJ8mngVO2Y(safeBitmap.getWidth(), safeBitmap.getHeight(), config);
		result2.setHasAlpha(true);
		BitmapShader shader = new BitmapShader(safeBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setShader(shader);
		RectF rect = new RectF(0.0f, 0.0f, (float) result2.getWidth(), (float) result2.getHeight());
		// Canvas drawing is serialized with every other holder of the shared RoundPhotoUtils.LOCK;
		// unlock sits in finally so a drawing failure cannot leave it held.
		Lock lock = RoundPhotoUtils.LOCK;
		lock.lock();
		try {
			Canvas canvas = new Canvas(result2);
			// Clearing to transparent keeps the corners outside the rounded rectangle fully
			// transparent.
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
			float f = (float) radius;
			canvas.drawRoundRect(rect, f, f, paint);
			canvas.setBitmap(null);
		} finally {
			lock.unlock();
		}
		// The caller's own bitmap is never recycled here.
		if (!safeBitmap.equals(bitmap)) {
			pool.iIilfuZaFlSg5L1puZ(safeBitmap);
		}
		return result2;
	}

	@Override
	public final boolean equals(Object obj) {
		return (obj instanceof RoundedCornersTransformation) && this.radius == ((RoundedCornersTransformation) obj).radius;
	}

	@Override
	public final int hashCode() {
		char[] chars = ResourceConstants.CHARS;
		// Precomputed hash combination over the rounding radius.
		return (this.radius + 527) * 31 - 569625254;
	}

	@Override
	public final void iWxGtQnFK3Ejj4XQu0(MessageDigest messageDigest) {
		messageDigest.update(ID);
		// ByteBuffer defaults to big-endian, so a radius of 16 is written as bytes 00 00 00 10.
		messageDigest.update(ByteBuffer.allocate(4).putInt(this.radius).array());
	}
}
