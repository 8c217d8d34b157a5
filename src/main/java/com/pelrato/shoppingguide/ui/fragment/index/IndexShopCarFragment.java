/*
 * Shows the cart web page with a top bar holding a title, a refresh button and a reload-home
 * button. inflateContentView stores the title and web views, marks the view as created and calls
 * loadData, which posts message 0 so that the handler loads homeUrl after 100 ms. initViews wires
 * the bar buttons and the web view's clients: page start shows the progress bar and passes the
 * page to PageLoadHelper, page finish hides the bar, sets the title and clears history on the cart
 * addresses. The static clearHistoryOnLoad flag, set by link routing and by the reload-home
 * button, tells handleBackKey whether to step the web view back.
 */
package com.pelrato.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelrato.shoppingguide.util.LogUtil;
import com.pelrato.shoppingguide.util.PackageUtil;
import com.pelrato.shoppingguide.util.PageLoadHelper;

import im.delight.android.webview.AdvancedWebView;

/**
 * Cart tab built on a web view. webView and titleView are static so the static back-key handler
 * can reach them. They hold the views of the most recently inflated instance until
 * onDestroyView() releases them.
 */
public class IndexShopCarFragment extends BaseFragment implements View.OnClickListener, AdvancedWebView.Listener {

    /**
     * Static and rewritable: loadHomeUrl stores a prefixed form back into this field when it lacks
     * a scheme. The value as written already has one and is loaded unchanged.
     */
    private static String homeUrl = "http://h5.m.taobao.com/mlapp/cart.html";

