/*
 * Base class for login-flow fragments. It inflates the layout named by getLayoutName, then calls
 * initView and after it initData once the view exists.
 */
package com.tellerel.sdk2.ui.login.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellerel.sdk2.utils.CPResourceUtil;

public abstract class BaseFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(CPResourceUtil.getLayoutId(getLayoutName()), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first so that initData can use the views it sets up.
        initView();
        initData();
    }

    /**
     * These abstract methods are package-private, so subclasses must live in this package.
     */
    abstract String getLayoutName();

    abstract void initView();

    abstract void initData();
}
