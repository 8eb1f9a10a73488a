package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** An Disposable container that can hold onto multiple other Disposables. */
public final class ListCompositeDisposable implements Disposable, DisposableContainer {

  /**
   * Created on the first add and set to null on dispose, so null means empty or disposed.
   */
  public LinkedList resources;

  public volatile boolean disposed;

  /**
   * Returns true if this resource has been disposed.
   *
   * @return true if this resource has been disposed
   */
  @Override
  public final boolean isDisposed() {
    return disposed;
  }

  /**
   * Removes the given Disposable without disposing it if it is part of this container.
   *
   * @param d the Disposable to remove, not null
   * @return true if successful, false if this container has been disposed
   * @throws NullPointerException if d is null
   */
  @Override
  public final boolean delete(Disposable d) {
    if (d == null) {
      throw new NullPointerException("Disposable item is null");
    }
    // The volatile read skips the lock once disposed. It is checked again under the lock because
    // another thread may dispose in between.
    if (disposed) {
      return false;
    }
    synchronized (this) {
      if (disposed) {
        return false;
      }

      LinkedList set = resources;
      if (set != null && set.remove(d)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final boolean remove(Disposable d) {
    // Removes first, then disposes.
    if (delete(d)) {
      d.dispose();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public final void dispose() {
    if (disposed) {
      return;
    }
    List set;
    synchronized (this) {
      if (disposed) {
        return;
      }

      // The list is detached under the lock and disposed outside it, so child dispose() calls
      // never run while this monitor is held.
      disposed = true;
      set = resources;
      resources = null;
    }

    if (set != null) {
      List errors = null;
      for (Object o : set) {
        Disposable d = (Disposable) o;
        // Every child is disposed even if some throw. Fatal errors propagate at once, a single
        // failure is rethrown alone, and several failures become a CompositeException.
        try {
          d.dispose();
        } catch (Throwable ex) {
          Exceptions.throwIfFatal(ex);
          if (errors == null) {
            errors = new ArrayList<Throwable>();
          }
          errors.add(ex);
        }
      }
      if (errors != null) {
        if (errors.size() == 1) {
          throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
        }
        throw new CompositeException(errors);
      }
    }
  }

  /**
   * Adds a Disposable to this container or disposes it if the container has been disposed.
   *
   * @param d the Disposable to add
   * @return true if successful, false if this container has been disposed
   */
  @Override
  public final boolean add(Disposable d) {
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {

          LinkedList set = resources;
          if (set == null) {
            set = new LinkedList();
            resources = set;
          }

          set.add(d);
          return true;
        }
      }
    }
    // Adding to a disposed container disposes d immediately rather than keeping it.
    d.dispose();
    return false;
  }
}
