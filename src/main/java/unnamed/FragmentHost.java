/*
 * Abstract base holding a host's activity, context, Handler and a new ovXQIwQm5c3zJF2Nm;
 * subclasses supply inflation, the permission check, view setup, the ActivityProvider lookup and
 * dumping.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import java.io.PrintWriter;

public abstract class FragmentHost<E> extends ErrorBodyConverter2 {
   public final Activity activity;
   public final Context context;
   public final Handler handler;
   public final ovXQIwQm5c3zJF2Nm fragmentManager = new ovXQIwQm5c3zJF2Nm();

   public FragmentHost(ActivityProvider provider) {
      super();
      // The no-argument Handler binds to the calling thread's Looper, so construct this on a
      // thread that has one.
      Handler handler = new Handler();
      this.activity = provider;
      if (provider == null) {
         throw new NullPointerException("context == null");
      } else {
         this.context = provider;
         this.handler = handler;
      }
   }

   public abstract LayoutInflater getLayoutInflater();

   public abstract boolean isEnabled(String permission);

   public abstract void setupViews();

   public abstract ActivityProvider getSupportManager();

   public abstract void dump(PrintWriter writer, String[] args);
}
