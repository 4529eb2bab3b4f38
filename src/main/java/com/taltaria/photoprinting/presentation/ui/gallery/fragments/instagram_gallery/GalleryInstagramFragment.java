/*
 * Shows the Instagram part of the photo gallery. It has three states: a three-column photo grid, a
 * placeholder with a login button when no access token is stored, and a WebView that runs the
 * authorization page. The fragment is the passive view. Login clicks, photo taps and load-more
 * events go to GalleryInstagramPresenter, which calls back through GalleryInstagramView to switch
 * between the three states. Loaded albums and selection state are kept by the host activity
 * through GalleryFragmentListener, so a later loadImages can show them without fetching again.
 */
package com.taltaria.photoprinting.presentation.ui.gallery.fragments.instagram_gallery;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.data.local.enums.ImageSourceType;
import com.taltaria.photoprinting.presentation.model.PhotoFile;
import com.taltaria.photoprinting.presentation.model.TranslationBundle;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseFragment;
import com.taltaria.photoprinting.presentation.ui.gallery.GalleryActivity;
import com.taltaria.photoprinting.presentation.ui.gallery.adapters.PhotoAdapter;
import com.taltaria.photoprinting.presentation.ui.gallery.fragments.GalleryFragmentListener;

import java.util.List;

public class GalleryInstagramFragment extends BaseFragment<GalleryInstagramPresenter> implements GalleryActivity.FragmentCallback,
        PhotoAdapter.OnPhotoListener, GalleryInstagramView {

    public static final String TAG = "GalleryInstagramFragment";

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.recycler_gallery)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_placeholder)
    LinearLayout mLayoutPlaceholder;
    @BindView(R.id.text_access_description)
    AppCompatTextView mTextAccessDescription;
    @BindView(R.id.text_button_login)
    AppCompatTextView mTextButtonLogin;

    private GalleryFragmentListener mListener;
    private PhotoAdapter mAdapter;
    /**
     * True while the progress indicator is shown, and read back by isBusy.
     */
    private boolean mLoading;

    public static BaseFragment newInstance() {
        return new GalleryInstagramFragment();
    }

    @Override
    protected void initViews() {
        // Injects this fragment's dependencies, including the presenter returned by
        // getPresenter(), through the component.
        getComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement GalleryFragmentListener. A failed cast is rethrown with
        // a message that names the offending context.
        try {
            mListener = (GalleryFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement GalleryFragmentListener");
        }
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Labels come from the host's translation lookup, not straight from string resources.
        mTextButtonLogin.setText(mListener.translateResource(R.string.lbl_gallery_btn_login_instagram));
        mTextAccessDescription.setText(mListener.translateResource(R.string.lbl_gallery_access_instagram_description));
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new PhotoAdapter(getContext(), this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.attachScrollListener(mRecyclerView);
        // The adapter is built before loading starts, because the presenter calls updateAdapter at
        // once when the host already holds images.
        getPresenter().loadImages();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gallery_instagram;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // The flag is recorded before delegating, so isBusy always matches the latest show or hide
        // request.
        mLoading = visible;
        super.setProgressVisible(visible);
    }

    @Override
    public List<TranslationBundle> getImages() {
        // Returns null when no host is attached. The presenter treats null like an empty list.
        return mListener != null ? mListener.getItems(ImageSourceType.INSTAGRAM) : null;
    }

    @Override
    public void saveImages(List<TranslationBundle> images) {
        // A save follows each received page, so the adapter's loading state is cleared here.
        mAdapter.setLoading(false);
        if (mListener != null) {
            mListener.setAlbums(images, ImageSourceType.INSTAGRAM);
        }
    }

    @Override
    public void updateAdapter(List<PhotoFile> entries) {
        mAdapter.setPhotos(entries);
    }

    @Override
    public void hidePlaceholder() {
        mLayoutPlaceholder.setVisibility(View.GONE);
    }

    @Override
    public void showPlaceholder() {
        mLayoutPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAuthPage(String authUrl) {
        // The progress indicator stays up until AuthRedirectClient sees a finished page without a
        // code, or until the presenter hides it after exchanging the code.
        setProgressVisible(true);
        mRecyclerView.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.loadUrl(authUrl);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new AuthRedirectClient());
    }

    @Override
    public void showRecyclerView() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
    }

    @Override
    public void setImageSelected(int index, int position, boolean selected) {
        if (mListener != null) {
            mListener.setPhotoChecked(ImageSourceType.INSTAGRAM, index, position, selected);
        }
    }

    @Override
    public void updateSelection(boolean notify, int index, int position) {
        if (mAdapter != null) {
            // Redraws only the cell at the given position.
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void reloadPhotos() {
        // Refreshes the grid from the host's stored bundles without a network request.
        getPresenter().reloadImages();
    }

    @Override
    public boolean isBusy() {
        return mLoading;
    }

    @Override
    public void onPhotoClick(int position, PhotoFile photo) {
        // The presenter works out the inverted selection state and reports it back through
        // setImageSelected.
        getPresenter().onItemSelected(position);
    }

    @Override
    public void onLoadMore() {
        // Asks the presenter for the next page. It fetches only while the last response carried a
        // paging token.
        getPresenter().onRetry();
    }

    @OnClick(R.id.button_login)
    void onLoginButtonClick() {
        getPresenter().onLoginClick();
    }

    /**
     * Watches each page the authorization WebView finishes loading and looks for the redirect that
     * carries the code.
     */
    private class AuthRedirectClient extends WebViewClient {

        // The redirect carrying the authorization code is handled only once
        boolean mCodeHandled = false;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // For example, a finished URL ending in "?code=abc123" passes "abc123" to the
            // presenter once. A page without "code=", such as the login form, hides the progress
            // indicator so the user can interact with it.
            if (url.contains("code=") && !mCodeHandled) {
                // The authorization code is the value of the "code" query parameter in the redirect URL
                String acode = Uri.parse(url).getQueryParameter("code");
                mCodeHandled  = true;
                getPresenter().onAuthCodeReceived(acode);
            }
            else {
                setProgressVisible(false);
            }
        }
    }
}
