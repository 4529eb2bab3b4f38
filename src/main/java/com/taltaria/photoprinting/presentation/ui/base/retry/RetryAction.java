package com.taltaria.photoprinting.presentation.ui.base.retry;

import io.reactivex.functions.Action;

/**
 * An action the user can retry after a failure, and the kind of failure.
 */
public class RetryAction {

    public enum ActionType {
        NO_INTERNET_CONNECTION,
        SERVER_ERROR
    }

    private final Action action;

    public RetryAction(Action action) {
        this.action = action;
    }

    public void retry() {
        try {
            // Action.run may throw checked exceptions. They are rethrown wrapped in a
            // RuntimeException, so callers such as a dialog click listener need no try block.
            action.run();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
