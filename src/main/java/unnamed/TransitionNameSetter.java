/*
 * Assigns Android transition names to two parallel groups of views when run. Each view takes the
 * name stored at the same index in its paired list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TransitionNameSetter implements Runnable {
   public final int count;
   public final ArrayList views;
   public final ArrayList names;
   public final ArrayList secondViews;
   public final ArrayList secondNames;

   public TransitionNameSetter(int count, ArrayList views, ArrayList names, ArrayList secondViews, ArrayList secondNames) {
      this.count = count;
      this.views = views;
      this.names = names;
      this.secondViews = secondViews;
      this.secondNames = secondNames;
   }

   @Override
   public final void run() {
      // Each of the four lists needs at least count elements, or get throws
      // IndexOutOfBoundsException. For example, with count 2 the loop names views 0 and 1 and
      // secondViews 0 and 1.
      for(int i = 0; i < this.count; ++i) {
         View view = (View)this.views.get(i);
         String name = (String)this.names.get(i);
         WeakHashMap<View, ViewAnimatorHandle> animatorMap = ViewSupport.animatorMap;
         ViewSupport.impl.setTransitionName(view, name);
         ViewSupport.impl.setTransitionName((View)this.secondViews.get(i), (String)this.secondNames.get(i));
      }
   }
}
