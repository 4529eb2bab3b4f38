/*
 * Shows the user's saved addresses plus a highlighted latest-used one, and opens the address form
 * to add or edit. onCreate hands the basket, save mode and any kept list to the presenter, builds
 * the list, then asks the presenter to load the user. showAddresses, showAddress and
 * showAddressSaved are the view callbacks that redraw the screen. Form results return to
 * onActivityResult under request code 123 for an add and 124 for an edit. When a basket is set, a
 * successful result finishes this screen with RESULT_OK; otherwise the returned address is merged
 * into the list.
 */
package com.taltaria.photoprinting.presentation.ui.address.address_book;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.common.util.ValidationUtils;
import com.taltaria.photoprinting.data.network.model.mapper.AddressMapper;
import com.taltaria.photoprinting.data.network.model.mapper.CountryMapper;
import com.taltaria.photoprinting.presentation.model.CartItem;
import com.taltaria.photoprinting.presentation.model.Order;
import com.taltaria.photoprinting.presentation.ui.address.address_book.adapter.AddressAdapter;
import com.taltaria.photoprinting.presentation.ui.address.new_address.NewAddressActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;
import com.taltaria.photoprinting.presentation.ui.view.SpacingItemDecoration2;
import com.taltaria.photoprinting.presentation.utils.ViewUtils;

import java.util.List;

