/*
 * Adds a horizontal ProgressBar as a child of the WebView and drives it from the chrome client's
 * progress callbacks. Its own WebViewClient forwards page-finished events to an optional listener.
 */
package com.velmemex.driver.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * WebView with a thin progress bar along its top while a page loads. Links open inside the view.
 * The listener hears when a page has finished loading.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar mProgressBar;
    private WebClientListener mWebClientListener;

    public ProgressWebView(Context context) {
        super(context);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 3 dp converted to pixels; for example, a density of 2.0 gives a 6-pixel bar.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // The AbsoluteLayout params pin the bar at x 0 and y 0 across the full width.
        addView(mProgressBar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));

        // Installing a WebViewClient keeps link navigation inside this view. A later
        // setWebViewClient call would replace this client and stop the listener forwarding.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mWebClientListener != null) {
                    mWebClientListener.onPageFinished(view, url);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar is hidden once progress reaches 100 and shown again when a new load
                // reports less.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public void setWebClientListener(WebClientListener listener) {
        mWebClientListener = listener;
    }

    public interface WebClientListener {
        void onPageFinished(WebView view, String url);
    }
}
