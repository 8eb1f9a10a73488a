/*
 * Binder interface for certificate checks: a validity query with no arguments, resolving a request
 * object into a result object, and verifying a certificate against a wrapped context; each call
 * may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface IGoogleCertService
extends IInterface {
    public boolean isCertValid() throws RemoteException;

    public zzq resolveCertificate(zzo request) throws RemoteException;

    public boolean verifyCertificate(zzs certificate, IObjectWrapper context) throws RemoteException;
}
