/*
 * Declares a symmetric pair of byte-array encrypt and decrypt operations.
 */
package unnamed;

public interface ByteCipher {
   byte[] encrypt(byte[] data);

   byte[] decrypt(byte[] data);
}
