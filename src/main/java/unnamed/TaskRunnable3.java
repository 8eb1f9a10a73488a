package unnamed;

import android.view.View;

import com.melbevex.sdk.internal.Client;
import com.melbevex.sdk.internal.proto.WSMessage;

public final class TaskRunnable3 implements Runnable {

    // selects which of the bundled tasks this runnable performs
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable3(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 and 1 select specific tasks; any other value hides the rating container.
        switch (kind) {
            case 0: {
                SupplierHolder supplierHolder = (SupplierHolder) this.target;
                NullableSupplier supplier = (NullableSupplier) this.argument;
                // Under the holder's lock, a supplier arriving before values exists is queued;
                // afterwards it is evaluated at once.
                synchronized (supplierHolder) {
                    if (supplierHolder.values == null) {
                        supplierHolder.pendingSuppliers.add(supplier);
                    } else {
                        supplierHolder.values.add(supplier.get());
                    }
                }
                break;
            }
            case 1: {

                Client client = (Client) this.target;
                WSMessage wsMessage = (WSMessage) this.argument;
                Client.KrrcSMReOtn2xhK0dNZvdMKPVMS(client, wsMessage);
                break;
            }
            default: {
                View ratingContainer = (View) this.target;
                ResultSupplier onAnimationEnd = (ResultSupplier) this.argument;
                Intrinsics.checkNotNullParameter("$ratingContainer", ratingContainer);
                Intrinsics.checkNotNullParameter("$onAnimationEnd", onAnimationEnd);
                // The view is hidden first, then alpha reset to 1 so it is not left faded when
                // shown again.
                ViewExtensionsKt.setGone(ratingContainer);
                ratingContainer.setAlpha(1f);
                onAnimationEnd.invoke();
                break;
            }
        }
    }
}
