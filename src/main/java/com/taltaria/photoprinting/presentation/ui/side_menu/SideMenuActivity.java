/*
 * Side menu screen that switches between a sign-in panel and a user panel according to the loaded
 * profile. Its rows open the address book, gift voucher, FAQ, contact email, terms and privacy
 * screens. getPresenter().loadUser() starts the profile load. The view callbacks showUser and
 * showAnonymousUser then set the toolbar title, the address book row, the fragment in the
 * container and the logout item. A navigating flag, set when a screen is opened and cleared in
 * onStart, keeps a second tap from opening a second screen. The contact row goes through the
 * presenter's loadSettings, and showError writes a device-details file and opens an email app.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.common.util.DeviceInfo;
import com.taltaria.photoprinting.data.local.enums.UserType;
import com.taltaria.photoprinting.presentation.enums.PageType;
import com.taltaria.photoprinting.presentation.model.UserProfile;
import com.taltaria.photoprinting.presentation.ui.address.SaveAddressBasketType;
import com.taltaria.photoprinting.presentation.ui.address.address_book.AddressBookActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.gift_voucher.GiftVoucherActivity;
import com.taltaria.photoprinting.presentation.ui.page.faq.FaqActivity;
import com.taltaria.photoprinting.presentation.ui.page.terms_privacy.TermsPrivacyActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.fragment.sign_in.SignInFragment;
import com.taltaria.photoprinting.presentation.ui.side_menu.fragment.user.UserFragment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class SideMenuActivity extends BaseWindowActivity<SideMenuPresenter> implements SideMenuView {
  /**
   * Saved-state keys for the profile and the withReturn flag; the two EXTRA_ keys are intent
   * extras, one read in onCreate and one written by returnToCaller.
   */
  private static final String ARG_CURRENT_USER_INFO = "arg_current_user";
  private static final String ARG_WITH_RETURN = "with_return_arg";
  private static final String EXTRA_WITH_RETURN = "com.taltaria.photoprinting.extra_with_return";
  private static final String EXTRA_IS_LOGGED_IN = "com.taltaria.photoprinting.extra_is_logged_in";
  /**
   * Ties the result handled in onActivityResult to the launch in onGiftVoucherClicked.
   */
  private static final int REQ_CODE_GIFT_VOUCHER = 112;

  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.container_address_book)
  LinearLayout mAddressBook;
  @BindView(R.id.container_gift_voucher)
  LinearLayout mGiftVoucher;
  @BindView(R.id.container_faq)
  LinearLayout mFaq;
  @BindView(R.id.container_contact_us)
  LinearLayout mContactUs;
  @BindView(R.id.container_terms_conditions)
  LinearLayout mTermsConditions;
  @BindView(R.id.container_privacy_policy)
  LinearLayout mPrivacyPolicy;

  @BindView(R.id.text_address_book)
  TextView mAddressBookLabel;
  @BindView(R.id.text_gift_voucher)
  TextView mGiftVoucherLabel;
  @BindView(R.id.text_faq)
  TextView mFAQLabel;
  @BindView(R.id.text_contact_us)
  TextView mContactUsLabel;
  @BindView(R.id.text_terms_and_conditions)
  TextView mTermsAndConditionsLabel;
  @BindView(R.id.text_privacy_policy)
  TextView mPrivacyPolicyLabel;
  @BindView(R.id.text_version)
  TextView mVersionLabel;

  /**
   * Null until a profile arrives; onPrepareOptionsMenu treats null like an anonymous user, and
   * onCreate reloads when it is null after re-creation.
   */
  private UserProfile currentUser;
  /**
   * While true, every guarded action (logout dialog, gift voucher, address book, terms, privacy,
   * FAQ, email) does nothing; onStart clears it when the screen is shown again.
   */
  private boolean navigating;
  /**
   * Decides whether returnToCaller finishes with a result; taken from the intent on first creation
   * and from saved state afterwards.
   */
  private boolean withReturn;

  @Override protected void initViews() {
    getComponent().inject(this);
  }

  /**
   * Same as createIntent with withReturn false, so returnToCaller will do nothing on that screen.
   */
  public static Intent showAddress(BaseActivity activity) {
    return createIntent(activity, false);
  }

  public static Intent createIntent(BaseActivity activity, boolean withReturn) {
    Intent intent = new Intent(activity, SideMenuActivity.class);
    intent.putExtra(EXTRA_WITH_RETURN, withReturn);
    return intent;
  }

  @Override protected void onStart() {
    super.onStart();
    navigating = false;
  }

  @Override public Toolbar getToolbar() {
    return mToolbar;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // First creation shows the sign-in panel at once and starts the user load, whose result may
    // swap in the user panel.
    if (savedInstanceState == null) {
      getNavigator().showFragment(SignInFragment.newInstance());
      getPresenter().loadUser();

      // Defaults to false when the intent carries no such extra.
      withReturn = getIntent().getBooleanExtra(EXTRA_WITH_RETURN, false);
    } else {
      // No fragment is shown on this path; the fragment manager restores the container's fragment
      // itself, so only the fields are read back.
      currentUser = savedInstanceState.getParcelable(ARG_CURRENT_USER_INFO);
      withReturn = savedInstanceState.getBoolean(ARG_WITH_RETURN, false);

      // Restores title and address book visibility from the saved user; if the activity was
      // recreated before the user loaded, the user is requested again.
      if (currentUser == null) {
        getPresenter().loadUser();
      } else if (currentUser.getUserType() == UserType.ANONIMUS) {
        getToolbar().setTitle(translateResource(R.string.lbl_side_menu_title));
        mAddressBook.setVisibility(View.VISIBLE);
      } else {
        mAddressBook.setVisibility(View.GONE);
        getToolbar().setTitle(
            String.format(translateResource(R.string.lbl_side_menu_logged_in_title), currentUser.getEmail()));
      }
    }

    // Labels are set on both creation paths, since they are not part of the saved state.
    mAddressBookLabel.setText(translateResource(R.string.lbl_side_menu_address_book));
    mGiftVoucherLabel.setText(translateResource(R.string.lbl_side_menu_gift_voucher));
    mFAQLabel.setText(translateResource(R.string.lbl_side_menu_faq));
    mContactUsLabel.setText(translateResource(R.string.lbl_side_menu_contact_us));
    mTermsAndConditionsLabel.setText(translateResource(R.string.lbl_side_menu_terms_conditions));
    mPrivacyPolicyLabel.setText(translateResource(R.string.lbl_side_menu_privacy_policy));
    // Formats splash_version with the fixed arguments "1.0" and 200, the same text buildDetails
    // writes into the contact file.
    mVersionLabel.setText(getString(R.string.splash_version, "1.0", 200));
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_side, menu);
    return true;
  }

  /**
   * Only logout is handled here; it asks for confirmation instead of acting at once. While
   * navigating is set no dialog appears, but the item is still reported as handled.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() != R.id.logout) {
      return super.onOptionsItemSelected(item);
    } else {
      if (!navigating) {
        showConfirm(translateResource(R.string.lbl_side_menu_confirm_logout_message),
            (dialog, which) -> dismissOnConfirmCancel(dialog, which));
      }
      return true;
    }
  }

  /**
   * Listener given to showConfirm for the logout dialog: it calls the presenter's loadCounter,
   * then dismisses the dialog.
   */
  private void dismissOnConfirmCancel(DialogInterface dialogInterface, int i) {
    getPresenter().loadCounter();
    dialogInterface.dismiss();
  }

  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    MenuItem logout = menu.findItem(R.id.logout);
    logout.setTitle(translateResource(R.string.lbl_side_menu_logout));

    // Logout stays hidden until a non-anonymous profile is known; the invalidateOptionsMenu calls
    // in showUser and showAnonymousUser make this rerun after each load.
    if (currentUser == null || currentUser.getUserType() == UserType.ANONIMUS) {
      logout.setVisible(false);
    } else {
      logout.setVisible(true);
    }

    return true;
  }

  @Override public void onBackPressed() {
    // The transition is overridden after super, so it applies to the exit the back press starts;
    // returnToCaller and a successful gift voucher result leave through here and get the same
    // animation.
    super.onBackPressed();
    overridePendingTransition(R.anim.left_to_half_right, R.anim.push_left_to_right);
  }

  /**
   * Signed-in state: the title shows the email through the logged-in format and the address book
   * row is hidden.
   */
  @Override public void showUser(UserProfile currentUser) {
    this.currentUser = currentUser;

    getToolbar().setTitle(
        String.format(translateResource(R.string.lbl_side_menu_logged_in_title), currentUser.getEmail()));
    mAddressBook.setVisibility(View.GONE);

    // getPadding returns the fragment container id, so this finds the fragment now in the
    // container; the instanceof check avoids replacing a UserFragment with another one on repeated
    // loads.
    Fragment currentFragment = getSupportFragmentManager().findFragmentById(getPadding());
    if (!(currentFragment instanceof UserFragment)) {
      getNavigator().showFragment(UserFragment.newInstance());
    }

    // Rebuilds the menu so onPrepareOptionsMenu can show logout for this user.
    invalidateOptionsMenu();
  }

  /**
   * Anonymous state mirrors showUser: generic title, address book row visible, sign-in panel
   * ensured unless already present, and logout hidden after the menu refresh.
   */
  @Override public void showAnonymousUser(UserProfile currentUser) {
    this.currentUser = currentUser;

    getToolbar().setTitle(translateResource(R.string.lbl_side_menu_title));
    mAddressBook.setVisibility(View.VISIBLE);

    Fragment currentFragment = getSupportFragmentManager().findFragmentById(getPadding());
    if (!(currentFragment instanceof SignInFragment)) {
      getNavigator().showFragment(SignInFragment.newInstance());
    }

    invalidateOptionsMenu();
  }

  /**
   * Opens the FAQ screen through the navigator with a slide-in transition, guarded by navigating;
   * onFaqClicked reaches the presenter's onCloseClicked rather than opening it directly.
   */
  @Override public void closeMenu() {
    if (!navigating) {
      getNavigator().openScreen(FaqActivity.showAddress(this));
      overridePendingTransition(R.anim.push_right_to_left, R.anim.right_to_half_left);
      navigating = true;
    }
  }

  /**
   * Writes the details file first, then builds a SENDTO mailto intent to the contact address with
   * the file as EXTRA_STREAM. The intent starts only if some app resolves it and no other screen
   * is being opened, but the file is written either way.
   */
  @Override public void showError(String contactDetails) {
    Uri uri = Uri.fromFile(writeDetailsFile(contactDetails));

    Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
    emailIntent.setData(Uri.parse("mailto:" + getString(R.string.contact_us_mail)));
    emailIntent.putExtra(Intent.EXTRA_STREAM, uri);

    if (emailIntent.resolveActivity(getPackageManager()) != null && !navigating) {
      startActivity(emailIntent);
      navigating = true;
    }
  }

  /**
   * Saves profile and withReturn so onCreate can restore title, row visibility and return
   * behaviour without a new load.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable(ARG_CURRENT_USER_INFO, currentUser);
    outState.putBoolean(ARG_WITH_RETURN, withReturn);
  }

  @OnClick(R.id.container_gift_voucher)
  public void onGiftVoucherClicked() {
    if (!navigating) {
      // Started for a result, so onActivityResult can close the side menu when the voucher screen
      // reports RESULT_OK.
      getNavigator().openScreenForResult(GiftVoucherActivity.createIntent(this), REQ_CODE_GIFT_VOUCHER);
      overridePendingTransition(R.anim.push_right_to_left, R.anim.pull_right_to_left);
      navigating = true;
    }
  }

  @OnClick(R.id.container_faq)
  public void onFaqClicked() {
    // The FAQ and contact rows go through the presenter, so they have no navigating check here;
    // closeMenu and showError, which open those screens, check it themselves.
    getPresenter().onCloseClicked();
  }

  @OnClick(R.id.container_contact_us)
  public void onContactUsClicked() {
    getPresenter().loadSettings();
  }

  @OnClick(R.id.container_address_book)
  public void onClickAddressBook() {
    if (!navigating) {
      startActivity(AddressBookActivity.createIntent(this, null, SaveAddressBasketType.ADD.ordinal()));
      overridePendingTransition(R.anim.push_right_to_left, R.anim.right_to_half_left);
      navigating = true;
    }
  }

  @OnClick(R.id.container_terms_conditions)
  public void onClickTermsConditions() {
    if (!navigating) {
      startActivity(TermsPrivacyActivity.newIntent(this, PageType.TERMS_CONDITIONS));
      overridePendingTransition(R.anim.push_right_to_left, R.anim.right_to_half_left);
      navigating = true;
    }
  }

  @OnClick(R.id.container_privacy_policy)
  public void onClickPrivacyPolicy() {
    if (!navigating) {
      startActivity(TermsPrivacyActivity.newIntent(this, PageType.PRIVACY_POLICY));
      overridePendingTransition(R.anim.push_right_to_left, R.anim.right_to_half_left);
      navigating = true;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Any other request code or result is ignored; a successful voucher closes this screen through
    // onBackPressed so the usual exit animation plays.
    if (requestCode == REQ_CODE_GIFT_VOUCHER && resultCode == RESULT_OK) {
      onBackPressed();
    }
  }

  /**
   * Writes the details into a fixed file inside a folder on external storage, creating the folder
   * when absent and overwriting any earlier file (append is false). On IOException the stack trace
   * is printed and the File is still returned, so the email may attach a file that is missing or
   * incomplete.
   */
  private File writeDetailsFile(String localization) {
    File appFolder = new File(Environment.getExternalStorageDirectory(), "Print Studio");

    if (!appFolder.exists()) {
      appFolder.mkdirs();
    }

    File detailsFile = new File(appFolder, "App details.txt");
    FileWriter writer;
    try {
      writer = new FileWriter(detailsFile, false);
      writer.write(buildDetails(localization));
      writer.flush();
      writer.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return detailsFile;
  }

  /**
   * Four newline-ended lines: device name, SDK level and release (e.g. "Android version: 28/9"),
   * the version label, and the localization text that showError received.
   */
  private String buildDetails(String localization) {
    String result = "Device: " + DeviceInfo.getDeviceName() + "\n";
    result += "Android version: " + Build.VERSION.SDK_INT + "/" + Build.VERSION.RELEASE + "\n";
    result += "App version: " + getString(R.string.splash_version, "1.0", 200) + "\n";
    result += "Localization settings: " + localization + "\n";
    return result;
  }

  /**
   * Acts only when the screen was opened with withReturn true: it sets RESULT_OK with
   * EXTRA_IS_LOGGED_IN true and leaves through onBackPressed; otherwise the screen stays open.
   */
  public void returnToCaller() {
    if (withReturn) {
      Intent intent = new Intent();
      intent.putExtra(EXTRA_IS_LOGGED_IN, true);
      setResult(RESULT_OK, intent);
      onBackPressed();
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_side_menu;
  }

  @Override protected int getBackgroundResId() {
    return R.drawable.bg_blue_toolbar_gradient;
  }

  /**
   * Returns the fragment container id; showUser and showAnonymousUser use it to look up the
   * current fragment.
   */
  @Override public int getPadding() {
    return R.id.fragment_container;
  }

}