public class AddressBookActivity extends BaseWindowActivity<AddressBookPresenter> implements AddressAdapter.AddressActionListener, AddressBookView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.text_view_add_address)
    AppCompatTextView mTvAddAddress;
    @BindView(R.id.linear_layout_latest_used_container)
    LinearLayout mLlLatestUsedContainer;
    @BindView(R.id.text_view_latest_used_title)
    AppCompatTextView mTvLatestUsedTitle;
    @BindView(R.id.linear_layout_latest_used)
    LinearLayout mLlLatestUsed;
    @BindView(R.id.relative_layout_saved_addresses_container)
    RelativeLayout mRlSavedAddressesContainer;
    @BindView(R.id.text_view_saved_addresses_title)
    AppCompatTextView mTvSavedAddressesTitle;
    @BindView(R.id.recycler_view_saved_addresses)
    RecyclerView mRvSavedAddresses;
    @BindView(R.id.text_view_recipient_name)
    AppCompatTextView mLastUsedRecipientName;
    @BindView(R.id.text_view_address)
    AppCompatTextView mLastUsedAddress;
    @BindView(R.id.text_view_city_state_country)
    AppCompatTextView mLastUsedStateCountry;
    @BindView(R.id.text_delete_title)
    AppCompatTextView mDeleteLastUsetAddress;

    AddressMapper addressPreferences;
    CountryMapper sessionManager;

    /**
     * Set when a form launch starts and cleared in onStart, so repeated taps open only one form
     * until this screen is visible again.
     */
    private boolean isNavigating;

    private AddressAdapter adapter;

    /**
     * The address in the latest-used block; tapping that block edits it and its delete label
     * passes it to the presenter.
     */
    private CartItem lastUsedAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    protected int getBackgroundResId() {
        return R.drawable.bg_blue_toolbar_gradient;
    }

    /**
     * Same as the four-argument form with clearBasket false.
     */
    public static Intent createIntent(BaseActivity activity, Order basketItem, int saveType) {
        return createIntent(activity, basketItem, saveType, false);
    }

    /** The name the order history screen uses. */
    public static Intent newIntent(BaseActivity activity, Order basketItem, int saveType) {
        return createIntent(activity, basketItem, saveType);
    }

    /**
     * Packs the basket, the save mode ordinal and the clear-basket flag; restoreState reads them
     * back under the same key strings, so the keys must stay in step.
     */
    public static Intent createIntent(BaseActivity activity, Order basketItem, int saveType, boolean clearBasket) {
        Intent intent = new Intent(activity, AddressBookActivity.class);
        intent.putExtra("com.taltaria.photoprinting.basket_item_extra", basketItem);
        intent.putExtra("com.pettersonapps.taltaria.save_basket_type_extra", saveType);
        intent.putExtra("com.taltaria.photoprinting.extra_clear_basket", clearBasket);
        return intent;
    }

    @Override
    protected void initViews() {
        getComponent().inject(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets its basket and any kept list, and the adapter exists, before loadUser
        // starts; the list callbacks write to that adapter.
        restoreState(savedInstanceState);
        setupRecyclerView();
        getPresenter().loadUser();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-arms the add and edit clicks, for example after returning from the address form.
        isNavigating = false;
    }

    private void restoreState(Bundle savedInstanceState) {
        // The presenter's loading flag comes from the clear-basket extra and is true when the
        // extra is absent; createIntent always writes it, false unless asked. openAddressForm
        // branches on this flag.
        getPresenter().setLoading(getIntent().getBooleanExtra("com.taltaria.photoprinting.extra_clear_basket", true));

        // Only a saved state that holds arg_address_list restores a list; a fresh start skips
        // this.
        if (savedInstanceState != null && savedInstanceState.containsKey("arg_address_list")) {
            getPresenter().setAddresses(savedInstanceState.<CartItem>getParcelableArrayList("arg_address_list"));
        }
        // The save mode falls back to 0 when the extra is missing.
        getPresenter().setBasket(getIntent().<Order>getParcelableExtra("com.taltaria.photoprinting.basket_item_extra"), getIntent().getIntExtra("com.pettersonapps.taltaria.save_basket_type_extra", 0));
    }

    private void setupRecyclerView() {
        bindLabels();
        adapter = new AddressAdapter(this, this);
        adapter.isFirstOnly(false);
        // Nested scrolling is turned off so the list doesn't run its own nested scroll.
        mRvSavedAddresses.setNestedScrollingEnabled(false);
        mRvSavedAddresses.setAdapter(adapter);
        mRvSavedAddresses.setLayoutManager(new LinearLayoutManager(this));
        // Spacing is 4 dp converted to pixels for this screen, truncated to whole pixels by the
        // cast.
        mRvSavedAddresses.addItemDecoration(new SpacingItemDecoration2((int) ViewUtils.dpToPixels(mRvSavedAddresses.getContext(), 4)));
    }

    private void bindLabels() {
        setTitle(translateResource(R.string.lbl_new_address_title));
        mTvAddAddress.setText(translateResource(R.string.lbl_address_book_add_address));
        mTvLatestUsedTitle.setText(translateResource(R.string.lbl_address_book_latest_used));
        mTvSavedAddressesTitle.setText(translateResource(R.string.lbl_address_book_saved_addresses));
        mDeleteLastUsetAddress.setText(translateResource(R.string.lbl_basket_delete_title));
    }

    @Override
    public void showAddresses(List<CartItem> address) {
        // A non-empty list fills the adapter and shows its block. An empty list goes straight to
        // the add form under request 123, as the add button does, but without the isNavigating
        // guard.
        if (!address.isEmpty()) {
            mRlSavedAddressesContainer.setVisibility(View.VISIBLE);
            adapter.setNewData(address);
            getPresenter().saveDefaultAddress();
        } else {
            openAddressForm(null, 123);
        }
    }

    @Override
    public void showAddress(CartItem lastUsedAddress) {
        this.lastUsedAddress = lastUsedAddress;
        // Only an address with a creation time fills the latest-used block; otherwise the block
        // keeps its current visibility.
        if (lastUsedAddress.getCreatedAt() != null) {
            mLlLatestUsedContainer.setVisibility(View.VISIBLE);
            // Name and getThumbnailUrl joined by one space; for example, A and B give "A B".
            mLastUsedRecipientName.setText(String.format("%s %s", lastUsedAddress.getName(), lastUsedAddress.getThumbnailUrl()));
            // getImageUrl, ", ", then getPreviewUrl plus ", " if not empty, then getColor if not
            // empty; for example, image X, empty preview and color Z give "X, Z".
            mLastUsedAddress.setText(String.format("%s, %s%s", lastUsedAddress.getImageUrl(), (!ValidationUtils.isEmpty(lastUsedAddress.getPreviewUrl()) ? lastUsedAddress.getPreviewUrl() + ", " : ""), !ValidationUtils.isEmpty(lastUsedAddress.getColor()) ? lastUsedAddress.getColor() : ""));
            // getSku, then ", " plus getDescription if not empty, then ", " and the price's name;
            // for example, S, empty and P give "S, P".
            mLastUsedStateCountry.setText(String.format("%s%s, %s", lastUsedAddress.getSku(), (!ValidationUtils.isEmpty(lastUsedAddress.getDescription()) ? ", " + lastUsedAddress.getDescription() : ""), lastUsedAddress.getPrice().getName()));
        }
    }

    @Override
    public void showAddressSaved(CartItem addressSaved) {
        // Removes only the first entry with the same item id, if one exists.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (addressSaved.getItemId() == adapter.getData().get(i).getItemId()) {
                adapter.remove(i);
                break;
            }
        }
        // The latest-used block hides as well when the removed address is the one it shows.
        if (addressSaved.getItemId() == lastUsedAddress.getItemId()) {
            mLlLatestUsedContainer.setVisibility(View.GONE);
        }
        // Once the last entry is gone, the whole saved-addresses block hides.
        if (adapter.getData().size() == 0) {
            mRlSavedAddressesContainer.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.text_delete_title)
    public void deleteLastUsedAddress() {
        // Passes the latest-used address to selectAddress, the same presenter call onDelete makes
        // for a list entry.
        getPresenter().selectAddress(lastUsedAddress);
    }

    @OnClick(R.id.text_view_add_address)
    public void onClickAddAddress() {
        if (isNavigating == false) {
            openAddressForm(null, 123);
            isNavigating = true;
        }
    }

    /**
     * With the loading flag set, the form opens with FLAG_ACTIVITY_FORWARD_RESULT, so its result
     * goes to whoever started this screen, and this screen finishes without seeing it. Otherwise
     * the form opens for a result under requestCode, which onActivityResult handles.
     */
    private void openAddressForm(CartItem address, int requestCode) {
        if (getPresenter().isLoading()) {
            Intent intent = NewAddressActivity.createIntent(this, getPresenter().getBasket(), address, getPresenter().getSaveType().ordinal());
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            getNavigator().openScreen(intent);
            finish();
        } else {
            getNavigator().openScreenForResult(NewAddressActivity.createIntent(this, getPresenter().getBasket(), address, getPresenter().getSaveType().ordinal()), requestCode);
            // Forward slide; onBackPressed plays the matching reverse pair.
            overridePendingTransition(R.anim.push_right_to_left, R.anim.right_to_half_left);
        }
    }

    /**
     * Edits use request code 124 and share the add button's isNavigating guard.
     */
    private void editAddress(CartItem address) {
        if (isNavigating == false) {
            openAddressForm(address, 124);
            isNavigating = true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 124: an existing address was edited
        if (requestCode == 124) {
            if (resultCode == RESULT_OK) {
                // With a basket, a saved edit ends this screen with RESULT_OK instead of
                // refreshing the list.
                if (getPresenter().getBasket() != null) {
                    finishWithResult();
                } else {
                    // Replaces the entry with the same item id in place and shows it in the
                    // latest-used block; an id not in the list changes only the block's
                    // visibility.
                    CartItem address = data.getParcelableExtra("com.pettersonapps.taltaria.address_extra");
                    if (address != null) {
                        mRlSavedAddressesContainer.setVisibility(View.VISIBLE);
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getItemId() == address.getItemId()) {
                                adapter.setData(i, address);
                                showAddress(address);
                                break;
                            }
                        }
                    }
                }
            }
        // 123: a new address was added
        } else if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                if (getPresenter().getBasket() != null) {
                    finishWithResult();
                } else {
                    CartItem address = data.getParcelableExtra("com.pettersonapps.taltaria.address_extra");
                    if (address != null) {
                        mRlSavedAddressesContainer.setVisibility(View.VISIBLE);
                        // Adds the new address at the top only when its item id is not already
                        // listed, so a repeated result creates no duplicate.
                        boolean found = false;
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if (adapter.getData().get(i).getItemId() == address.getItemId()) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            adapter.addData(0, address);
                        }
                        // Loads the latest used address, as showAddresses does for a loaded list.
                        getPresenter().saveDefaultAddress();
                    }
                }
            } else {
                // A cancelled or failed add closes this screen too, whether the form was opened
                // from the add button or because the list was empty.
                finish();
            }
        }
    }

    @OnClick(R.id.layout_btn_address)
    public void clickLastUsedAddress() {
        // Tapping the latest-used block opens it in the edit form under request 124.
        editAddress(lastUsedAddress);
    }

    @Override
    protected void onLoggedIn() {
        // Repeats the initial user load when onLoggedIn fires.
        getPresenter().loadUser();
    }

    private void finishWithResult() {
        // Sets an empty RESULT_OK intent, then takes the normal back path so the exit animation
        // also plays.
        setResult(RESULT_OK, new Intent());
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Comes after super.onBackPressed so the reverse slide applies to the closing transition.
        overridePendingTransition(R.anim.left_to_half_right, R.anim.push_left_to_right);
    }

    /**
     * Adapter callbacks: delete reuses the presenter call of the latest-used delete label, and
     * select reuses the guarded edit path.
     */
    @Override
    public void onDelete(CartItem address) {
        getPresenter().selectAddress(address);
    }

    @Override
    public void onSelect(CartItem address) {
        editAddress(address);
    }
}
