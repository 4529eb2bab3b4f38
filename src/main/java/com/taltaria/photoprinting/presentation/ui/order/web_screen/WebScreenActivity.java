/*
 * Displays one URL in a WebView inside the app. onCreate gives the presenter the URL from the
 * launching intent, then either restores the WebView's saved history or asks the presenter to load
 * the page, which comes back through showPage. showPage shows the progress bar and the
 * WebViewClient hides it when a page finishes, so the bar follows each load. Back walks the
 * WebView's history before it closes the screen with a slide animation.
 */
package com.taltaria.photoprinting.presentation.ui.order.web_screen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.taltaria.photoprinting.R;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseActivity;
import com.taltaria.photoprinting.presentation.ui.base.view.BaseWindowActivity;

/**
 * Shows one web page inside the app, e.g. the tracking page of an order; links open in the same
 * view and back steps through the page history first.
 */
public class WebScreenActivity extends BaseWindowActivity<WebScreenPresenter> implements WebScreenView {

    /**
     * Intent key that newIntent writes the URL under and onCreate reads it back from.
     */
    private static final String EXTRA_URL = "com.taltaria.photoprinting.extra_url";

    private WebView webView;
    private ProgressBar progressBar;

    public static Intent newIntent(BaseActivity activity, String url) {
        Intent intent = new Intent(activity, WebScreenActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_screen;
    }

    @Override
    protected void initViews() {
        // Injects this activity from the activity component, which includes the presenter that
        // onCreate uses.
        getComponent().inject(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    @Override
    protected int getBackgroundResId() {
        return R.drawable.bg_blue_toolbar_gradient;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(translateResource(R.string.lbl_web_screen_title));
        progressBar = (ProgressBar) findViewById(R.id.progress_web);
        webView = (WebView) findViewById(R.id.web_view);
        // JavaScript is turned on so that pages built with scripts render.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links load in this WebView instead of going to another app;
        // onPageFinished hides the bar that showPage made visible.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        // The URL is set before any load so that loadPage has it; a missing extra leaves it null,
        // and loadPage then shows nothing.
        getPresenter().setUrl(getIntent().getStringExtra(EXTRA_URL));
        // The page loads from scratch on a fresh start, or when restoreState returns null because
        // the bundle held no WebView state; otherwise the restored history and current page are
        // kept and nothing reloads.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            getPresenter().loadPage();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView's back and forward list into the bundle that onCreate later hands to
        // restoreState.
        webView.saveState(outState);
    }

    @Override
    public void showPage(String url) {
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that arrives before onCreate has bound the view.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
        // The slide-out animation is applied after the activity is told to finish.
        overridePendingTransition(R.anim.left_to_half_right, R.anim.push_left_to_right);
    }
}
