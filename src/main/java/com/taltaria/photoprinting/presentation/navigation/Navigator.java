package com.taltaria.photoprinting.presentation.navigation;

import android.content.Intent;

import com.taltaria.photoprinting.presentation.ui.base.view.BaseFragment;

/**
 * Opens screens and shows fragments for one activity.
 */
public interface Navigator {
    void navigate(Intent intent);

    void openScreen(Intent intent);

    void openScreenForResult(Intent intent, int requestCode);

    /**
     * finish decides whether the calling screen closes after it starts the new one.
     */
    void openScreenAndFinish(Intent intent, boolean finish);

    /**
     * The new screen becomes the only one in the task, and the calling screen finishes.
     */
    void openScreenAndClearStack(Intent intent);

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    void startActivityAndFinish(Intent intent);

    /**
     * Brings back the screen of the intent if it is in the stack, and optionally finishes this one.
     */
    void showAddress(Intent intent, boolean finish);

    void showFragment(BaseFragment fragment);
}
