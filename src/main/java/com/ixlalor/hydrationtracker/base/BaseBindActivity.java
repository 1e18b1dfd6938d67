/*
 * Fixes the start-up order: setContentView with getLayoutId, then the ButterKnife binding, then
 * initView, so initView can use the bound views. onDestroy unbinds before the activity goes away.
 */
package com.ixlalor.hydrationtracker.base;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen whose layout comes from getLayoutId() and whose views ButterKnife binds before
 * initView() runs.
 */
public abstract class BaseBindActivity extends BaseActivity {
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
