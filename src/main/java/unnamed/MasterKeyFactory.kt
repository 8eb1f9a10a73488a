/*
 * Generates a 2048-bit RSA key pair in the Android keystore under the alias MasterKey, with a
 * fixed certificate subject and serial number 1, and returns it wrapped as a KeyHolder2. Each
 * create() call generates a new pair.
 */
package unnamed

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyProperties
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.util.Calendar
import javax.security.auth.x500.X500Principal

internal class MasterKeyFactory(private val appContext: Context) : CipherFactory {
    override fun create(): KeyHolder2 {
        val keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
        val builder = KeyPairGeneratorSpec.Builder(appContext)
        builder.setAlias("MasterKey")
        val calendar = Calendar.getInstance()
        // Field 1 is Calendar.YEAR, so the end date is 120 years from now. The start date comes
        // from a second Calendar read just after.
        calendar.add(1, 120)
        builder.setEndDate(calendar.time)
        builder.setSerialNumber(BigInteger.ONE)
        builder.setStartDate(Calendar.getInstance().time)
        builder.setKeySize(2048)
        builder.setSubject(X500Principal("CN=MasterKey: CA Certificate"))
        keyPairGenerator.initialize(builder.build())
        val generateKeyPair = keyPairGenerator.generateKeyPair()
        return KeyPairWrapper(generateKeyPair)
    }
}
