/*
 * Template base for activities. onCreate inflates the layout given by getContentLayout, binds
 * ButterKnife views to it, then calls initView before initData. onDestroy releases the binding.
 */
package com.sydefen.wyip.UI;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder mBind;
    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        // Binding has to follow setContentView, because the views are looked up in the layout just
        // inflated.
        mBind = ButterKnife.bind(this);
        mContext = this;
        initView();
        initData();
    }

    protected  abstract  int getContentLayout();

    public  abstract void initData();
    public  abstract void initView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the binder here drops the view references bound in onCreate.
        mBind.unbind();
    }
}
