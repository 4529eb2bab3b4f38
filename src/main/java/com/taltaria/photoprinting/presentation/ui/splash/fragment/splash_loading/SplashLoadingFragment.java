/*
 * Runs the animated splash screen and reacts to sync broadcasts. restoreState gives the configured
 * sync authorities to the presenter, shows the version text and starts a logo animation; when the
 * animation ends, the progress bar appears and the presenter is asked for sync status. While the
 * fragment is resumed, a local broadcast receiver shows error text or, for status 200, starts
 * sync. The presenter then calls back through navigateToHome, which fades the logo and starts the
 * order status check, and through showLoading or showLoadingTime, which open the home or thank-you
 * screen.
 */
package com.taltaria.photoprinting.presentation.ui.splash.fragment.splash_loading;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.common.sync.SyncHelper;
import com.taltaria.photoprinting.common.util.AnimationHelper;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseFragment;
import com.taltaria.photoprinting.presentation.ui.home.HomeActivity;
import com.taltaria.photoprinting.presentation.ui.thank_you.ThankYouActivity;

public class SplashLoadingFragment extends BaseFragment<SplashLoadingPresenter> implements SplashLoadingView {

    /**
     * An empty Bundle is attached, so getArguments is never null for this fragment.
     */
    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        BaseFragment fragment = new SplashLoadingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.image_logo_super)
    ImageView mLogoSuperImage;

    @BindView(R.id.image_logo_s)
    ImageView mLogoSImage;

    @BindView(R.id.image_logo_snaps)
    ImageView mLogoSnapsImage;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.linear_full_logo)
    LinearLayout mFullLogoLayout;

    @BindView(R.id.text_version)
    TextView mVersionText;

    @BindView(R.id.text_message)
    TextView mMessageText;

    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        // Clears any message left from an earlier broadcast before the sequence starts.
        mMessageText.setText("");
        // The same resource is read again in scheduleSync; the presenter keeps this copy to check
        // permission per authority.
        String[] syncAuthorities = getResources().getStringArray(R.array.sync_authorities);
        // Must run before the animation ends, because the permission result handling reads the
        // authorities and preferences that init stores.
        getPresenter().init(syncAuthorities, getContext());
        showVersion();
    }

    private void showVersion() {
        // The version text formats two fixed arguments, a string and an integer, into the
        // splash_version resource.
        mVersionText.setText(getString(
                R.string.splash_version,
                "1.0",
                Integer.valueOf(200)));

        // Starting the animation here means each restoreState call launches the whole chain:
        // animation, progress, sync status request.
        startLogoAnimation();
    }

    private void startLogoAnimation() {
        // The S logo gets scale, rotation from 0 to 180 and alpha from 0 to 1, passed as one set
        // to playAnimationSet with 1000 and true. Its completion callback is onLogoAnimationEnd.
        Animation scale = AnimationHelper.createScaleAnimation(1.33f,
                1.0f, 1.33f, 1.0f);

        Animation rotation = AnimationHelper.createRotateAnimation(0, 180);

        Animation alpha = AnimationHelper.createAlphaAnimation(0.0f, 1.0f);

        AnimationHelper.playAnimationSet(mLogoSImage, 1000, true, () -> onLogoAnimationEnd(),
                rotation, scale, alpha);
    }

    private void onLogoAnimationEnd() {
        // The progress bar is shown before the request, because the request's result may lead
        // straight to navigation.
        showProgress();
        getPresenter().requestSyncStatus();
    }

    private void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Reached only through navigateToHome. It hides the progress bar, moves and fades the whole
     * logo layout, and starts the order status check when that set ends.
     */
    private void hideLogoAndFade() {
        mProgressBar.setVisibility(View.GONE);

        Animation move = AnimationHelper.createTranslateAnimation(1.0f, 1.0f, 1.0f, 100.0f);
        Animation fade = AnimationHelper.createAlphaAnimation(1.0f, 0.0f);

        AnimationHelper.playAnimationSet(mFullLogoLayout, 1000, true, () -> onFadeEnd(),
                move, fade);
    }

    private void onFadeEnd() {
        // Going through retryLoadOrderStatus also stores the action that a no-connection retry
        // prompt will rerun.
        getPresenter().retryLoadOrderStatus();
    }

    /**
     * Called when no pending order applies. Periodic sync is scheduled before leaving, and the
     * home screen opens with the hold and fade_out transition.
     */
    @Override
    public void showLoading() {
        scheduleSync();

        getNavigator().openScreenAndFinish(HomeActivity.createIntent(getBaseActivity()), true);
        // overridePendingTransition only affects a transition if it is called right after the call
        // that starts the new screen, so it must stay after openScreenAndFinish.
        getActivity().overridePendingTransition(R.anim.hold, R.anim.fade_out);
    }

    /**
     * Created once with the fragment, so the same instance is registered in onResume and
     * unregistered in onPause.
     */
    private BroadcastReceiver syncStatusReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String authority = intent.getStringExtra("com.taltaria.photoprinting.sync_authority_extra");
            // A missing status extra defaults to 700, which the switch below reports as an
            // application error.
            Integer syncStatus = intent.getIntExtra("com.taltaria.photoprinting.sync_status_extra", 700);
            String message = intent.getStringExtra("com.taltaria.photoprinting.sync_message_extra");
            // Cleared on every broadcast, so a status of 200 leaves the message empty.
            mMessageText.setText("");

            // Any status other than 200 only updates the text; 200 asks the presenter to start
            // sync for that authority.
            if (syncStatus != 200) {
                showSyncStatus(syncStatus, authority, message);
            } else {
                getPresenter().startSync(authority);
            }
        }

        private void showSyncStatus(Integer syncStatus, String authority, String message) {
            // Status 0 also requests auto sync again for the authority. Statuses not listed fall
            // to default and leave the already cleared text empty.
            switch (syncStatus) {
                case 0:
                    mMessageText.setText("Network Error: " + translate(message));

                    SyncHelper.requestAutoSync(getContext(), authority);
                    break;
                case 422:
                    mMessageText.setText("Unproccessable Error: " + translate(message));
                    break;
                case 500:
                    mMessageText.setText("Server Error: " + translate(message));
                    break;
                case 700:
                    mMessageText.setText("Application Error: " + translate(message));
                    break;
                case -1:
                    mMessageText.setText("Unexpected Error: " + translate(message));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // Registered only while resumed; LocalBroadcastManager does not queue, so broadcasts sent
        // while paused never reach this fragment.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(syncStatusReceiver, new IntentFilter("com.taltaria.photoprinting.update_sync_status_action"));
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, mirroring the registration made after super.onResume.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(syncStatusReceiver);
        super.onPause();
    }

    /**
     * Opens the thank-you screen for the given order and clears the back stack; unlike
     * showLoading, this path schedules no periodic sync.
     */
    @Override
    public void showLoadingTime(long orderNumber) {
        getNavigator().openScreenAndClearStack(ThankYouActivity.createIntent(getBaseActivity(), orderNumber));
    }

    /**
     * The presenter's signal to go home only starts the fade; actual navigation follows from the
     * order status check that runs after the fade.
     */
    @Override
    public void navigateToHome() {
        hideLogoAndFade();
    }

    /**
     * Pairs each authority with the interval at the same index, so the interval array must be at
     * least as long as the authorities array, or indexing throws. For example, authorities [a, b]
     * with intervals [60, 120] give a 60 and b 120.
     */
    private void scheduleSync() {
        String[] syncAuthorities = getResources().getStringArray(R.array.sync_authorities);
        int[] syncIntervals = getResources().getIntArray(R.array.sync_authority_interval);

        for (int i = 0; i < syncAuthorities.length; i++) {
            SyncHelper.requestPeriodicSync(getContext(), syncAuthorities[i], syncIntervals[i]);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash_loading;
    }

}
