// Stand-in for BaseRecyclerViewAdapterHelper's IExpandable (library not served): only the members the app calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
