/*
 * Drives a card-payment screen. It loads the saved-card count and the user profile, checks the
 * typed card fields with Stripe's Card checks, asks Stripe for a token, and then gives the view an
 * Address that carries the card's brand, last four digits and expiry. The user field, which only
 * UserSubscriber sets, picks the path after the token arrives. A non-anonymous user's card goes
 * through paymentUseCase2, and the name of the returned object is added to the details, while an
 * anonymous or not-yet-loaded user gets the details straight away. So loadUser must finish before
 * payWithCard for the saving path to be taken. paymentDetails is shared between the token callback
 * and PaymentSubscriber, and the retry actions re-run the same use cases with new subscribers.
 */
package com.taltaria.photoprinting.presentation.ui.payment_details;

import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;
import com.taltaria.photoprinting.data.local.enums.UserType;
import com.taltaria.photoprinting.data.network.exception.RetrofitException;
import com.taltaria.photoprinting.domain.model.PageSize;
import com.taltaria.photoprinting.usecase.base.ObserverErrorHandler;
import com.taltaria.photoprinting.usecase.base.SingleErrorHandler;
import com.taltaria.photoprinting.usecase.product.CountItemsUseCase;
import com.taltaria.photoprinting.usecase.product.SaveProductUseCase;
import com.taltaria.photoprinting.domain.usecase.auth.CompletableRequest;
import com.taltaria.photoprinting.presentation.model.Address;
import com.taltaria.photoprinting.presentation.model.UserProfile;
import com.taltaria.photoprinting.presentation.ui.base.presenter.BasePresenter;
import com.taltaria.photoprinting.presentation.ui.base.retry.RetryAction;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PaymentDetailsPresenter extends BasePresenter<PaymentDetailsView> {
    /**
     * Saves the card. payWithCard sets its parameters before each execute, and retryPaymentAction
     * runs it again with the parameters set last.
     */
    private final SaveProductUseCase paymentUseCase2;
    private final CompletableRequest userUseCase;
    /**
     * Null until UserSubscriber delivers a profile while a view is attached; while null,
     * payWithCard takes the branch that skips saving.
     */
    private UserProfile user;
    private final CountItemsUseCase cardsUseCase;
    /**
     * Created in the token callback and completed by PaymentSubscriber.onSuccess; that subscriber
     * writes into whatever object this field holds when it succeeds.
     */
    private Address paymentDetails;
    /**
     * Set by the view; read only in the anonymous branch of payWithCard.
     */
    private boolean saveCard;


    public PaymentDetailsPresenter(SaveProductUseCase paymentUseCase2, CountItemsUseCase cardsUseCase,
                                   CompletableRequest userUseCase){
        this.paymentUseCase2 = paymentUseCase2;
        this.cardsUseCase = cardsUseCase;
        this.userUseCase = userUseCase;
    }

    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
    }

    public boolean isSaveCard() {
        return saveCard;
    }

    /**
     * Success only hides progress and calls onCardsLoaded; the emitted value is not used.
     */
    public void loadCards(){
        addDisposable(cardsUseCase.execute(new SaveCardSubscriber()));
    }

    public void loadUser(){
        addDisposable(userUseCase.execute(new UserSubscriber()));
    }

    /**
     * Reports every invalid field through validateCard before doing anything else. buildCard turns
     * unparsable dates into 0, so they reach the checks instead of throwing there.
     */
    public void payWithCard(Stripe stripe, String cardNumberText, String cvcText, String expMonthText,
                            final String expYearText){
        if(!validateCard(cardNumberText, cvcText, expMonthText, expYearText)) return;
        final Card card = new Card(cardNumberText, Integer.valueOf(expMonthText), Integer.valueOf(expYearText),
                cvcText);
        // After this point progress stays visible until the token callback, PaymentSubscriber or
        // the view clears it.
        if(!isViewAttached()) return;
        getView().setProgressVisible(true);
        // Stripe calls back asynchronously, so the view may have detached in between; each
        // callback checks again.
        stripe.createToken(card, new TokenCallback() {
            @Override
            public void onSuccess(Token token) {
                if(!isViewAttached()) return;
                // Reuses Address fields as a card summary: line1 holds the brand, city the last
                // four digits, countryId the expiry month and regionId the expiry year.
                paymentDetails = new Address();
                paymentDetails.setLine1(card.getType());
                paymentDetails.setCity(card.getLast4());
                paymentDetails.setCountryId(card.getExpMonth());
                paymentDetails.setRegionId(card.getExpYear());
                // A null user counts as anonymous here, so a profile that has not loaded yet skips
                // the save use case.
                if(user != null && user.getUserType() != UserType.ANONIMUS){
                    // Passes the raw fields, not the token, and parses the dates again;
                    // validateCard has already accepted them.
                    paymentUseCase2.setProductParams(cardNumberText, cvcText, Integer.valueOf(expMonthText),
                            Integer.valueOf(expYearText));
                    addDisposable(paymentUseCase2.execute(new PaymentSubscriber()));
                } else {
                    // Only when saving is requested for an anonymous user are the full number and
                    // CVC carried along, in the phone and email fields.
                    if(saveCard){
                        paymentDetails.setPhone(cardNumberText);
                        paymentDetails.setEmail(cvcText);
                    }
                    getView().onPaymentDetailsReady(paymentDetails);
                }

            }

            @Override
            public void onError(Exception error) {
                if(!isViewAttached()) return;
                getView().setProgressVisible(false);
                getView().showPaymentError();
            }
        });
    }

    /**
     * Runs all four checks instead of stopping at the first failure, so the view can mark every
     * bad field at once. It returns true only if all four pass.
     */
    private boolean validateCard(String cardNumberText, String cvcText, String expMonthText,
                                 String expYearText){
        Card card = buildCard(cardNumberText, expMonthText, expYearText, cvcText);

        boolean valid = true;
        if(!card.validateNumber()){
            getView().showCardNumberError();
            valid = false;
        }

        if(!card.validateCVC()){
            getView().showExpiryError();
            valid = false;
        }

        if(!card.validateExpMonth()){
            getView().showCvcError();
            valid = false;
        }

        if(!card.validateExpiryDate()){
            getView().showCardError();
            valid = false;
        }

        return valid;
    }

    /**
     * Single-field check for live feedback, showing or hiding the number error.
     */
    public void validateNumber(String cardNumberText, String expMonthText, String expYearText,
                              String cvcText){
        Card card = buildCard(cardNumberText, expMonthText, expYearText, cvcText);
        if(!card.validateNumber()){
            getView().showCardNumberError();
        } else {
            getView().hideCardNumberError();
        }
    }

    /**
     * Builds a throwaway card from all four fields, so the Stripe check sees the same values that
     * payWithCard would.
     */
    public void validateExpiry(String cardNumberText, String expMonthText, String expYearText,
                               String cvcText){
        Card card = buildCard(cardNumberText, expMonthText, expYearText, cvcText);

        if(!card.validateCVC()){
            getView().showExpiryError();
        } else {
            getView().hideExpiryError();
        }
    }

    /**
     * Returns Stripe's brand string for the card built from the current input.
     */
    public String getCardBrand(String cardNumberText, String expMonthText, String expYearText,
                               String cvcText){
        return buildCard(cardNumberText, expMonthText, expYearText, cvcText).getType();
    }

    /**
     * Calendar.MONTH counts from zero, hence the +1. In the current year during March (MONTH 2)
     * the list is 03..12. An empty or different year gives 01..12, and a non-numeric year throws
     * NumberFormatException.
     */
    public void updateMonths(String year) {
        int startMonth = 1;
        if(!year.isEmpty()){
            int yearInt = Integer.valueOf(year);
            Calendar calendar = Calendar.getInstance();

            if(calendar.get(Calendar.YEAR) == yearInt){
                startMonth = 1 + Calendar.getInstance().get(Calendar.MONTH);
            }
        }

        final List<String> months = formatRange(startMonth, 12);
        getView().showDateOptions(months);
    }

    /**
     * In the current year Y during May, choosing 03 gives Y+1..Y+21 and choosing 05 or later gives
     * Y..Y+20: 21 entries, because formatRange includes both ends. A non-numeric month throws.
     */
    public void updateYears(String month) {
        int startYear = Calendar.getInstance().get(Calendar.YEAR);
        if(!month.isEmpty() && Integer.valueOf(month) < 1 + Calendar.getInstance().get(Calendar.MONTH)){
            startYear += 1;
        }

        final List<String> years = formatRange(startYear, startYear + 20);
        getView().showDateOptions(years);
    }

    /**
     * Both values are parsed in one try block. If the month parses but the year does not, the
     * month keeps its value and the year stays 0.
     */
    private Card buildCard(String cardNumberText, String expiryMonth, String expiryYear,
                           String cvcText){
        int expMonth = 0;
        int expYear = 0;

        try {
            expMonth = Integer.parseInt(expiryMonth);
            expYear = Integer.parseInt(expiryYear);
        } catch (NumberFormatException e) {
            // unparsable dates stay 0 and fail the card checks
        }

        return new Card(cardNumberText, expMonth, expYear, cvcText);
    }

    /**
     * Both ends are included, and values below 10 get a leading zero: 9..11 gives "09", "10",
     * "11". A start greater than the end gives an empty list.
     */
    private List<String> formatRange(int start, int end){
        List<String> list = new ArrayList<>();
        for(int i = start; i <= end; i++){
            if(i < 10){
                list.add("0" + i);
            } else {
                list.add("" + i);
            }
        }

        return list;
    }

    /**
     * Handles the result of the save use case. The value must be a PageSize, because onSuccess
     * casts it.
     */
    private class PaymentSubscriber extends SingleErrorHandler<Object> {

        @Override
        protected void onStart() {
            if(!isViewAttached()) return;
            getView().setProgressVisible(true);
        }

        @Override
        public void onSuccess(Object product) {
            if(!isViewAttached()) return;
            getView().setProgressVisible(false);
            // The saved card's id, which checkout sends as the order's card
            paymentDetails.setName(((PageSize) product).getName());
            getView().onPaymentDetailsReady(paymentDetails);
        }

        /**
         * The parent handler runs before the attached-view check, so it sees every error even
         * after the view has gone.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(!isViewAttached()) return;
            getView().setProgressVisible(false);
            getView().showPaymentError();
        }

        /**
         * Offers a retry that runs the save again with the card parameters set last.
         */
        @Override
        public void handleNetworkError(RetrofitException exception) {
            if(!isViewAttached()) return;
            getView().showRetry(new RetryAction(retryPaymentAction), RetryAction.ActionType.NO_INTERNET_CONNECTION);
        }
    }

    /**
     * Handles the cardsUseCase result. The view only hears about success or no-connection, and
     * other errors just hide progress.
     */
    private class SaveCardSubscriber extends SingleErrorHandler<Object> {

        @Override
        protected void onStart() {
            if(!isViewAttached()) return;
            getView().setProgressVisible(true);
        }

        @Override
        public void onSuccess(Object product) {
            if(!isViewAttached()) return;
            getView().setProgressVisible(false);
            getView().onCardsLoaded();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(!isViewAttached()) return;
            getView().setProgressVisible(false);
        }

        @Override
        public void handleNetworkError(RetrofitException exception) {
            if(!isViewAttached()) return;
            getView().showRetry(new RetryAction(retryCardsAction), RetryAction.ActionType.NO_INTERNET_CONNECTION);
        }
    }

    /**
     * Each retry builds a new subscriber instead of reusing one that has already finished.
     */
    private final Action retryCardsAction = new Action() {

        @Override
        public void run() {
            addDisposable(cardsUseCase.execute(new SaveCardSubscriber()));
        }
    };

    private final Action retryPaymentAction = new Action() {

        @Override
        public void run() {
            addDisposable(paymentUseCase2.execute(new PaymentSubscriber()));
        }
    };

    /**
     * The emitted object must be a UserProfile. onNext casts it without a check.
     */
    public class UserSubscriber extends ObserverErrorHandler{

        @Override
        protected void onStart() {
            if(!isViewAttached()) return;
            getView().setProgressVisible(true);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if(!isViewAttached()) return;

            getView().setProgressVisible(false);
        }

        @Override
        public void onComplete() {
            if(!isViewAttached()) return;
            getView().setProgressVisible(false);
        }

        @Override
        public void onNext(Object user) {
            onUserLoaded((UserProfile)user);
        }

        /**
         * Stores the profile only while a view is attached, so a profile that arrives after detach
         * is dropped and user stays as it was.
         */
        public void onUserLoaded(UserProfile userProfile){
            if(!isViewAttached()) return;
            getView().setProgressVisible(false);
            user = userProfile;

        }
    }
}
