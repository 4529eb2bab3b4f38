/*
 * Adds fragment lifecycle handling on top of that. The presenter attaches once the views are
 * bound, and detaches, with the bindings released, when the view is destroyed, so it can attach
 * again if the view is recreated while the fragment lives on. Progress, messages and retry prompts
 * go to the host BaseActivity, and the fragment's navigator is the host's.
 */
package com.taltaria.photoprinting.presentation.ui.base.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taltaria.photoprinting.di.component.FragmentInjector;
import com.taltaria.photoprinting.di.module.ViewModule;
import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.Translator;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.ui.base.retry.RetryAction;

/**
 * Base of the fragments: injected from the host activity's object graph in onCreate, laid out
 * from getLayoutId(), and given restoreState() once its views are bound and its presenter attached.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements Translator {

    P presenter;
    private FragmentInjector component;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any view exists, so the presenter is already set when
        // onViewCreated attaches it.
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Kept so that onDestroyView can release the views bound during this inflation.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Runs after attaching, so restoring state can already use the presenter;
        // savedInstanceState is null on a first start.
        restoreState(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Detaching first clears the presenter's subscriptions while the views are still bound;
        // unbinding then drops the view references.
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    /**
     * Injects this fragment: getComponent().inject(this).
     */
    protected abstract void initViews();

    protected void restoreState(Bundle savedInstanceState) {
    }

    public FragmentInjector getComponent() {
        if (component == null) {
            // Needs the fragment to be attached to a BaseActivity host. It reuses that activity's
            // app graph and caches the fragment's own injector.
            component = getBaseActivity().getAppComponent().createFragmentInjector(new ViewModule(this));
        }
        return component;
    }

    public P getPresenter() {
        return presenter;
    }

    public BaseActivity getBaseActivity() {
        // Returns null while the fragment is detached, and the cast fails when the host is not a
        // BaseActivity.
        return (BaseActivity) getActivity();
    }

    public Navigator getNavigator() {
        return getBaseActivity().getNavigator();
    }

    @Override
    public String translateResource(int resourceId) {
        return translate(getString(resourceId));
    }

    public String translate(String text) {
        return presenter != null ? presenter.translate(text) : text;
    }

    public void setProgressVisible(boolean visible) {
        // Calls made after the fragment is detached find no activity and are dropped.
        if (getBaseActivity() != null) {
            getBaseActivity().setProgressVisible(visible);
        }
    }

    public void hideProgress() {
        setProgressVisible(false);
    }

    public void showMessage(String message) {
        if (getBaseActivity() != null) {
            getBaseActivity().showMessage(message);
        }
    }

    public void showRetry(RetryAction retryAction, RetryAction.ActionType type) {
        if (getBaseActivity() != null) {
            getBaseActivity().showRetry(retryAction, type);
        }
    }
}
