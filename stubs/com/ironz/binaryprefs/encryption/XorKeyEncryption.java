// Stand-in for binaryprefs (com.github.yandextaxitech:binaryprefs), not served by any registry: XORs the key's UTF-8 bytes
// with the secret and writes the result as a file-safe Base64 name.
package com.ironz.binaryprefs.encryption;

import android.util.Base64;

import java.nio.charset.Charset;

public final class XorKeyEncryption implements KeyEncryption {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
    private final byte[] xor;

    public XorKeyEncryption(byte[] xor) {
        if (xor.length == 0) throw new IllegalArgumentException("XOR secret must not be empty");
        this.xor = xor;
    }

    @Override
    public String encrypt(String name) {
        return Base64.encodeToString(xor(name.getBytes(UTF_8)), FLAGS);
    }

    @Override
    public String decrypt(String name) {
        return new String(xor(Base64.decode(name, FLAGS)), UTF_8);
    }

    private byte[] xor(byte[] bytes) {
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) out[i] = (byte) (bytes[i] ^ xor[i % xor.length]);
        return out;
    }
}
