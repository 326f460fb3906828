/*
 * Loads a web page into a MyWebView that is built in code rather than inflated from a layout.
 * onCreateView picks the address and returns the view. onDestroyView destroys that view, so each
 * view the fragment creates is torn down with its view lifecycle.
 */
package com.obtarel.mj.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.obtarel.mj.net.Resources;
import com.obtarel.mj.widget.MyWebView;
import com.obtarel.mj.widget.MyWebViewClient;

/**
 * The web store in a web view: the "url" argument, or the store's top page without one.
 */
public class StoreFragment extends Fragment {

    public static final String TAG = StoreFragment.class.getSimpleName();

    private MyWebView webView;

    public static StoreFragment newInstance() {
        return new StoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new MyWebView(requireContext());
        webView.setWebViewClient(new MyWebViewClient());
        // Without arguments, or with arguments lacking "url", the store address from Resources is
        // loaded, so a fragment from newInstance opens the store unless arguments are set on it
        // later.
        String url = getArguments() == null ? null : getArguments().getString("url");
        webView.loadUrl(url != null ? url : Resources.getInstance().getStoreUrl());
        return webView;
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        // Cleared after destroy so the dead view is not held past onDestroyView; the next
        // onCreateView builds a fresh one.
        webView = null;
        super.onDestroyView();
    }
}