    /**
     * Set true when navigation to the second cart address starts or when reload-home is pressed,
     * and false on other navigations. While it is true, handleBackKey does not consume back and
     * resets the flag to false.
     */
    private static boolean clearHistoryOnLoad = false;
    private static AdvancedWebView webView;
    private static TextView titleView;
    @Bind(R.id.linear_shop_car_top_refresh)
    LinearLayout linearShopCarTopRefresh;
    @Bind(R.id.linear_shop_car_top_load_base)
    LinearLayout linearShopCarTopReload;
    @Bind(R.id.tv_fix)
    TextView tvFix;
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;
    /**
     * Message 0 loads the home page; 1 and any other value are ignored. Because loadData posts
     * with a delay, the page load runs after the current inflateContentView call has returned, not
     * inside it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    loadHomeUrl();
                    break;
                case 1:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Steps back one history entry only when the web view has one; the flag is only logged.
     */
    private static void goBackIfPossible() {
        LogUtil.log("true---->?", "" + String.valueOf(clearHistoryOnLoad));
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    private void loadHomeUrl() {
        if (homeUrl != null && !"".equals(homeUrl)) {
            if (homeUrl.startsWith("http://") || homeUrl.startsWith("https://")) {
                webView.loadUrl(homeUrl);
            } else {
                //h5,m,www开头处理
                if (homeUrl.startsWith("www.") || homeUrl.startsWith("m.") || homeUrl.startsWith("h5.")) {
                    homeUrl = "http://" + homeUrl;
                    webView.loadUrl(homeUrl);
                } else {
                    webView.loadUrl(homeUrl);
                }
            }
        }
    }

    /**
     * Returns true, going back and updating the title, only when the key is back, the web view has
     * history and the flag is false. Any other call returns false and resets the flag: after
     * reload-home, the first back press is not consumed and clears the flag, and the next one can
     * go back.
     */
    public static boolean handleBackKey(int keycode, KeyEvent event) {
        boolean isBack = false;
        if (keycode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !clearHistoryOnLoad) {

            isBack = true;
            goBackIfPossible();
            titleView.setText(webView.getTitle());
        } else {
            // reset the clear flag
            clearHistoryOnLoad = false;
        }
        return isBack;
    }

    /**
     * Maps two known schemes to the app package that handles them; any other scheme gives false.
     */
    private boolean isSchemeAppInstalled(String scheme) {
        if (scheme.equals("tmall"))
            return PackageUtil.isAppInstalled("com.tmall.wireless");
        else if (scheme.equals("taobao"))
            return PackageUtil.isAppInstalled("com.taobao.taobao");
        else
            return false;
    }

    @Override
    protected void loadData() {
        // Resetting viewCreated limits the load to once per view creation, even if loadData is
        // called again while the tab is visible.
        if (visibleToUser && viewCreated) {
            //限定此方法只在不可见转可见，且视图创建后执行一次。
            viewCreated = false;
            LogUtil.log("Title", "" + webView.getTitle());
            handler.sendEmptyMessageDelayed(0, 100);
        }
    }

    @Override
    protected void initViews() {
        //设置监听
        linearShopCarTopRefresh.setOnClickListener(this);
        linearShopCarTopReload.setOnClickListener(this);
        // Registers this fragment as the AdvancedWebView listener; the listener callbacks below do
        // nothing.
        webView.setListener(getActivity(), this);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

                // A finished page whose url contains one of the cart paths clears history, so the
                // cart becomes the bottom of the back stack and handleBackKey cannot go back past
                // it.
                String clearPageUrl = webView.getUrl();
                if (clearPageUrl.contains("http://h5.m.taobao.com/mlapp/cart.html")) {
                    webView.clearHistory();
                } else if (clearPageUrl.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    webView.clearHistory();
                } else if (clearPageUrl.contains("h5.m.taobao.com/mlapp/cart.html")) {
                    webView.clearHistory();
                }

                // Runs for every finished page, whether or not history was cleared.
                progressShopCar.setVisibility(View.GONE);
                titleView.setText(webView.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is shown here and hidden in onPageFinished; onProgressChanged fills it
                // in between.
                progressShopCar.setVisibility(View.VISIBLE);
                PageLoadHelper.handlePageStarted(getActivity(), url, webView, linearShopCarTopReload, tvFix);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //页面跳转前判断，返回true，禁止跳转，返回false，跳转页面

                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    // Recorded before the navigation continues, so a back press during or after
                    // this load is not consumed by handleBackKey.
                    clearHistoryOnLoad = true;
                } else {
                    clearHistoryOnLoad = false;
                }
                LogUtil.log("url---->?", "" + url);
                // Http and https links reload in this same view. Any other url becomes an
                // ACTION_VIEW intent that is started only when isSchemeAppInstalled accepts its
                // scheme. True is returned on every path, so the web view never loads a non-http
                // url itself, and an unknown scheme is simply dropped.
                if (url.startsWith("http:") || url.startsWith("https:")) {

                    view.loadUrl(url);
                    return true;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (isSchemeAppInstalled(intent.getScheme())) {
                        startActivity(intent);
                        return true;
                    } else return true;
                }
            }

        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // The web view reports progress from 0 to 100, which feeds the bar directly.
                progressShopCar.setProgress(progress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Keeps the bar title in step with the page between loads, not only at finish.
                titleView.setText(title);
            }

        });
    }

    /**
     * AdvancedWebView.Listener requires these callbacks; all five are left empty because the
     * WebViewClient set in initViews handles page events.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onDownloadRequested(String url, String userAgent, String contentDisposition, String mimeType, long contentLength, String filename) {

    }

    @Override
    public void onPageFinished(String url) {
    }

    /**
     * This tab has no presenter.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);
        // Assigned before viewCreated and loadData, because loadData logs webView.getTitle() and
        // the handler later loads into webView. Each new inflation overwrites the static
        // references of any earlier instance.
        titleView = rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = rootView.findViewById(R.id.webview_shop_car);
        viewCreated = true;
        loadData();
    }

    @Override
    public void onExternalPageRequest(String url) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Releasing the static references stops the class from holding the destroyed view
        // hierarchy.
        webView = null;
        titleView = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_shop_car_top_load_base://刷新首页，加载http://h5.m.taobao.com/mlapp/cart.html
                // The flag is set before loading, so the next back press is not consumed. Clearing
                // history here and again in onPageFinished on the cart address leaves the home
                // page as the only entry.
                clearHistoryOnLoad = true;
                loadHomeUrl();
                webView.clearHistory();
                break;
            case R.id.linear_shop_car_top_refresh://刷新当前页面
                // Reloads the current page only; history and clearHistoryOnLoad are left as they
                // are.
                webView.reload();
                break;
            default:
                break;
        }
    }


}
