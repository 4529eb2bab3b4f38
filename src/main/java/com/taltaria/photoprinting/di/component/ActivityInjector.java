/*
 * Declares one injection entry point per activity screen, in two layers. The first layer is
 * abstract methods with distinct names that an implementation must supply. The second is default
 * inject overloads that forward to them, so callers can write inject(this) and let Java pick the
 * matching method from the activity's declared type. The interface holds no state and fixes no
 * call order; when in an activity's life the injector is called is left to the caller.
 */
package com.taltaria.photoprinting.di.component;

import com.taltaria.photoprinting.presentation.ui.address.address_book.AddressBookActivity;
import com.taltaria.photoprinting.presentation.ui.address.new_address.NewAddressActivity;
import com.taltaria.photoprinting.presentation.ui.basket.BasketActivity;
import com.taltaria.photoprinting.presentation.ui.change_password.ChangePasswordActivity;
import com.taltaria.photoprinting.presentation.ui.checkout.CheckoutActivity;
import com.taltaria.photoprinting.presentation.ui.forgot_password.ForgotPasswordActivity;
import com.taltaria.photoprinting.presentation.ui.gallery.GalleryActivity;
import com.taltaria.photoprinting.presentation.ui.gift_voucher.GiftVoucherActivity;
import com.taltaria.photoprinting.presentation.ui.home.HomeActivity;
import com.taltaria.photoprinting.presentation.ui.more_info.MoreInfoActivity;
import com.taltaria.photoprinting.presentation.ui.order.order_history.OrderHistoryActivity;
import com.taltaria.photoprinting.presentation.ui.order.web_screen.WebScreenActivity;
import com.taltaria.photoprinting.presentation.ui.pack_alert.PackAlertActivity;
import com.taltaria.photoprinting.presentation.ui.page.faq.FaqActivity;
import com.taltaria.photoprinting.presentation.ui.page.terms_privacy.TermsPrivacyActivity;
import com.taltaria.photoprinting.presentation.ui.payment_details.PaymentDetailsActivity;
import com.taltaria.photoprinting.presentation.ui.photo_cropper.PhotoCropperActivity;
import com.taltaria.photoprinting.presentation.ui.photo_editor.PhotoEditorActivity;
import com.taltaria.photoprinting.presentation.ui.photo_preview.PhotoPreviewActivity;
import com.taltaria.photoprinting.presentation.ui.photo_quantity.PhotoQuantityActivity;
import com.taltaria.photoprinting.presentation.ui.preview_warning.PreviewWarningActivity;
import com.taltaria.photoprinting.presentation.ui.product_details.ProductDetailsListActivity;
import com.taltaria.photoprinting.presentation.ui.side_menu.SideMenuActivity;
import com.taltaria.photoprinting.presentation.ui.signup.SignUpActivity;
import com.taltaria.photoprinting.presentation.ui.splash.SplashActivity;
import com.taltaria.photoprinting.presentation.ui.thank_you.ThankYouActivity;
import com.taltaria.photoprinting.presentation.ui.user_details.UserDetailsActivity;

/**
 * Injects the dependencies of the activities.
 */
