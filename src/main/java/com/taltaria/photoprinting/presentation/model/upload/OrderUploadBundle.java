/*
 * Pairs an order's product items with its reminders so both lists travel as one value. The lists
 * are stored as given, so later changes the caller makes to them show through the getters.
 */
package com.taltaria.photoprinting.presentation.model.upload;

import com.taltaria.photoprinting.presentation.model.ProductItem;
import com.taltaria.photoprinting.presentation.model.Reminder;
import java.util.List;

public class OrderUploadBundle {
    private List<ProductItem> items;
    private List<Reminder> tasks;

    public OrderUploadBundle(List<ProductItem> items, List<Reminder> tasks) {
        this.items = items;
        this.tasks = tasks;
    }

    public List<ProductItem> getItems() { return items; }
    public List<Reminder> getTasks() { return tasks; }
}
