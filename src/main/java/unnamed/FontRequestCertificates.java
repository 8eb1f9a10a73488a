/*
 * AutoValue type whose only property is the certificate signature list.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class FontRequestCertificates {

    public abstract List<CertificateData> getSignatures();
}
