/*
 * Carries out screen changes for one BaseActivity by turning each Navigator call into
 * startActivity, startActivityForResult, finish or a fragment transaction on that activity.
 * Several methods differ only in name. The variants that matter add intent flags, or finish the
 * current screen after starting the next one.
 */
package com.taltaria.photoprinting.presentation.navigation;

import android.content.Intent;

import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseFragment;

public class ActivityNavigator implements Navigator {

    private final BaseActivity activity;

    public ActivityNavigator(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void navigate(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void openScreen(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void openScreenForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void openScreenAndFinish(Intent intent, boolean finish) {
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    @Override
    public void openScreenAndClearStack(Intent intent) {
        // NEW_TASK together with CLEAR_TASK starts the target as the root of a fresh task and
        // removes the older screens, so back cannot return to them; finish() then ends this screen
        // too.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityAndFinish(Intent intent) {
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void showAddress(Intent intent, boolean finish) {
        // CLEAR_TOP together with SINGLE_TOP reuses a running instance of the target: the screens
        // above it close, and it receives the intent through onNewIntent instead of being created
        // again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        openScreenAndFinish(intent, finish);
    }

    @Override
    public void showFragment(BaseFragment fragment) {
        // Puts the fragment into the activity's container view. The commit is asynchronous, and it
        // must happen before the activity saves its state.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(activity.getPadding(), fragment)
                .commit();
    }
}
