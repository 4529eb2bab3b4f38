/*
 * Registers the app's sync account with AccountManager on demand and issues sync adapter requests
 * for a content authority through ContentResolver. Each public request method first calls
 * registerAccount, which reuses the account cached by getAccount and adds it to the system only
 * when no account of that type has its name. The methods are static and synchronized on the class,
 * so they share the one cached account and run one at a time.
 */
package com.taltaria.photoprinting.common.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncRequest;
import android.os.Bundle;
import android.util.Log;

import com.taltaria.photoprinting.R;

/**
 * Helper for the sync account and sync adapter requests.
 *
 */
public class SyncHelper {

	private static final String TAG = "a";

	/**
	 * Built once from the app name of the first context passed in, then reused for the life of the
	 * process.
	 */
	private static Account account;

	public static synchronized void requestSync(final Context context,
			String authority, final boolean forceRequest) {
		Log.d(TAG, "request sync - " + authority);

		final Account account = registerAccount(context);
		boolean isSyncActive = ContentResolver.isSyncActive(
				getAccount(context),
				authority);
		boolean isSyncPending = ContentResolver.isSyncPending(
				getAccount(context),
				authority);

		Log.d(TAG, "sync ready - " + (!isSyncActive && !isSyncPending));
		// A sync already running or queued for this account and authority ends the call, even with
		// forceRequest set.
		if (isSyncActive || isSyncPending) {
			return;
		}

		// forceRequest sets both the manual and expedited flags; without it neither is set.
		ContentResolver.requestSync(new SyncRequest.Builder()
				.setSyncAdapter(account, authority)
				.setManual(forceRequest)
				.setExpedited(forceRequest)
				.setExtras(Bundle.EMPTY).build());
	}

	public static synchronized void requestAutoSync(final Context context,
			String authority) {
		final Account account = registerAccount(context);

		// The first call only turns automatic sync on; once it is on, each call queues a
		// non-forced sync.
		if (!ContentResolver.getSyncAutomatically(account, authority)) {
			ContentResolver.setSyncAutomatically(account, authority, true);
		} else {
			requestSync(context, authority, false);
		}
	}

	public static synchronized void requestPeriodicSync(final Context context,
			String authority, int interval) {
		Log.d(TAG, "request periodic - " + authority + "(" + interval + ")");

		final Account account = registerAccount(context);

		if (!ContentResolver.getSyncAutomatically(account, authority)) {
			ContentResolver.setSyncAutomatically(account, authority, true);
		}

		// Removing the periodic sync registered with empty extras lets the new interval replace
		// it.
		ContentResolver.removePeriodicSync(account, authority, Bundle.EMPTY);

		// Flex time is a third of the interval in whole seconds, so 3600 gives 1200 and 100 gives
		// 33.
		ContentResolver.requestSync(new SyncRequest.Builder()
				.syncPeriodic(interval, interval / 3)
				.setSyncAdapter(account, authority).setExtras(Bundle.EMPTY)
				.setManual(false).build());
	}

	public static synchronized void cancelPeriodicSync(final Context context,
			String authority) {
		final Account account = registerAccount(context);

		ContentResolver.setSyncAutomatically(account, authority, false);
		ContentResolver.removePeriodicSync(account, authority, new Bundle());
	}

	/**
	 * Get account if created or create a new account.
	 *
	 * @param context
	 *            application context
	 *
	 * @return account
	 */
	public static synchronized Account getAccount(Context context) {
		if (account == null) {
			account = new Account(context.getString(R.string.app_name),
					"com.taltaria"
							+ ".photoprinting.account");
		}

		return account;
	}

	public static synchronized Account registerAccount(Context context) {
		Account account = getAccount(context);
		AccountManager accountManager = AccountManager.get(context);
		Account[] accounts = accountManager
				.getAccountsByType("com.taltaria.photoprinting.account");

		for (Account act : accounts) {
			// Accounts match by name only, so one already added is reused rather than added twice.
			if (act.name.equals(account.name)) {
				return account;
			}
		}

		accountManager.addAccountExplicitly(account,
				context.getPackageName(),
				new Bundle());

		return account;

	}
}
