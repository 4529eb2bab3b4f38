/*
 * Hosts the splash flow. After the base class runs onCreate, it pads the bottom of the root layout
 * and, on a fresh start, shows the first splash fragment through the navigator. Injection happens
 * in initViews. A back press finishes the activity.
 */
package com.taltaria.photoprinting.presentation.ui.splash;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseRetryActivity;
import com.taltaria.photoprinting.presentation.ui.splash.fragment.simple.SplashSimpleFragment;
import com.taltaria.photoprinting.presentation.utils.ViewUtils;

public class SplashActivity extends BaseRetryActivity<SplashPresenter> implements SplashView {

    @BindView(R.id.root_container)
    LinearLayout mRootView;

    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The padding work relies on mRootView already being bound when super.onCreate returns.
        // Only the bottom value differs between the branches: navigation bar height when the
        // device has no hardware keys, otherwise status bar height.
        if (ViewUtils.hasNoHardwareKeys(this)) {
            mRootView.setPadding(
                    mRootView.getLeft(),
                    mRootView.getPaddingTop(),
                    mRootView.getPaddingRight(),
                    getResources().getDimensionPixelSize(R.dimen.navigation_bar_height)
            );
        } else {
            mRootView.setPadding(
                    mRootView.getLeft(),
                    mRootView.getPaddingTop(),
                    mRootView.getPaddingRight(),
                    getResources().getDimensionPixelSize(R.dimen.status_bar_height)
            );
        }

        // Only runs on a fresh start, so a recreated activity does not show a second copy of the
        // first splash fragment.
        if (savedInstanceState == null) {
            getNavigator().showFragment(SplashSimpleFragment.newInstance());
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public int getPadding() {
        return R.id.fragment_container;
    }
}
