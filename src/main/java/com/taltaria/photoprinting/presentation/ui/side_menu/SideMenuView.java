/*
 * Declares the callbacks SideMenuPresenter uses to push a registered or anonymous profile, an
 * error text, or a close request to the side menu screen. Other calls the presenter makes, such as
 * setProgressVisible, are inherited through RetryableView.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu;

import com.taltaria.photoprinting.presentation.model.UserProfile;
import com.taltaria.photoprinting.presentation.ui.base.view.RetryableView;

public interface SideMenuView extends RetryableView<SideMenuPresenter> {

    void showUser(UserProfile profile);

    void showAnonymousUser(UserProfile anonimus);
    
    void showError(String message);

    void closeMenu();
}
