/*
 * Shows a mixed list of editor items in a RecyclerView through four row delegates (patterns,
 * colors, fonts, palettes) and keeps track of one selected position. Each delegate reports taps to
 * an internal listener that leads into selectPosition. selectPosition clears the old item's flag,
 * sets the new one, refreshes both rows and only then tells the outer listener. Each accepted
 * selection starts a 500 ms lock, and selections inside that window are dropped. The adapter keeps
 * the RecyclerView it is attached to so palette rows can be refreshed in place, and it trims the
 * list when an insert leaves more than five custom colors.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.taltaria.photoprinting.presentation.ui.home.adapters.base.AdapterDelegate;
import com.taltaria.photoprinting.presentation.ui.home.adapters.base.BaseAdapter;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.color.ColorAdapterDelegate;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.color.ColorItem;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.font.FontAdapterDelegate;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.palette.PaletteAdapterDelegate;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.palette.PaletteItem;
import com.taltaria.photoprinting.presentation.ui.photo_editor.adapter.pattern.PatternAdapterDelegate;

import java.util.List;

public class PhotoEditorAdapter extends BaseAdapter<SelectableItem> {
    /**
     * Set in a field initializer so it exists before the constructor hands it to the delegates;
     * because taps go through it, each tap passes the click lock and selection bookkeeping before
     * the outer listener hears of it.
     */
    private OnItemSelectedListener itemClickListener = this::onItemClicked;
    private OnItemSelectedListener selectionListener;

    /**
     * Index of the selected row, or NO_POSITION (-1) when there is none; the checks below treat
     * any value above -1 as a selection.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    private RecyclerView recyclerView;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter, so that
     * thread must have a Looper, and the unlock runs there.
     */
    private Handler handler = new Handler();

    private boolean clickLocked;
    /**
     * One shared Runnable instance, so removeCallbacks can cancel a pending unlock before a new
     * one is posted.
     */
    private Runnable unlockRunnable = this::unlockClicks;

    public PhotoEditorAdapter(Activity context, OnItemSelectedListener listener) {
        selectionListener = listener;
        addDelegate(0, new PatternAdapterDelegate(context, itemClickListener));
        addDelegate(1, new ColorAdapterDelegate(context, itemClickListener));
        addDelegate(2, new FontAdapterDelegate(context, itemClickListener));
        addDelegate(3, new PaletteAdapterDelegate(context, itemClickListener));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept for updatePaletteItem, which looks up live view holders, so that method expects the
        // adapter to be attached already.
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    private void onItemClicked(int position) {
        selectPosition(position, true);
    }

    public void setItems(List<SelectableItem> items) {
        // Cleared before the swap so an index from the old list is never used against the new one.
        selectedPosition = RecyclerView.NO_POSITION;
        updateItems(items);
        notifyDataSetChanged();
    }

    public void selectPosition(int newPosition, boolean sendEvent) {
        // The lock applies to programmatic calls too: any call within 500 ms of the last accepted
        // one returns without changing anything, whatever sendEvent is.
        if (acquireClickLock()) return;

        if (selectedPosition > RecyclerView.NO_POSITION) {
            getItems().get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }

        // Stored even when out of range; for example selectPosition(-1, false) deselects the old
        // row and leaves nothing selected, with no event.
        selectedPosition = newPosition;

        if (selectedPosition < getItemCount() && selectedPosition > RecyclerView.NO_POSITION) {
            getItems().get(selectedPosition).setSelected(true);
            notifyItemChanged(selectedPosition);
            // The outer listener is told only after the flags and row refreshes are done, and only
            // for an in-range position.
            if (sendEvent) selectionListener.onItemSelected(selectedPosition);
        }
    }

    private void unlockClicks() {
        clickLocked = false;
    }

    // Returns true while clicks are still locked after a recent selection.
    private boolean acquireClickLock() {
        if (clickLocked) return true;

        clickLocked = true;
        // Example: a selection at 0 ms is accepted and posts an unlock for 500 ms; one at 300 ms
        // is dropped; one at 600 ms is accepted and starts a new window.
        handler.removeCallbacks(unlockRunnable);
        handler.postDelayed(unlockRunnable, 500);
        return false;
    }

    public SelectableItem getSelectedItem() {
        // Returns null when nothing is selected.
        if (selectedPosition > RecyclerView.NO_POSITION) {
            return getItem(selectedPosition);
        }

        return null;
    }

    public void updatePaletteItem(PaletteItem paletteItem) {
        // Found with indexOf, so this depends on PaletteItem equality; a miss (-1) leaves the list
        // untouched.
        int index = getItems().indexOf(paletteItem);
        if (index > RecyclerView.NO_POSITION) {
            setItem(index, paletteItem);
            AdapterDelegate delegate = getDelegateForPosition(index);
            if (delegate instanceof PaletteAdapterDelegate) {
                // Refreshes the on-screen row directly instead of notifying the adapter;
                // findViewHolderForAdapterPosition returns null when that row is not laid out.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(index);
                ((PaletteAdapterDelegate) delegate).updatePalette(holder, paletteItem);
            }
        }
    }

    public SelectableItem getPaletteItem() {
        // Returns the first PaletteItem in list order, or null if there is none.
        for (SelectableItem item : getItems()) {
            if (item instanceof PaletteItem) return item;
        }

        return null;
    }

    // Once more than five custom colors exist, drops the item five places after the inserted one.
    public void insertColorItem(int index, ColorItem colorItem) {
        insertItem(index, colorItem);
        notifyItemInserted(index);
        // Counts custom ColorItems across the whole list after the insertion.
        int countCustomItems = 0;
        for (SelectableItem item : getItems()) {
            if (item instanceof ColorItem) {
                if (((ColorItem)item).isCustom()) countCustomItems++;
            }
        }

        if (countCustomItems > 5) {
            // Example: inserting at 2 when that makes six custom colors removes position 7; the
            // removal goes by position alone, and each list change is notified right after it is
            // made.
            int removeIndex = index + 5;
            removeItem(removeIndex);
            notifyItemRemoved(removeIndex);
        }
    }

    /**
     * Receives an adapter position; the same interface serves both the delegates' tap callback and
     * the outer selection listener.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
