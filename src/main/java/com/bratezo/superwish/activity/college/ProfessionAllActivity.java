/*
 * Shows one web page whose address comes from the ProfessionPaperModel data loaded under the
 * "career" key. onCreate sets up the error view, registers with EventBus and starts the load, then
 * configures the WebView. The completion event takes the first paper's URL and title, and error
 * events pick the network or generic error view. Registration happens once, in loadPaperData, so
 * refreshData only reloads, and onDestroy unregisters.
 */
package com.bratezo.superwish.activity.college;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.model.ProfessionPaperModel;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.model.base.LoadDataErrorEvent;
import com.bratezo.superwish.model.contact.PaperData;
import com.bratezo.superwish.util.NetworkUtil;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.widget.HeadBar;
import com.bratezo.superwish.view.widget.HeadBarActionListener;

import de.greenrobot.event.EventBus;

/**
 * 学校专业的webview
 */
public class ProfessionAllActivity extends BaseActivity {

    private HeadBar headBar;
    private WebView webView;
    public static final int DEFAULT_FLAG = 0;
    public static final String CAREER_KEY = "career";
    private PaperData paperData;
    private String paperTitle;
    private String paperUrl;

    private HeadBarActionListener headBarListener=new ProfessionAllActionListener(this);

    private void loadPaperData(){
        // Registration happens before the load starts, so this activity can receive that load's
        // completion event. This method must run only once per instance.
        EventBus.getDefault().register(this);
        ProfessionPaperModel.getInstance().loadData(CAREER_KEY);
    }

    private String getEventKey() {
        return CAREER_KEY;
    }

    private ViewGroup getContentView() {
        return ((ViewGroup) findViewById(android.R.id.content));
    }

    @Override
    protected void refreshData() {
        // A retry shows the loading state and asks the model again, reusing the existing EventBus
        // registration.
        showErrorView(ErrorType.Loading);
        ProfessionPaperModel.getInstance().loadData(CAREER_KEY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_professionall_activity);
        headBar=(HeadBar)findViewById(R.id.activity_college_professionall_headbar);
        webView=(WebView)findViewById(R.id.activity_college_professionall_webview);

        /**
         * 在第一次获取网络之前添加errorview
         * */
        addErrorView(getContentView(), null);
        //先隐藏错误视图
        hideErrorView();
        //显示加载状态
        showErrorView(ErrorType.Loading);
        //注册事件并加载数据
        loadPaperData();
        headBar.setOnHeadBarClickListener(headBarListener);
        //标题专业大全
        headBar.setTitle(getString(R.string.lookcollege_all_major));
        WebSettings settings=webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        webView.setWebViewClient(new ProfessionWebViewClient(this));
        // Software layer rendering is set for this WebView only.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDestroy() {
        if(webView!=null){
            // The WebView is hidden and destroyed before the activity's own teardown, and EventBus
            // is unregistered last.
            webView.setVisibility(View.GONE);
            webView.destroy();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(LoadDataCompletedEvent event){
        if(event==null||event.getEventKey()==null||!(event.getEventKey().equals(getEventKey()))){
            return;
        }
        hideErrorView();
        paperData = ProfessionPaperModel.getInstance().getData(getEventKey());
        if(paperData != null && paperData.papers != null && !paperData.papers.isEmpty()) {
            // TODO Current only consider the situation where there is only one paper item. If more than one papers items, we should find out which is the propriate one.
            paperUrl = paperData.papers.get(0).paper_url;
            paperTitle = paperData.papers.get(0).paper_title;
            headBar.setTitle(paperTitle);
            // Without a network the URL is not loaded, so the page stays blank while the title
            // still updates.
            if (NetworkUtil.isNetworkAvailable(this)) {
                webView.loadUrl(paperUrl);
            }
        }

        // Missing data or an empty paper list shows the no-data view, replacing the hidden state
        // set above.
        if(paperData == null || paperData.papers == null || paperData.papers.isEmpty()){
            showErrorView(ErrorType.NoData);
        }
    }

    public void onEvent(LoadDataErrorEvent event){
        if(event == null || event.getEventKey() == null || !(event.getEventKey().equals(getEventKey()))){
            return;
        }
        // The application context decides between the no-network view and the generic error view.
        if (!NetworkUtil.isNetworkAvailable(SuperwishApplication.getAppContext())) {
            showErrorView(ErrorType.NetworkNotAvailable);
        } else {
            showErrorView(ErrorType.Error);
        }
    }


}
