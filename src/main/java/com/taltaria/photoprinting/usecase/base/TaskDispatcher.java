package com.taltaria.photoprinting.usecase.base;

import io.reactivex.a_2;
import io.reactivex.b_2;
import io.reactivex.c.d;
import io.reactivex.c.e;
import io.reactivex.l;
import io.reactivex.s;

/**
 * Subscribes the task directly with c and no scheduler changes; only s, l and a_2 tasks are
 * accepted.
 */
public abstract class TaskDispatcher<T, O> {
    public T execute(/* Observer */ T observer) {

        O task = createTask();
        // A null task matches none of these checks, so it reaches the exception below.
        if (task instanceof s) {
            return (T) ((s) task).c((e) observer);
        } else if (task instanceof l) {
            return (T) ((l) task).c((d) observer);
        } else if (task instanceof a_2) {
            return (T) ((a_2) task).c((b_2) observer);
        } else {
            throw new RuntimeException("Not allowed task type");
        }
    }

    protected abstract O createTask();
}
