/*
 * Two named states for the photo editor screen, carrying no data or behaviour.
 */
package com.taltaria.photoprinting.presentation.ui.photo_editor.states;

public enum PhotoEditorActivityState {
    STATE_EDIT_ALL,
    STATE_EDIT_PACKS
}
