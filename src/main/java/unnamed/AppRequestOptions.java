/*
 * Narrows a request-options builder to its own subclass type. Most overrides call the inherited
 * method and cast the result back to AppRequestOptions, so chained calls keep this type. Those
 * casts succeed only if the inherited methods return an instance of this class, such as this
 * object or a copy of it. Two overrides differ: one goes straight to transformInternal, and one
 * sets the locked flag itself and returns this.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public final class AppRequestOptions extends BasicRequestOptions {
    @Override
    public final RequestOptionsBase BxFPvgh2cvFknqktkqu7(Priority priority) {
        return (AppRequestOptions) super.BxFPvgh2cvFknqktkqu7(priority);
    }

    @Override
    public final RequestOptionsBase Cs4X1fgL0W62() {
        return (AppRequestOptions) super.Cs4X1fgL0W62();
    }

    @Override
    public final RequestOptionsBase CzZMYoHvXo6Z8(int i) {
        return (AppRequestOptions) super.CzZMYoHvXo6Z8(i);
    }

    @Override
    public final RequestOptionsBase D6GCTfKS7CbSrzB() {
        return (AppRequestOptions) super.D6GCTfKS7CbSrzB();
    }

    @Override
    public final RequestOptionsBase EfcVhBKTa1o48OMCgwn4(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.EfcVhBKTa1o48OMCgwn4(downsampleStrategy);
    }

    @Override
    public final AppRequestOptions X3Yl47W6qeLqh(RequestOptionsBase<?> ym) {
        // Declared to return AppRequestOptions rather than the base type, so callers of this
        // overload need no cast of their own.
        return (AppRequestOptions) super.X3Yl47W6qeLqh(ym);
    }

    @Override
    public final RequestOptionsBase KrrcSMReOtn2xhK0dNZvdMKPVMS() {
        return (AppRequestOptions) super.KrrcSMReOtn2xhK0dNZvdMKPVMS();
    }

    @Override
    public final RequestOptionsBase V2yqa6wwhpgk(Transformation2 transformation2) {
        // Unlike its neighbours, this override does not call the inherited method of the same
        // name; it calls transformInternal directly, passing true as the second argument.
        return (AppRequestOptions) transformInternal(transformation2, true);
    }

    @Override
    public final RequestOptionsBase Wy16dBATRjzEtG3DQ3NcvOn(RequestFormat format) {
        return (AppRequestOptions) super.Wy16dBATRjzEtG3DQ3NcvOn(format);
    }

    @Override
    public final RequestOptionsBase YRCqs4nyxZgF(int i) {
        return (AppRequestOptions) super.YRCqs4nyxZgF(i);
    }

    @Override
    public final RequestOptionsBase aL2u3fEBzufTBCrjxExSp5UkhufQ4() {
        return (AppRequestOptions) super.aL2u3fEBzufTBCrjxExSp5UkhufQ4();
    }

    @Override
    public final RequestOptionsBase aum4cuEdsXhUXrukbQHtp3(int i, int i2) {
        return (AppRequestOptions) super.aum4cuEdsXhUXrukbQHtp3(i, i2);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone is routed to cloneOptions, so both cloning paths yield the same kind of
        // copy; the throws clause only matches the Object signature.
        return (AppRequestOptions) super.cloneOptions();
    }

    @Override
    public final RequestOptionsBase hD6dDu8oil2N() {
        return (AppRequestOptions) super.hD6dDu8oil2N();
    }

    @Override
    public final RequestOptionsBase cloneOptions() {
        return (AppRequestOptions) super.cloneOptions();
    }

    @Override
    public final RequestOptionsBase mxa6r0Zve7E0ROGthnl1jyF8() {
        // Sets the locked field directly and returns this same instance, without calling the
        // inherited method or casting, so every holder of this object sees the lock.
        this.locked = true;
        return this;
    }

    @Override
    public final RequestOptionsBase qx4bPtDWsiJ4bEaAtS(Drawable drawable) {
        return (AppRequestOptions) super.qx4bPtDWsiJ4bEaAtS(drawable);
    }

    @Override
    public final RequestOptionsBase sUc4FRe6PpZ3ccM(RequestOption option, Object obj) {
        return (AppRequestOptions) super.sUc4FRe6PpZ3ccM(option, obj);
    }

    @Override
    public final RequestOptionsBase vw4JMmITVxCRzC() {
        return (AppRequestOptions) super.vw4JMmITVxCRzC();
    }

    @Override
    public final RequestOptionsBase y61wN2d5JekZpCxk2eKuJ8mngVO2Y(Class cls) {
        return (AppRequestOptions) super.y61wN2d5JekZpCxk2eKuJ8mngVO2Y(cls);
    }

    @Override
    public final RequestOptionsBase zProvqpaUMaefPSeh(CacheStrategy j) {
        return (AppRequestOptions) super.zProvqpaUMaefPSeh(j);
    }
}
