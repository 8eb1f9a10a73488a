package unnamed

/**
 * Base for ciphers that hold a key storage and a key generator.
 */
abstract class KeyHolderBase(
        @JvmField val keyStorage: CertificateSupplier,
        @JvmField val keyGenerator: CipherFactory
) : KeyStoreCipher
