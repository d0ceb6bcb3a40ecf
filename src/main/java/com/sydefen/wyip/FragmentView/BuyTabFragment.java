/*
 * Shows a purchase web page in a WebView and bridges it to native payment calls. Each finished
 * load hands the page the token and API base URL through getData. The page calls back through the
 * "buy" object to start a node purchase or payment, return to tab 0, or report that it has
 * rendered. ReturnBuyResultTip sends a payment outcome back through BuyResult. The inflated view
 * is kept and reused, and later entering animations reload the page behind a loading overlay.
 */
package com.sydefen.wyip.FragmentView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sydefen.wyip.Data.Config;
import com.sydefen.wyip.Data.GlobalVariable;
import com.sydefen.wyip.NetworkRequest.PayAndBuyRequest;
import com.sydefen.wyip.R;
import com.sydefen.wyip.Tool.BaseTool;
import com.sydefen.wyip.UIDialogs.XToastUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyTabFragment extends Fragment
{

	private WebView mPayWebView;

	private View view;

	private Context context;

	private ConstraintLayout buy_loading;

	/**
	 * Millisecond timestamps: start is set when a page load begins, and end is set when the page
	 * calls loadFinished.
	 */
	private long start = 0, end = 0;

	/**
	 * Replaced at the start of each startPayRequest and then filled from the page's JSON.
	 */
	public static PayInfo infoClass;

	private boolean isFirst = true;

	public BuyTabFragment ()
	{
	}

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);
	}

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		context = getActivity ();

		//当IP运行时 不允许操作
		if (GlobalVariable.isVPNRunning)
		{
			XToastUtils.ToastMsg ("请关闭代理IP连接后操作", "info", 0);
			GlobalVariable.FRAGMENT_ACTIVITY.SetTabActivity (0);
			return null;
		}

		// The view is inflated only once; later calls return the same view, so the WebView and its
		// loaded page survive.
		if (view == null)
		{
			view = View.inflate (context, R.layout.fragment_tab_buy, null);

			GlobalVariable.BUY_FRAGMENT = this;

			mPayWebView = view.findViewById (R.id.buyWebView);

			buy_loading = view.findViewById (R.id.buy_loading);

			initWebView ();
		}

		return view;
	}

	private void initWebView ()
	{
		mPayWebView.getSettings ().setJavaScriptEnabled (true);
		// Clears the cache so pay.html is fetched fresh when the view is first built.
		mPayWebView.clearCache (true);
		// The page reaches the inner class's methods as buy.startPayRequest, buy.backMainActivity
		// and buy.loadFinished.
		mPayWebView.addJavascriptInterface (new BuyCallbackInterface (), "buy");
		mPayWebView.loadUrl (Config.BUSINESS_H5_URL + "pay.html");
		setWebView ();
	}

	private void setWebView ()
	{
		mPayWebView.setWebViewClient (new WebViewClient ()
		{
			// Pages outside BUSINESS_H5_URL open outside this view, away from the token and the bridge.
			@Override
			public boolean shouldOverrideUrlLoading (WebView view, String url)
			{
				return BaseTool.openOutsidePage (view, url);
			}

			@Override
			public void onPageStarted (WebView view, String url, Bitmap favicon)
			{
				start = new Date ().getTime ();
				super.onPageStarted (view, url, favicon);
			}

			@Override
			public void onPageFinished (WebView view, String url)
			{
				super.onPageFinished (view, url);
				// Runs after every load, including reloads from onCreateAnimation, producing a
				// call like getData({"token":...,"baseUrl":...}).
				JSONObject json = new JSONObject ();

				try
				{
					json.put ("token", GlobalVariable.token);
					json.put ("baseUrl", GlobalVariable.ApiBaseUrl);
					mPayWebView.loadUrl ("javascript:getData(" + json.toString () + ")");
				}
				catch (JSONException e)
				{
					e.printStackTrace ();
				}
			}
		});

		mPayWebView.setWebChromeClient (new WebChromeClient ()
		{
			@Override
			public void onProgressChanged (WebView view, int newProgress)
			{
				super.onProgressChanged (view, newProgress);
			}

			@Override
			public void onReceivedTitle (WebView view, String title)
			{
				super.onReceivedTitle (view, title);
				BaseTool.Load404 (view, title);
			}
		});
	}

	/**
	 * 向H5返回支付状态结果
	 *
	 * @param _result  结果
	 * @param _message 提示信息
	 */
	public void ReturnBuyResultTip (final String _result, final String _message)
	{
		// Posted to the UI thread because loadUrl on a WebView must run there.
		getActivity ().runOnUiThread (new Runnable ()
		{
			@Override
			public void run ()
			{
				JSONObject message = new JSONObject ();

				try
				{
					message.put ("result", _result);
					message.put ("message", _message);
					// For example, ("1", "ok") becomes
					// javascript:BuyResult({"result":"1","message":"ok"}).
					mPayWebView.loadUrl ("javascript:BuyResult(" + message.toString () + ")");
				}
				catch (Exception ignored)
				{
				}
			}
		});
	}

	// WebView 与 H5 交互接口
	private class BuyCallbackInterface
	{

		/**
		 * Called by the page with a JSON string; it reads buyTotalCount, saleTypeNumber,
		 * saleDurationNumber, line_type, itemNumber and payWay, plus priceTotal when payWay is 1
		 * or 2.
		 */
		@JavascriptInterface
		public void startPayRequest (String message)
		{
			GlobalVariable.payType = "buy";

			JsonObject json = (JsonObject) new JsonParser ().parse (message);
			infoClass = new PayInfo ();

			infoClass.deviceCount = json.get ("buyTotalCount").getAsInt ();
			infoClass.saleTypeNumber = json.get ("saleTypeNumber").getAsString ();
			infoClass.saleDurationNumber = json.get ("saleDurationNumber").getAsString ();
			infoClass.operatorType = json.get ("line_type").getAsString ();
			infoClass.itemNumber = json.get ("itemNumber").getAsString ();

			Log.d ("订单详情", "数量：" + infoClass.deviceCount + ",时长编号" + infoClass.saleDurationNumber + ",项目编号" + infoClass.itemNumber);

			String payWay = json.get ("payWay").getAsString ();

			// Only payWay 0 uses the stored order fields; 1 and 2 pass just the total price, and
			// any other value sends no request.
			if (payWay.equals ("0"))
			{
//				直接购买节点
				PayAndBuyRequest.buyNode (infoClass.itemNumber,
						infoClass.saleTypeNumber,
						infoClass.operatorType,
						infoClass.saleDurationNumber,
						infoClass.deviceCount);
			}
			else if (payWay.equals ("1"))
			{
//				支付宝支付
				PayAndBuyRequest.aliPayRequest (json.get ("priceTotal").getAsString ());
			}
			else if (payWay.equals ("2"))
			{
//				微信支付
				PayAndBuyRequest.weChatPayRequest (json.get ("priceTotal").getAsString ());
			}
		}

		@JavascriptInterface
		public void backMainActivity ()
		{
			GlobalVariable.FRAGMENT_ACTIVITY.SetTabActivity (0);
		}

		@JavascriptInterface
		public void loadFinished ()
		{
			// Runs on the WebView's bridge thread, not the UI thread, and keeps the overlay up at
			// least 800 ms from page start; for example, a 300 ms load sleeps 500 ms before the
			// swap.
			end = new Date ().getTime ();

			long time = end - start;

			if (time < 800)
			{
				try
				{
					Thread.sleep (800 - time);
				}
				catch (Exception ignored)
				{
				}
			}

			getActivity ().runOnUiThread (new Runnable ()
			{
				@Override
				public void run ()
				{
					mPayWebView.setVisibility (View.VISIBLE);
					buy_loading.setVisibility (View.GONE);
				}
			});
		}
	}

	/**
	 * This is an inner non-static class, so each instance needs an enclosing BuyTabFragment.
	 */
	public class PayInfo
	{
		public int deviceCount = 0;        //数量
		public String saleDurationNumber = "";    //时长编号
		public String operatorType = "";        //线路类型
		public String itemNumber = "";           //项目编号
		public String saleTypeNumber = "";      //销售类型编号
	}


	@Override
	public Animation onCreateAnimation (int transit, boolean enter, int nextAnim)
	{
		// 非首次进入时显示加载界面并重新加载支付页面
		if (enter && ! isFirst)
		{
			mPayWebView.setVisibility (View.GONE);
			buy_loading.setVisibility (View.VISIBLE);
			mPayWebView.loadUrl (Config.BUSINESS_H5_URL + "pay.html");
		}
		else if (enter)
		{
			isFirst = false;
		}

		return super.onCreateAnimation (transit, enter, nextAnim);
	}
}
