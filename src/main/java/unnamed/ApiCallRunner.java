package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallRunner {

  /**
   * This code is fixed at construction and never changes.
   */
  public final int statusCode;

  public ApiCallRunner(int statusCode) {
    this.statusCode = statusCode;
  }

  public abstract void setFailure(Status status);

  public abstract void onResult(PendingResultRegistry pendingResultRegistry, boolean isManaged);

  public abstract void execute(ResultHolder2<?> resultHolder2) throws DeadObjectException;

  public abstract void onRuntimeFailure(RuntimeException e);

  /**
   * Converts a {@link RemoteException} into a {@link Status} with code 19 that carries
   * the exception's class name and message.
   */
  public static Status toStatus(RemoteException e) {
    // A null message still concatenates, giving for example "DeadObjectException: null".
    return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
  }
}
