/*
 * Holds one process-wide, mutable set of values that callers pass to each other through
 * getInstance(). These include the selected post, comment and reply; the bitmap, Weibo message,
 * post and SHARE_MEDIA chosen for sharing; a photo list with position and title; pending profile
 * edits; and several boolean flags. Every member is a plain getter or setter with no checks or
 * synchronization. A value therefore stays until some caller overwrites it, and readers see
 * whatever the last writer stored.
 */
package com.bratezo.superwish.model;

import android.graphics.Bitmap;

import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostCommentInfo;
import com.bratezo.superwish.model.contact.PostReplyInfo;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class GlobalData {

    /**
     * Created eagerly when the class is initialized and assigned nowhere else, so every
     * getInstance() call returns this same object for the life of the process.
     */
    private static GlobalData sInstance = new GlobalData();
    /**
     * Explicitly false, which matches the Java default the other booleans here get implicitly.
     */
    private boolean backToMainActivity = false;
    private int currentSelectType;
    private int fromFlag;
    /**
     * The three selected fields are independent: setting a post does not clear a previously stored
     * comment or reply, so callers must set or null each one they rely on.
     */
    private Post selectedPost;
    private PostCommentInfo selectedCommentInfo;
    private PostReplyInfo selectedReplyInfo;
    /**
     * A Bitmap kept here stays reachable until it is replaced or set to null.
     */
    private Bitmap sharedBitmap;
    private WeiboMessage sharedMessage;
    private Post sharedPost;
    private SHARE_MEDIA sharedType;
    private boolean showInput;
    /**
     * Stored by reference in setPhotoList, so later changes the caller makes to its list are
     * visible through getPhotoList.
     */
    private List<String> photoList;
    /**
     * Index into photoList that nothing here checks against the list size, so callers must keep it
     * within range.
     */
    private int photoPosition;
    private String modifyNikeName;
    private String modifySchool;
    private String photoTitle;
    private String imageUrl;
    private String vid;
    private boolean showRelativeFragment;
    private String registerPhoneNumber;
    /**
     * Both non-Wi-Fi flags start false and change only through their setters, so once set to true
     * each stays true until a caller sets it back.
     */
    private boolean isShowedNonWifiTip;
    private boolean isShowedNonWifiTipForDownload;
    /**
     * Plain stored count that nothing here computes or decrements.
     */
    private int gaoKaoLeftDays;
    private boolean showMyIflatFragment = false;
    /**
     * 选择的省份
     */
    private String selectedProvince;
    private GlobalData() {
    }

    /**
     * Returns the eagerly created instance without locking; class initialization publishes the
     * object itself, but later reads and writes of its fields are not guarded.
     */
    public static GlobalData getInstance() {
        return sInstance;
    }

    public int getCurrentSelectType() {
        return currentSelectType;
    }

    public void setCurrentSelectType(int currentSelectType) {
        this.currentSelectType = currentSelectType;
    }
    public int getFromFlag() {
        return fromFlag;
    }

    public void setFromFlag(int fromFlag) {
        this.fromFlag = fromFlag;
    }

    public int getGaoKaoLeftDays() {
        return gaoKaoLeftDays;
    }

    public void setGaoKaoLeftDays(int gaokaoLeftDays) {
        this.gaoKaoLeftDays = gaokaoLeftDays;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getModifyNikeName() {
        return modifyNikeName;
    }

    public void setModifyNikeName(String modifyNikeName) {
        this.modifyNikeName = modifyNikeName;
    }

    public String getModifySchool() {
        return modifySchool;
    }

    public void setModifySchool(String modifySchool) {
        this.modifySchool = modifySchool;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public int getPhotoPosition() {
        return photoPosition;
    }

    /**
     * The parameter name differs from the field, but the value is stored unchanged.
     */
    public void setPhotoPosition(int position) {
        this.photoPosition = position;
    }
    public String getPhotoTitle() {
        return photoTitle;
    }

    public void setPhotoTitle(String title) {
        this.photoTitle = title;
    }

    public String getRegisterPhoneNumber() {
        return registerPhoneNumber;
    }

    public void setRegisterPhoneNumber(String registerPhoneNumber) {
        this.registerPhoneNumber = registerPhoneNumber;
    }

    public PostCommentInfo getSelectedCommentInfo() {
        return selectedCommentInfo;
    }

    public void setSelectedCommentInfo(PostCommentInfo selectedCommentInfo) {
        this.selectedCommentInfo = selectedCommentInfo;
    }

    public Post getSelectedPost() {
        return selectedPost;
    }

    public void setSelectedPost(Post selectedPost) {
        this.selectedPost = selectedPost;
    }

    public String getSelectedProvince() {
        return selectedProvince;
    }

    public void setSelectedProvince(String selectedProvince) {
        this.selectedProvince = selectedProvince;
    }

    public PostReplyInfo getSelectedReplyInfo() {
        return selectedReplyInfo;
    }

    public void setSelectedReplyInfo(PostReplyInfo selectedReplyInfo) {
        this.selectedReplyInfo = selectedReplyInfo;
    }

    public Bitmap getSharedBitmap() {
        return sharedBitmap;
    }

    public void setSharedBitmap(Bitmap sharedBitmap) {
        this.sharedBitmap = sharedBitmap;
    }

    public WeiboMessage getSharedMessage() {
        return sharedMessage;
    }

    public void setSharedMessage(WeiboMessage sharedMessage) {
        this.sharedMessage = sharedMessage;
    }

    public SHARE_MEDIA getSharedType() {
        return sharedType;
    }

    public void setSharedType(SHARE_MEDIA sharedType) {
        this.sharedType = sharedType;
    }

    public boolean isShowInput() {
        return showInput;
    }

    public void setShowInput(boolean isShowInput) {
        this.showInput = isShowInput;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public boolean isShowRelativeFragment() {
        return showRelativeFragment;
    }

    public void setShowRelativeFragment(boolean showRelativeFragment) {
        this.showRelativeFragment = showRelativeFragment;
    }

    public boolean isShowedNonWifiTip() {
        return isShowedNonWifiTip;
    }

    public void setShowedNonWifiTip(boolean isShowedNonWifiTip) {
        this.isShowedNonWifiTip = isShowedNonWifiTip;
    }

    public boolean isShowedNonWifiTipForDownload() {
        return isShowedNonWifiTipForDownload;
    }

    public void setShowedNonWifiTipForDownload(boolean isShowedNonWifiTipForDownload) {
        this.isShowedNonWifiTipForDownload = isShowedNonWifiTipForDownload;
    }

    public boolean isBackToMainActivity() {
        return backToMainActivity;
    }

    public void setBackToMainActivity(boolean backToMainActivity) {
        this.backToMainActivity = backToMainActivity;
    }

    public boolean isShowMyIflatFragment() {
        return showMyIflatFragment;
    }

    public void setShowMyIflatFragment(boolean showMyIflatFragment) {
        this.showMyIflatFragment = showMyIflatFragment;
    }
}
