// Stand-in for stripe-android's Stripe (the SDK is served, but its token service is Stripe's own server, which
// can't be had here): createToken answers on the main thread, as the SDK does, with a token made from the card it
// was given, or declines (the callback's error) unless a test's own call sets it to approve. The SDK's Card, Token
// and TokenCallback are the served ones; no request leaves the device and the publishable key goes nowhere.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.exception.CardException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.Date;
import java.util.UUID;

public class Stripe {
    private static volatile boolean cardsApproved;

    public Stripe(Context context, String publishableKey) {
    }

    /** A test's own call: true approves the cards that follow, false (the start) declines them. */
    public static void setCardsApproved(boolean approved) {
        cardsApproved = approved;
    }

    public void createToken(final Card card, final TokenCallback callback) {
        final boolean approved = cardsApproved;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (approved) {
                callback.onSuccess(new Token("tok_" + UUID.randomUUID().toString().replace("-", ""), false,
                        new Date(), false, card));
            } else {
                callback.onError(new CardException("Your card was declined.", null, "card_declined", null,
                        "generic_decline", null, 402, null));
            }
        });
    }
}
