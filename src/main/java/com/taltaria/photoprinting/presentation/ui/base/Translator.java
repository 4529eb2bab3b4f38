package com.taltaria.photoprinting.presentation.ui.base;

/**
 * Gives the translated text of a string resource.
 */
public interface Translator {
    /**
     * Takes a string resource id and gives its text in the app's current translation.
     */
    String translateResource(int resourceId);
}
