/*
 * Builds a share panel: a grid of share targets inside a host dialog, each target marked enabled
 * or not by asking its registered sign-on handler whether its client is installed. Callers must
 * call setShareData before the panel is used, since it both stores the title, text, link, image
 * and type and fills the grid. The constructor registers the handlers with one shared social
 * service. On a tap, onItemClick writes per-platform content into that service, starts a post or
 * opens a share screen, logs an analytics event by type and closes the dialog given through
 * setParentDialog.
 */
package com.bratezo.superwish.view.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.bratezo.superwish.R;
import com.bratezo.superwish.SuperwishApplication;
import com.bratezo.superwish.bean.SharedPlatInfo;
import com.bratezo.superwish.config.AppConfig;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.util.AppLog;
import com.bratezo.superwish.view.ActivityNavigator;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板，列出各分享平台并发起分享
 */
public class CustomSharedView extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Share types passed to setShareData; they choose the text layout in prepareWeixinShare and
     * getShareMessage and the analytics event in onItemClick. TYPE_INFORMATION_LAST holds the same
     * value as TYPE_INFORMATION, so the two compare equal.
     */
    public static final int TYPE_APP = 0;
    public static final int TYPE_SCHOOL = 1;
    public static final int TYPE_MAJOR = 2;
    public static final int TYPE_INFORMATION = 3;
    public static final int TYPE_INFORMATION_LAST = 3;

    static final String TAG = CustomSharedView.class.getSimpleName();

    /**
     * Set only when the inflating context is an Activity; otherwise it stays null, and null is
     * what the QQ handlers and ActivityNavigator then receive.
     */
    Activity activity;
    /**
     * Null until setParentDialog is called; while null, the close controls and item taps dismiss
     * nothing.
     */
    Dialog parentDialog;

    private GridView gridView;
    private int[] platIcons, platDisabledIcons;
    private String[] platTitles;
    /**
     * One entry per title in R.array.shared_item_title, rebuilt by each loadPlatforms call; grid
     * positions index straight into it in onItemClick.
     */
    List<SharedPlatInfo> platInfos;

    private String shareContent, targetUrl, shareTitle;
    private UMImage shareImage;
    /**
     * sharedPlatCode records which branch of onItemClick ran, 1 to 6 for positions 0 to 5;
     * shareType holds one of the TYPE_ constants.
     */
    @SuppressWarnings("unused")
    private int sharedPlatCode, shareType;

    /**
     * One service instance carries both the handlers registered in initViews and the content set
     * by the prepare methods, so every step here works on the same object.
     */
    private final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");
    /**
     * Passed to every postShare call to receive its outcome; it is built with this view.
     */
    private SnsPostListener postListener = new ShareResultListener(this);

    public CustomSharedView(Context context) {
        super(context);
        initViews();
    }

    public CustomSharedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CustomSharedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Runs from every constructor: inflates the panel into this layout, wires the grid and the
     * three close targets, then registers the sign-on handlers that loadPlatforms later queries
     * through the service config.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_custom_sharedview, this);
        if (getContext() instanceof Activity) {
            activity = (Activity) getContext();
        }
        gridView = (GridView) findViewById(R.id.view_custom_shared_gridview);
        gridView.setOnItemClickListener(this);

        findViewById(R.id.view_custom_shared_container).setOnClickListener(this);
        findViewById(R.id.view_custom_shared_cancle_text).setOnClickListener(this);
        findViewById(R.id.view_custom_shared_cancle_btn).setOnClickListener(this);

        // The same app id and secret back both WeChat handlers; setToCircle(true) turns the second
        // one into the WEIXIN_CIRCLE target rather than the single-chat one.
        SinaSsoHandler sinaSsoHandler = new SinaSsoHandler(getContext());
        socialService.getConfig().setSsoHandler(sinaSsoHandler);
        String appId = AppConfig.WECHAT_APP_ID;
        String appSecrt = AppConfig.WECHAT_APP_SECRET;
        UMWXHandler wxHandler = new UMWXHandler(getContext(), appId, appSecrt);
        wxHandler.addToSocialSDK();

        UMWXHandler wxcircleHandler = new UMWXHandler(getContext(), appId, appSecrt);
        wxcircleHandler.setToCircle(true);
        wxcircleHandler.addToSocialSDK();

        // QQ and QZone share one app id and key from AppConfig.
        String qqAppId = AppConfig.QQ_APP_ID;
        String appKey = AppConfig.SHARE_SECRET;
        UMQQSsoHandler qqSso = new UMQQSsoHandler(activity, qqAppId, appKey);
        qqSso.setTitle(shareTitle);
        qqSso.setTargetUrl(targetUrl);
        qqSso.addToSocialSDK();

        QZoneSsoHandler qzoneHandler = new QZoneSsoHandler(activity, qqAppId, appKey);
        qzoneHandler.setTargetUrl(targetUrl);
        qzoneHandler.addToSocialSDK();
    }

    /**
     * 准备分享时的数据
     * */
    public void setShareData(String title, String desc, String url, UMImage image, int type) {
        shareTitle = title;
        shareContent = desc;
        targetUrl = url;
        shareImage = image;
        shareType = type;
        // The grid is rebuilt on every call, so client availability is checked again each time new
        // share data is set.
        loadPlatforms();
    }

    /**
     * Pairs each title with the normal and grey icon at the same index and asks that index's
     * handler whether its client is installed. The icon arrays have five entries, so the title
     * array must have no more than five, or the icon lookup throws before the try block.
     */
    private void loadPlatforms() {
        platInfos = new ArrayList<SharedPlatInfo>();
        platTitles = getResources().getStringArray(R.array.shared_item_title);
        platIcons = new int[] { R.drawable.shared_btn_weixin_selector, R.drawable.shared_btn_pengyouquan_selector, R.drawable.shared_btn_sina_selector,
                R.drawable.shared_btn_qq_selector, R.drawable.shared_btn_qzone_selector
                };
        // 平台不可用时显示的灰色图标
        platDisabledIcons = new int[] { R.drawable.share_btn_weixin_normal, R.drawable.share_btn_pengyouquan_normal, R.drawable.share_btn_sina_normal,
                R.drawable.share_btn_qq_normal, R.drawable.share_btn_qzone_normal
              };
        for (int index = 0; index < platTitles.length; index++) {
            SharedPlatInfo info = new SharedPlatInfo();
            info.sharedTitle = platTitles[index];
            info.sharedImage = platIcons[index];
            info.disenableImage = platDisabledIcons[index];
            // Any exception from the handler lookup is caught, so the entry is still added with
            // enable left as SharedPlatInfo sets it; the stack trace prints only when
            // AppLog.debugEnabled is on.
            try {
                switch (index) {
                case 0:
                    info.enable = socialService.getConfig().getSsoHandler(10086)
                                    .isClientInstalled();
                    // 不break，继续执行case 1
                case 1:
                    info.enable = socialService.getConfig().getSsoHandler(10085)
                                    .isClientInstalled();
                    break;
                case 2:
                    info.enable = socialService.getConfig().getSsoHandler(5668)
                                    .isClientInstalled();
                    break;
                case 3:
                    info.enable = socialService.getConfig().getSsoHandler(5658)
                                    .isClientInstalled();
                    break;
                case 4:
                    info.enable = socialService.getConfig().getSsoHandler(5657)
                                    .isClientInstalled();
                    break;
                case 5:
                    info.enable = socialService.getConfig().getSsoHandler(10093)
                                    .isClientInstalled();
                    break;
                }
            } catch (Exception e) {
                if (AppLog.debugEnabled) {
                    e.printStackTrace();
                }
            }
            platInfos.add(info);
        }
        // The adapter is built from this view, so platInfos must be filled before this line.
        gridView.setAdapter(new SharedPlatAdapter(this));
        socialService.getConfig().closeToast();
    }

    /**
     * Builds QQ and QZone content from the same fields; the image is attached only when one was
     * supplied, while title, text and link are set on both.
     */
    private void prepareQqShare() {
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setTitle(shareTitle);
        qqShareContent.setShareContent(shareContent);
        if (shareImage != null) {
            qqShareContent.setShareImage(shareImage);
        }
        qqShareContent.setTargetUrl(targetUrl);
        socialService.setShareMedia(qqShareContent);
        QZoneShareContent qzoneShareContent = new QZoneShareContent();
        qzoneShareContent.setTitle(shareTitle);
        qzoneShareContent.setShareContent(shareContent);
        if (shareImage != null) {
            qzoneShareContent.setShareImage(shareImage);
        }
        qzoneShareContent.setTargetUrl(targetUrl);
        socialService.setShareMedia(qzoneShareContent);
    }

    /**
     * 添加微信好友，微信朋友圈的分享对象
     */
    private void prepareWeixinShare() {
        // 微信好友
        WeiXinShareContent wexinContent = new WeiXinShareContent();
        // 分享显示内容和title
        wexinContent.setShareContent(shareContent);
        wexinContent.setTitle(shareTitle);
        // For information shares the friend-chat title becomes the description and the body
        // becomes the fixed wx_share_content string, replacing the two values set just above.
        if (shareType == TYPE_INFORMATION) {
            wexinContent.setShareContent(getContext().getResources().getString(R.string.wx_share_content));
            wexinContent.setTitle(shareContent);
        }
        wexinContent.setTargetUrl(targetUrl);
        if (shareImage != null) {
            wexinContent.setShareMedia(shareImage);
        }
        socialService.setShareMedia(wexinContent);
        // 微信朋友圈分享
        CircleShareContent circleShareContent = new CircleShareContent();

        // School and major shares put "<app name> - <description>" in both body and title, so
        // description Math gives "<app name> - Math" twice; information shares swap in the fixed
        // string as for friend chats; every other type, including TYPE_APP, keeps the description
        // as body and adds the app name only to the title.
        if (shareType == TYPE_SCHOOL || shareType == TYPE_MAJOR) {
            // 设置分享在朋友圈中显示的文字
            circleShareContent.setShareContent(getContext().getResources().getString(R.string.app_name) + " - "
                            + shareContent);
            circleShareContent.setTitle(getContext().getResources().getString(R.string.app_name) + " - " + shareContent);
        } else if (shareType == TYPE_INFORMATION) {
            circleShareContent.setShareContent(getContext().getResources().getString(R.string.wx_share_content));
            circleShareContent.setTitle(shareContent);
        } else {
            // 分享内容，显示在微信朋友圈中的内容
            circleShareContent.setShareContent(shareContent);
            // 分享一个标题，显示在微信朋友圈中的文字
            circleShareContent.setTitle(getContext().getResources().getString(R.string.app_name) + " - " + shareContent);
        }
        if (shareImage != null) {
            // 设置朋友圈分享的图片
            circleShareContent.setShareMedia(shareImage);
        }
        circleShareContent.setTargetUrl(targetUrl);
        socialService.setShareMedia(circleShareContent);
    }

    /**
     * Builds the plain-text message for the SINA target. TYPE_APP reads app name, " - ", the
     * slogan string and the link; any other type reads title, " - ", description and then the link
     * with no separator, so title A and description B give "A - B" followed directly by the URL.
     */
    private WeiboMessage getShareMessage() {
        TextObject textObject = new TextObject();
        if (shareType == TYPE_APP) {
            textObject.text = getContext().getResources().getString(R.string.app_name) + " - "
                            + getContext().getString(R.string.myiflatactivity_share_slogan) + targetUrl;
        } else {
            textObject.text = shareTitle + " - " + shareContent + targetUrl;
        }
        WeiboMessage weiboMsg = new WeiboMessage();
        weiboMsg.mediaObject = textObject;
        return weiboMsg;
    }

    @Override
    public void onClick(View v) {
        // The background container and both cancel controls all close the hosting dialog; clicks
        // from any other id are ignored.
        switch (v.getId()) {
        case R.id.view_custom_shared_container:
        case R.id.view_custom_shared_cancle_text:
        case R.id.view_custom_shared_cancle_btn:
            if (parentDialog != null && parentDialog.isShowing()) {
                parentDialog.dismiss();
            }
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on a disabled target do nothing and leave the dialog open. Both prepare methods run
        // on every enabled tap, whichever target was chosen, so content from the current fields is
        // set before any post.
        if (platInfos.get(position).enable) {
            // 配置微信好友，朋友圈的分享内容
            prepareWeixinShare();
            prepareQqShare();
            switch (position) {
            case 0:
                socialService.postShare(getContext(), SHARE_MEDIA.WEIXIN, postListener);
                sharedPlatCode = 1;
                break;
            case 1:
                socialService.postShare(getContext(), SHARE_MEDIA.WEIXIN_CIRCLE, postListener);
                sharedPlatCode = 2;
                break;
            // This target does not post through the service: the message is stored in GlobalData
            // and ActivityNavigator opens a separate share screen for SINA.
            case 2:
                GlobalData.getInstance().setSharedMessage(getShareMessage());
                ActivityNavigator.openShared(activity, SHARE_MEDIA.SINA);
                sharedPlatCode = 3;
                break;
            case 3:
                socialService.postShare(getContext(), SHARE_MEDIA.QQ, postListener);
                sharedPlatCode = 4;
                break;
            case 4:
                socialService.postShare(getContext(), SHARE_MEDIA.QZONE, postListener);
                sharedPlatCode = 5;
                break;
            case 5:
                ActivityNavigator.openShared(activity, SHARE_MEDIA.RENREN);
                sharedPlatCode = 6;
                break;
            }
            // One analytics event per share type, and an unknown type logs nothing; the event
            // fires here no matter how the share turns out, because no result is checked.
            if (shareType == TYPE_APP) {
                SuperwishApplication.getAnalytics().onEvent("ShareApp");
            } else if (shareType == TYPE_SCHOOL) {
                SuperwishApplication.getAnalytics().onEvent("SchoolShare");
            } else if (shareType == TYPE_MAJOR) {
                SuperwishApplication.getAnalytics().onEvent("MajorShare");
            } else if (shareType == TYPE_INFORMATION) {
                SuperwishApplication.getAnalytics().onEvent("InformationShare");
            }

            // The dialog closes only after the post has been started or the share screen opened.
            if (parentDialog != null && parentDialog.isShowing()) {
                parentDialog.dismiss();
            }
        }
    }

    final void reserve() {
    }
    
    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }
}
