/*
 * Wraps a string set as a cache entry. getValue hands out a copy, and toBytes serializes the
 * strings in two passes: it first encodes and sizes each chunk, then copies the chunks into one
 * array.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class StringSetEntry implements CacheKey3 {
	public final Set<String> values;
	public final SpannableUtils keyGenerator;

	/**
	 * config.keyGenerator is read at once, so a null config throws here.
	 */
	public StringSetEntry(Set<String> set, StoreConfig config) {
		this.values = set;
		this.keyGenerator = config.keyGenerator;
	}

	@Override
	public final Object getValue() {
		// Each call returns a fresh HashSet, so callers that change it leave values untouched.
		return new HashSet(this.values);
	}

	// Layout: a 0xFF marker byte, then every string as a 4-byte big-endian length followed by its bytes.
	@Override
	public final byte[] toBytes() {
		SpannableUtils keyGenerator = this.keyGenerator;
		keyGenerator.getClass();
		Set<String> set = this.values;
		byte[][] chunks = new byte[set.size()][];
		// Starts at 1 to leave room for the marker byte. For example, the set {"ab"} gives FF 00
		// 00 00 02 61 62, which is 7 bytes, and an empty set gives the single byte FF.
		int length = 1;
		int i = 0;
		for (String value : set) {
			// getBytes() without an argument uses the platform default charset.
			byte[] bytes = value.getBytes();
			int byteCount = bytes.length;
			byte[] lengthBytes = new byte[4];
			lengthBytes[0] = (byte) ((byteCount >>> 24) & 255);
			lengthBytes[1] = (byte) ((byteCount >>> 16) & 255);
			lengthBytes[2] = (byte) ((byteCount >>> 8) & 255);
			lengthBytes[3] = (byte) (byteCount & 255);
			byte[] chunk = new byte[(bytes.length + 4)];
			System.arraycopy(lengthBytes, 0, chunk, 0, 4);
			System.arraycopy(bytes, 0, chunk, 4, bytes.length);
			chunks[i] = chunk;
			length += chunk.length;
			i++;
		}
		byte[] result = new byte[length];
		result[0] = -1;
		length = 1;
		// Chunks keep the set's iteration order.
		for (byte[] part : chunks) {
			System.arraycopy(part, 0, result, length, part.length);
			length += part.length;
		}
		return result;
	}
}
