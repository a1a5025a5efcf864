// Stand-in for MVPArt's BasePresenter: holds the model and the requests to dispose with the presenter.
package me.jessyan.art.mvp;

import android.arch.lifecycle.LifecycleObserver;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<M extends b_2> implements IPresenter, LifecycleObserver {
    public final String TAG = getClass().getSimpleName();
    protected M mModel;
    protected CompositeDisposable mCompositeDisposable;

    public BasePresenter(M model) {
        this.mModel = model;
    }

    /** Keeps a request so that onDestroy can cancel it (addDispose). */
    public void a(Disposable disposable) {
        if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
        if (mModel != null) mModel.onDestroy();
        mModel = null;
        mCompositeDisposable = null;
    }
}
