/*
 * Runs the same WebView page, bridge and switch flow as SelectAreaActivity, overriding only the
 * layout, the WebView id, the page item.html and the Node/SwitchItem endpoint.
 */
package com.sydefen.wyip.UI;

import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.R;

/**
 * 项目选择页面：与地区选择相同，换页面与切换接口
 */
public class SwitchItemActivity extends SelectAreaActivity {
    @Override
    protected int layout() {
        return R.layout.activity_switch_item;
    }

    @Override
    protected int webViewId() {
        return R.id.switchItemView;
    }

    @Override
    protected String page() {
        return "item.html";
    }

    @Override
    protected String switchUrl() {
        return GlobalVariable.ApiBaseUrl + "Node/SwitchItem";
    }
}
