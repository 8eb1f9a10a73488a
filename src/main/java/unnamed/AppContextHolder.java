/*
 * Keeps the application-level context of a given context, rejecting a null context or a null
 * application context when constructed.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class AppContextHolder {

   public final Context appContext;

   public AppContextHolder(Context context) {
      Preconditions.checkNotNull(context);
      Context local = context.getApplicationContext();
      Preconditions.checkNotNull(local);
      appContext = local;
   }
}
