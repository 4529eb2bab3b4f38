/*
 * Also gives each screen shared UI helpers: a single blocking progress dialog, OK and OK/cancel
 * alerts, toasts and a retry prompt, with their texts run through the presenter's translation. The
 * object graph is built lazily on the first getComponent() call, normally from initViews(), and
 * kept for the activity's lifetime. The presenter is attached after injection in onCreate and
 * detached in onDestroy, once any progress dialog is gone.
 */
package com.taltaria.photoprinting.presentation.ui.base.view;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.di.component.ActivityInjector;
import com.taltaria.photoprinting.di.component.DaggerAppComponent;
import com.taltaria.photoprinting.di.module.PresenterModule;
import com.taltaria.photoprinting.presentation.SnapsApp;
import com.taltaria.photoprinting.presentation.navigation.Navigator;
import com.taltaria.photoprinting.presentation.ui.base.Translator;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.ui.base.retry.RetryAction;

/**
 * Base of every screen: lays out getLayoutId(), binds the views, has initViews() inject the
 * presenter and navigator, and attaches the presenter while the screen lives. One object graph
 * per activity; its fragments share it.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements Translator {

    /**
     * Package-private so that BaseActivity_MembersInjector can set it. It stays null if
     * initViews() injects nothing, and every use here checks for that.
     */
    P presenter;
    private Navigator navigator;
    private DaggerAppComponent appComponent;
    private ActivityInjector component;
    private ProgressDialog progressDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout comes first, then binding, then injection, so the views exist when they are bound
        // and the presenter exists before attachView. Attaching earlier would find no presenter.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed while the window is still alive. Detaching the presenter afterwards
        // also disposes its subscriptions.
        setProgressVisible(false);
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public abstract int getLayoutId();

    /**
     * Injects this screen: getComponent().inject(this).
     */
    protected abstract void initViews();

    public DaggerAppComponent getAppComponent() {
        if (appComponent == null) {
            // Built once per activity from the application's component; every later call returns
            // the same graph.
            appComponent = DaggerAppComponent.builder().setAppModule(SnapsApp.from(this).getComponent()).build();
        }
        return appComponent;
    }

    public ActivityInjector getComponent() {
        if (component == null) {
            component = getAppComponent().createActivityInjector(new PresenterModule(this));
        }
        return component;
    }

    public P getPresenter() {
        return presenter;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public void showAddress(Navigator navigator) {
        setNavigator(navigator);
    }

    /**
     * The id of the view that holds this screen's fragments.
     */
    public int getPadding() {
        // ActivityNavigator.showFragment replaces fragments inside this view. The default is the
        // window's content root, and subclasses can override it with their own container id.
        return android.R.id.content;
    }

    protected void setupToolbar(Toolbar toolbar, int navigationIcon) {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        if (navigationIcon != 0) {
            toolbar.setNavigationIcon(navigationIcon);
        }
        // The navigation button behaves like the back key, whatever icon it shows.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public String translateResource(int resourceId) {
        String text = getString(resourceId);
        // The resource text is the lookup key. Without a presenter, or when no translation exists,
        // the untranslated text is returned.
        return presenter != null ? presenter.translate(text) : text;
    }

    public String getTranslatedString(int resourceId) {
        return translateResource(resourceId);
    }

    public void setProgressVisible(boolean visible) {
        // At most one dialog exists: a show request while one is already up does nothing, and no
        // dialog is created once the activity is finishing. A hide request with no dialog is a
        // no-op.
        if (visible && progressDialog == null && !isFinishing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(translateResource(R.string.lbl_base_loading));
            progressDialog.show();
        } else if (!visible && progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void hideProgress() {
        setProgressVisible(false);
    }

    public void showMessage(String message) {
        showMessage(message, null);
    }

    public void showMessage(String message, DialogInterface.OnClickListener onOk) {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(translateResource(R.string.lbl_base_ok), onOk)
                .show();
    }

    public void showConfirm(String message, DialogInterface.OnClickListener onOk) {
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(translateResource(R.string.lbl_base_ok), onOk)
                .setNegativeButton(translateResource(R.string.lbl_base_cancel), null)
                .show();
    }

    public void showInfo(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showRetry(RetryAction retryAction, RetryAction.ActionType type) {
        showRetry(retryAction, type, null);
    }

    public void showRetry(RetryAction retryAction, RetryAction.ActionType type, DialogInterface.OnClickListener onCancel) {
        if (isFinishing()) {
            return;
        }
        // SERVER_ERROR picks the server-error text; any other type, including
        // NO_INTERNET_CONNECTION, picks the no-internet text.
        int message = type == RetryAction.ActionType.SERVER_ERROR
                ? R.string.lbl_base_server_error : R.string.lbl_base_no_internet;
        new AlertDialog.Builder(this)
                .setMessage(translateResource(message))
                .setPositiveButton(translateResource(R.string.lbl_base_retry), (dialog, which) -> retryAction.retry())
                .setNegativeButton(translateResource(R.string.lbl_base_cancel), onCancel)
                .show();
    }
}
