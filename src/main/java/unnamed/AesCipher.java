/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding, using the key and IV
 * given at construction for every call. Each call builds a fresh Cipher, so calls share no cipher
 * state, and any failure from the JCE is rethrown wrapped in EncryptionException.
 */
package unnamed;

import com.ironz.binaryprefs.exception.EncryptionException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher implements ByteCipher {
    public final byte[] iv;
    public final byte[] key;

    public AesCipher(byte[] key, byte[] iv) {
        // Both arrays must be exactly 16 bytes, so only AES-128 keys are accepted and a 32-byte
        // key is rejected here.
        if (key.length != 16 || iv.length != 16) {
            throw new EncryptionException("Secret and initial vector must be 16 bytes");
        }
        this.key = key;
        this.iv = iv;
    }

    @Override
    public final byte[] decrypt(byte[] data) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(this.key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(this.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // Mode 2 is Cipher.DECRYPT_MODE; encrypt passes 1, ENCRYPT_MODE, with otherwise
            // identical setup.
            cipher.init(2, secretKeySpec, ivParameterSpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new EncryptionException(e);
        }
    }

    @Override
    public final byte[] encrypt(byte[] data) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(this.key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(this.iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(1, secretKeySpec, ivParameterSpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new EncryptionException(e);
        }
    }
}
