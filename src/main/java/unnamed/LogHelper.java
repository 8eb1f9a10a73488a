/*
 * Appends key then value to the caller's builder and logs all its accumulated text.
 */
package unnamed;

import com.melbevex.sdk.internal.Logger;

public final class LogHelper {

	public static void appendAndLog(StringBuilder logStringBuilder, String key, String value) {
		logStringBuilder
				.append(key)
				.append(value);

		Logger.i(logStringBuilder.toString());
	}
}
