/*
 * Shows an order number and the progress of an image upload. The number comes from an Intent
 * extra, or from the saved state after re-creation, and is shown at once. On resume the activity
 * registers a local broadcast receiver for upload progress and asks ThankYouPresenter to subscribe
 * to the current order, which then calls showOrderNumber or goHome. showOrderNumber also requests
 * an automatic upload sync when none is running for that authority. Broadcasts then update a
 * counter, show a no-internet message, or leave for the home screen once the upload is reported
 * done.
 */
package com.taltaria.photoprinting.presentation.ui.thank_you;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SyncInfo;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.common.sync.SyncHelper;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.home.HomeActivity;

public class ThankYouActivity extends BaseActivity<ThankYouPresenter> implements ThankYouView {
  private String TAG = ThankYouActivity.class.getSimpleName();


  @BindView(R.id.text_view_thank_header)
  TextView mThankTitle;
  @BindView(R.id.text_order_number)
  TextView mTextOrderNumber;
  @BindView(R.id.text_view_thank_email_code)
  TextView mThankEmailCode;
  @BindView(R.id.text_view_thank_message)
  TextView mThankText;
  @BindView(R.id.text_view_thank_counter)
  TextView mThankCounter;

  private long orderNumber;

  /**
   * Launch the screen through this method, because onCreate reads the order number from this same
   * extra key; an Intent without the extra yields order number 0.
   */
  public static Intent createIntent(BaseActivity context, long orderNumber) {
    Intent intent = new Intent(context, ThankYouActivity.class);
    intent.putExtra("com.taltaria.photoprinting.extra_order_number", orderNumber);
    return intent;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_thank_you;
  }

  @Override protected void initViews() {
    getComponent().inject(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    // On a fresh start the Intent is the source; after re-creation the value stored in
    // onSaveInstanceState wins, so a number replaced by showOrderNumber survives rotation.
    if (savedInstanceState == null) {
      readOrderNumberFromIntent();
    } else {
      orderNumber = savedInstanceState.getLong("com.taltaria.photoprinting.extra_order_number");
    }
    setStaticTexts();
    bindOrderNumber();
  }

  private void readOrderNumberFromIntent() {
    Intent intent = getIntent();
    orderNumber = intent.getLongExtra("com.taltaria.photoprinting.extra_order_number", 0);
  }

  private void setStaticTexts() {
    mThankTitle.setText(translateResource(R.string.lbl_thank_you_title));
    mThankEmailCode.setText(translateResource(R.string.lbl_thank_message_title));
    // The counter starts empty and is filled only by upload broadcasts with status 0.
    mThankCounter.setText("");
    mThankText.setText(translateResource(R.string.lbl_thank_images_send_text));
  }

  private void bindOrderNumber() {
    mTextOrderNumber.setText(translateResource(R.string.lbl_thank_order_number_title) + " #" + orderNumber);
  }

  @Override public void onResume() {
    super.onResume();
    // Registration is paired with unregistering in onPause, so progress broadcasts arrive only
    // while the screen is in the foreground.
    LocalBroadcastManager.getInstance(this).registerReceiver(uploadReceiver, new IntentFilter("com.taltaria.photoprinting.upload_action"));
    // This runs on every resume, so each return to the screen adds another subscription through
    // addDisposable and can lead to another showOrderNumber call.
    getPresenter().subscribeToUploadStatus();
  }

  @Override public void onPause() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver);
    super.onPause();
  }

  @Override public void goHome() {
    getNavigator().openScreenAndClearStack(HomeActivity.createIntent(this, true));
  }

  /**
   * Replaces the number taken from the Intent with the presenter's order id and uses the same
   * label format as bindOrderNumber; for example, id 42 gives the translated title followed by "
   * #42".
   */
  @Override public void showOrderNumber(long id) {
    this.orderNumber = id;
    mTextOrderNumber.setText(translateResource(R.string.lbl_thank_order_number_title) + " #" + orderNumber);
    // Only request a new upload sync when none is running for this authority
    int counter = 0;
    // Counts the active syncs that match the upload authority; for example, one running upload
    // gives a counter of 1, so no new sync is requested.
    for (SyncInfo info : ContentResolver.getCurrentSyncs()) {
      if (info.authority.equals(getString(R.string.image_upload_sync_authority))) {
        Log.d("current instance", info.authority);
        counter++;
      }
    }
    if (counter <= 0) {
      Log.d("start new instance", getString(R.string.image_upload_sync_authority));
      SyncHelper.requestAutoSync(this, getString(R.string.image_upload_sync_authority));
    }
  }

  /**
   * Handles broadcasts with the upload action. Missing extras default to false or 0, so a
   * broadcast with no extras counts as status 0 and shows "0/0".
   */
  private BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      Boolean uploaded = intent.getBooleanExtra("com.taltaria.photoprinting.extra_uploaded", false);
      int imagesSize = intent.getIntExtra("com.taltaria.photoprinting.extra_images_size", 0);
      int imageIndex = intent.getIntExtra("com.taltaria.photoprinting.extra_image_index", 0);
      int status = intent.getIntExtra("com.taltaria.photoprinting.sync_status_extra", 0);

      // A finished upload takes priority over the status and clears the back stack into
      // HomeActivity. Unlike goHome, this uses the createIntent overload without the boolean
      // argument.
      if (uploaded) {
        getNavigator().openScreenAndClearStack(HomeActivity.createIntent(ThankYouActivity.this));
      } else if (status == 0) {
        mThankCounter.setText(imageIndex + "/" + imagesSize);
      } else if (status == 1) {
        showMessage(translateResource(R.string.lbl_alert_no_internet_message));
      }
    }
  };

  /**
   * Stores the current order number under the same key as the Intent extra, which onCreate reads
   * back when savedInstanceState is not null.
   */
  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putLong("com.taltaria.photoprinting.extra_order_number", orderNumber);
  }

}
