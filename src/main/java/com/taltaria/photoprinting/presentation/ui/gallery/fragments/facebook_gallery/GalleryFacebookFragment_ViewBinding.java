/*
 * Butter Knife binding for GalleryFacebookFragment. The constructor finds each annotated view by
 * id in the inflated source, casts it into the fragment's field, and attaches click listeners that
 * call onAlbumsButtonClick and onLoginButtonClick. The two clicked views are kept so unbind can
 * remove their listeners. unbind may run once; it clears every field and listener, so the fragment
 * stops referencing the view hierarchy.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.facebook_gallery;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.taltaria.photoprinting.R;

public class GalleryFacebookFragment_ViewBinding implements Unbinder {
    private GalleryFacebookFragment target;

    private View txtAlbumsView;
    private View buttonLoginView;

    public GalleryFacebookFragment_ViewBinding(final GalleryFacebookFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_gallery, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'mLoginButton'", LoginButton.class);
        // txt_albums is both a field and a click target, so it is found once and then cast
        // separately.
        View view = Utils.findRequiredView(source, R.id.txt_albums, "field 'mTxtAlbums' and method 'onAlbumsButtonClick'");
        target.mTxtAlbums = Utils.castView(view, R.id.txt_albums, "field 'mTxtAlbums'", AppCompatTextView.class);
        txtAlbumsView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap does not run the handler
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAlbumsButtonClick();
            }
        });
        target.mLayoutPlaceholder = Utils.findRequiredViewAsType(source, R.id.layout_placeholder, "field 'mLayoutPlaceholder'", LinearLayout.class);
        target.mTextAccessDescription = Utils.findRequiredViewAsType(source, R.id.text_access_description, "field 'mTextAccessDescription'", AppCompatTextView.class);
        target.mTextButtonLogin = Utils.findRequiredViewAsType(source, R.id.text_button_login, "field 'mTextButtonLogin'", AppCompatTextView.class);
        // button_login has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.button_login, "method 'onLoginButtonClick'");
        buttonLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        GalleryFacebookFragment target = this.target;
        if (target == null) {
            // A second unbind fails here, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mLayoutContent = null;
            target.mRecyclerView = null;
            target.mLoginButton = null;
            target.mTxtAlbums = null;
            target.mLayoutPlaceholder = null;
            target.mTextAccessDescription = null;
            target.mTextButtonLogin = null;

            txtAlbumsView.setOnClickListener(null);
            txtAlbumsView = null;
            buttonLoginView.setOnClickListener(null);
            buttonLoginView = null;
        }
    }
}