public interface ActivityInjector {
    /**
     * Each abstract method takes exactly one concrete activity type, so an implementation can
     * supply different dependencies per screen. There are 27 of them, and each is matched
     * one-to-one by an overload below.
     */
    void injectAddressBookActivity(AddressBookActivity activity);
    void injectNewAddressActivity(NewAddressActivity activity);
    void injectBasketActivity(BasketActivity activity);
    void injectChangePasswordActivity(ChangePasswordActivity activity);
    void injectCheckoutActivity(CheckoutActivity activity);
    void injectForgotPasswordActivity(ForgotPasswordActivity activity);
    void injectGalleryActivity(GalleryActivity activity);
    void injectGiftVoucherActivity(GiftVoucherActivity activity);
    void injectHomeActivity(HomeActivity activity);
    void injectMoreInfoActivity(MoreInfoActivity activity);
    void injectOrderHistoryActivity(OrderHistoryActivity activity);
    /**
     * WebScreenActivity sits in the order package and is injected through its own method like
     * every other screen.
     */
    void injectWebScreenActivity(WebScreenActivity activity);
    void injectPackAlertActivity(PackAlertActivity activity);
    void injectFaqActivity(FaqActivity activity);
    void injectTermsPrivacyActivity(TermsPrivacyActivity activity);
    void injectPaymentDetailsActivity(PaymentDetailsActivity activity);
    void injectPhotoCropperActivity(PhotoCropperActivity activity);
    void injectPhotoEditorActivity(PhotoEditorActivity activity);
    void injectPhotoPreviewActivity(PhotoPreviewActivity activity);
    void injectPhotoQuantityActivity(PhotoQuantityActivity activity);
    void injectPreviewWarningActivity(PreviewWarningActivity activity);
    void injectProductDetailsListActivity(ProductDetailsListActivity activity);
    void injectSideMenuActivity(SideMenuActivity activity);
    void injectSignUpActivity(SignUpActivity activity);
    /**
     * This interface has no methods for fragments. The fragments under the splash, side menu,
     * gallery and product details screens are declared in FragmentInjector instead.
     */
    void injectSplashActivity(SplashActivity activity);
    void injectThankYouActivity(ThankYouActivity activity);
    void injectUserDetailsActivity(UserDetailsActivity activity);
    /**
     * Each overload forwards its argument unchanged, a null included, so any null handling is up
     * to the implementing method. Overloads are resolved at compile time on the static type. A
     * reference typed as a general Activity, or as any type not listed here, matches none of them
     * and needs a cast or a named method.
     */
    default void inject(AddressBookActivity x) { injectAddressBookActivity(x); }
    default void inject(NewAddressActivity x) { injectNewAddressActivity(x); }
    default void inject(BasketActivity x) { injectBasketActivity(x); }
    default void inject(ChangePasswordActivity x) { injectChangePasswordActivity(x); }
    default void inject(CheckoutActivity x) { injectCheckoutActivity(x); }
    default void inject(ForgotPasswordActivity x) { injectForgotPasswordActivity(x); }
    default void inject(GalleryActivity x) { injectGalleryActivity(x); }
    default void inject(GiftVoucherActivity x) { injectGiftVoucherActivity(x); }
    default void inject(HomeActivity x) { injectHomeActivity(x); }
    default void inject(MoreInfoActivity x) { injectMoreInfoActivity(x); }
    default void inject(OrderHistoryActivity x) { injectOrderHistoryActivity(x); }
    default void inject(WebScreenActivity x) { injectWebScreenActivity(x); }
    default void inject(PackAlertActivity x) { injectPackAlertActivity(x); }
    default void inject(FaqActivity x) { injectFaqActivity(x); }
    default void inject(TermsPrivacyActivity x) { injectTermsPrivacyActivity(x); }
    default void inject(PaymentDetailsActivity x) { injectPaymentDetailsActivity(x); }
    default void inject(PhotoCropperActivity x) { injectPhotoCropperActivity(x); }
    default void inject(PhotoEditorActivity x) { injectPhotoEditorActivity(x); }
    default void inject(PhotoPreviewActivity x) { injectPhotoPreviewActivity(x); }
    default void inject(PhotoQuantityActivity x) { injectPhotoQuantityActivity(x); }
    default void inject(PreviewWarningActivity x) { injectPreviewWarningActivity(x); }
    default void inject(ProductDetailsListActivity x) { injectProductDetailsListActivity(x); }
    default void inject(SideMenuActivity x) { injectSideMenuActivity(x); }
    default void inject(SignUpActivity x) { injectSignUpActivity(x); }
    default void inject(SplashActivity x) { injectSplashActivity(x); }
    default void inject(ThankYouActivity x) { injectThankYouActivity(x); }
    /**
     * Adding a screen takes both a named abstract method and a matching overload. If the overload
     * is left out, the activity can still be injected through the named method, but inject(this)
     * will not resolve for it.
     */
    default void inject(UserDetailsActivity x) { injectUserDetailsActivity(x); }
}
