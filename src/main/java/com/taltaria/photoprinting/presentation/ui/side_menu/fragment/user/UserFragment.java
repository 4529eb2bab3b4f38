/*
 * Shows a user-account menu and opens the matching screen for each entry. Label texts are filled
 * with translated strings in restoreState, and taps arrive through the click bindings in
 * UserFragment_ViewBinding; most handlers start an activity directly through the navigator. The
 * payment-details entry instead asks UserPresenter to load data, and the presenter calls
 * showPaymentDetails back when the data arrives. The navigating flag, cleared in onStart, keeps a
 * second screen from being started before the fragment becomes visible again.
 */
package com.taltaria.photoprinting.presentation.ui.side_menu.fragment.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.model.Address;
import com.taltaria.photoprinting.presentation.ui.address.SaveAddressBasketType;
import com.taltaria.photoprinting.presentation.ui.address.address_book.AddressBookActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseFragment;
import com.taltaria.photoprinting.presentation.ui.change_password.ChangePasswordActivity;
import com.taltaria.photoprinting.presentation.ui.order.order_history.OrderHistoryActivity;
import com.taltaria.photoprinting.presentation.ui.payment_details.PaymentDetailsActivity;
import com.taltaria.photoprinting.presentation.ui.user_details.UserDetailsActivity;

public class UserFragment extends BaseFragment<UserPresenter> implements UserView {
    @BindView(R.id.text_claim_gift_label)
    TextView mClaimGiftLabel;
    @BindView(R.id.text_my_orders)
    TextView mMyOrdersLabel;
    @BindView(R.id.text_my_details)
    TextView mMyDetailsLabel;
    @BindView(R.id.text_address_book)
    TextView mAddressBookLabel;
    @BindView(R.id.text_payment_details)
    TextView mPaymentDetailsLabel;
    @BindView(R.id.text_account_label)
    TextView mAccountLabel;
    @BindView(R.id.text_change_password)
    TextView mChangePasswordLabel;
    @BindView(R.id.text_menu_label)
    TextView mMenuLabel;

    // Set once a screen has been opened, so repeated taps open it only once; reset in onStart.
    private boolean navigating;

    /**
     * Creates the fragment with no arguments bundle, so there is no input to read back later.
     */
    public static BaseFragment newInstance() {
        return new UserFragment();
    }

    @Override
    protected void initViews() {
        // The presenter is injected here through the fragment's component, so getPresenter()
        // depends on this having run before any click handler fires.
        getComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again when the user comes back from an opened screen, for example
        // OrderHistoryActivity, so clearing the flag here re-enables the menu entries.
        navigating = false;
    }

    @Override
    protected void restoreState(Bundle savedState) {
        super.restoreState(savedState);

        // Every label is overwritten with a translated string after super.restoreState has run, so
        // the texts set in the layout never stay on screen.
        mClaimGiftLabel.setText(translateResource(R.string.lbl_user_account_claim_gift));
        mMyOrdersLabel.setText(translateResource(R.string.lbl_user_account_my_orders));
        mMyDetailsLabel.setText(translateResource(R.string.lbl_user_account_my_details));
        mAddressBookLabel.setText(translateResource(R.string.lbl_user_account_address_book));
        mPaymentDetailsLabel.setText(translateResource(R.string.lbl_user_account_payment_details));
        mAccountLabel.setText(translateResource(R.string.lbl_user_account_account));
        mChangePasswordLabel.setText(translateResource(R.string.lbl_user_account_change_password));
        mMenuLabel.setText(translateResource(R.string.lbl_user_account_menu));
    }

    /**
     * The annotation lists no ids; UserFragment_ViewBinding attaches this handler to the
     * container_my_orders view.
     */
    @OnClick
    public void onMyOrdersClicked() {
        if(!navigating) {
            getNavigator().startActivity(OrderHistoryActivity.newIntent(getBaseActivity()));
            // Called straight after startActivity so these animations replace the default
            // transition for this launch.
            getBaseActivity().overridePendingTransition(R.anim.push_right_to_left, R.anim.right_to_half_left);
            navigating = true;
        }
    }

    @OnClick
    public void onMyDetailsClicked() {
        if(!navigating) {
            getNavigator().startActivity(UserDetailsActivity.createIntent(getBaseActivity()));
            getBaseActivity().overridePendingTransition(R.anim.push_right_to_left, R.anim.right_to_half_left);
            navigating = true;
        }
    }

    @OnClick
    public void onAddressBookClicked() {
        if (!navigating) {
            // Opens the address book with a null address and the ADD constant passed as its
            // ordinal int rather than as the enum value.
            getNavigator().startActivity(AddressBookActivity.createIntent(getBaseActivity(), null, SaveAddressBasketType.ADD.ordinal()));
            getBaseActivity().overridePendingTransition(R.anim.push_right_to_left, R.anim.right_to_half_left);
            navigating = true;
        }
    }

    @OnClick
    public void onPaymentDetailsClicked() {
        // Not guarded by navigating: each tap starts a new load, and only the resulting
        // showPaymentDetails call checks the flag.
        getPresenter().loadPaymentDetails();
    }

    @OnClick
    public void onChangePasswordClicked() {
        if (!navigating) {
            getNavigator().startActivity(ChangePasswordActivity.createIntent(getBaseActivity()));
            // Uses pull_right_to_left as the second animation, where the other entries use
            // right_to_half_left.
            getBaseActivity().overridePendingTransition(R.anim.push_right_to_left, R.anim.pull_right_to_left);
            navigating = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_account;
    }

    @Override
    public void showPaymentDetails(Address paymentDetails) {
        if (!navigating) {
            getNavigator().startActivity(PaymentDetailsActivity.createIntent(getBaseActivity(), paymentDetails, false));
            navigating = true;
        }
    }
}
