package ru.syrivel.lk.common.login.view;

import io.reactivex.functions.Consumer;

/** Passes the loading flag to a login fragment (moved out of CallbackDispatcher4, accept id 4; the build's BaseLoginFragment has no setLoading). */
public final class LoginLoadingConsumer implements Consumer {

    public final Object receiver;

    public LoginLoadingConsumer(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public void accept(Object t) {
                    BaseLoginFragment fragment = (BaseLoginFragment) receiver;
                    Boolean loading = (Boolean) t;
                    fragment.setLoading(loading);
                    return;
    }
}
