/*
 * Lets the editor adapter set or clear the selected flag on any row item.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.adapter;

public interface SelectableItem {
    void setSelected(boolean isSelected);
}
