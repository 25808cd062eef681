/*
 * Shows a list of photos full screen in a ViewPager, in one of three modes read from the intent:
 * plain viewing, toggling selection, or deleting. Selection changes are made on the Photo objects
 * in photoList, and closing or finishing returns the whole list as the activity result; finishing
 * also posts the selected paths on EventBus. The header and footer bars slide out and back in
 * through animations, and a timer task is scheduled to hide them.
 */
package com.bratezo.superwish.activity.albumphotopicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.AlbumPhotoSelectEvent;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.widget.CustomDialog;
import com.bratezo.superwish.view.widget.InterceptedEventRelativeLayout;
import com.bratezo.superwish.view.widget.albumphotopicker.ImageLoadCallback;
import com.bratezo.superwish.view.widget.albumphotopicker.LocalImageLoader;
import com.bratezo.superwish.view.widget.albumphotopicker.Photo;
import com.bratezo.superwish.view.widget.albumphotopicker.PhotoPickerConfig;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class PhotoBrowserActivity extends FragmentActivity implements View.OnClickListener{

    /**
     * Index of the page on screen; toggleSelection and updatePageIndicator both act on the photo
     * at this index.
     */
    int currentIndex;
	
    ViewPager viewPager;
    PhotoBrowserPagerAdapter pagerAdapter;
    List<Photo> photoList;
	
    //浏览模式：0仅浏览，1选择，2删除
    private int browseMode = 0;
    //已选数量,即已在photolist里确定已选中的数量
    private int selectedCount = 0;
    /**
     * Defaults to the list size when the intent gives no limit.
     */
    private int maxSelectCount = 0;
    private int totalCount = 0;
	
    /**
     * Values of browseMode, matching the browsermode extra; AlbumPhotoWallActivity sends 1.
     */
    static final int MODE_NONE = 0;
	static final int MODE_SELECT = 1;
	static final int MODE_DELETE = 2;

    private InterceptedEventRelativeLayout rootContainer;
    View header;
    View footer;
    boolean barsHidden = false;
    boolean keepBars = false;
    
    private LocalImageLoader imageLoader;
    
    ImageLoadCallback loadCallback = new BitmapSetCallback(this);
   
    //footer bottom Views
    private View footerContainer;
    private View selectionContainer;  
    private TextView pageIndicator;
    private ImageView selectedImage;
    private TextView finishButton;
    private View deleteButton;
    
    //header Views
    private View backButton;
    
    private int checkedIcon;
    private int uncheckedIcon;
   
    private Timer hideTimer;
	boolean timerActive = false;
	
    final String simpleName = getClass().getSimpleName();
    
    /**
     * Counts flags already set on the incoming photos, so selectedCount starts from the caller's
     * selection; a null list counts as zero.
     */
    private int countSelected(){
    	int count = 0;
    	if(photoList!=null){
    		int size = photoList.size();
           for(int i=0;i<size;++i){
              if(photoList.get(i).selected){
            	  ++count;
              }
           }
    	}
    	return count;
    }
    
	/**
	 * Posts the paths of photos still flagged selected under the session event key, then sets the
	 * list as the result before finishing so the caller's onActivityResult receives it.
	 */
	private void confirmSelection() {
		if (photoList != null) {
			// 先广播选择结果，然后关闭Activity
			List<String> photoPaths = new ArrayList<String>();
			int size = photoList.size();
			for (int i = 0; i < size; i++) {
				if (photoList.get(i).selected) {
					photoPaths.add(photoList.get(i).path);
				}
			}
			AlbumPhotoSelectEvent event = AlbumPhotoSelectEvent.build(
					PhotoPickerConfig.eventKey, photoPaths);
			EventBus.getDefault().post(event);
		}
		setResultList();
		finish();
	}
	
	/**
	 * Backing out also returns the list as RESULT_OK, so selection toggles made here are kept by
	 * the caller rather than discarded.
	 */
	private void closeBrowser() {
		setResultList();
		finish();
	}
    
	private void showDeleteDialog() {
		// The confirm action is handled by DeleteConfirmListener, which gets this activity.
		CustomDialog deleteDialog = DialogHelper.showCustomDialogTwoTexts(this,
				getString(R.string.album_photo_picker_delete_photo_confirm), null,
				new DeleteConfirmListener(this));
		deleteDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
		deleteDialog.setCanceledOnTouchOutside(false);
	}
    
	/**
	 * Flips the flag on the photo shown and moves selectedCount by one in the same direction,
	 * keeping the count in step with the flags.
	 */
	private void toggleSelection(){
		Photo photo = photoList.get(currentIndex);
		photo.selected = photo.selected?false:true;
		if(photo.selected){
			++selectedCount;
		}else{
			--selectedCount;
		}
		selectedImage.setImageResource(photo.selected?checkedIcon:uncheckedIcon);
		updateFinishButton();
	}
	
	/**
	 * Page numbers are 1-based: currentIndex 0 in a list of 5 shows 1/5. The check icon is
	 * refreshed only in select mode.
	 */
	final void updatePageIndicator(){
		int totalNum = photoList==null?0:photoList.size();
		String pageNum = (currentIndex+1)+"/" + totalNum;
		pageIndicator.setText(pageNum);
		if (browseMode == MODE_SELECT) {	
			selectedImage
					.setImageResource(photoList.get(currentIndex).selected ? checkedIcon
							: uncheckedIcon);
		}
	}
	
	/**
	 * The limit shown is the maximum minus PhotoPickerConfig.selectedCount, the caller's
	 * preselected photos; a maximum of 9 with 2 preselected counts against 7.
	 */
	private void updateFinishButton(){
		if (browseMode == MODE_SELECT) {
			String finishText=String.format(getString(R.string.album_photo_picker_finish_text_format), 
	    			selectedCount,maxSelectCount-PhotoPickerConfig.selectedCount);
	    	finishButton.setText(finishText);
	    	if(selectedCount==0){
	    		finishButton.setEnabled(false);
	    	}else{
	    		finishButton.setEnabled(true);
	    	}
		}else{
			finishButton.setText(getString(R.string.album_photo_picker_finish_text));
		}
	}
    
	/**
	 * Sends back the same list the intent carried, including any flags changed on this screen.
	 */
	final void setResultList(){
		Intent intent=new Intent();
		intent.putExtra("photolist", (Serializable)photoList);
		setResult(RESULT_OK, intent);
	}
	
	/**
	 * setFillAfter keeps each bar at its slid-out position after the animation ends; the footer
	 * animates only when visible, which onCreate sets only in select mode.
	 */
	final void hideBars(){
		barsHidden=true;
		Animation outAnim;
		outAnim = AnimationUtils.loadAnimation(this, R.anim.photo_browser_actionbar_top_out);
        outAnim.setFillAfter(true);
        outAnim.setAnimationListener(new BrowserAnimationStateListener(this));
        header.startAnimation(outAnim);
        
        if (footer.getVisibility() == View.VISIBLE) {
			outAnim = AnimationUtils.loadAnimation(this,
					R.anim.photo_browser_actionbar_bottom_out);
			outAnim.setFillAfter(true);
			footer.startAnimation(outAnim);
		}
	}
	
	final void showBars(){
		barsHidden=false;
		Animation inAnim;
		inAnim = AnimationUtils.loadAnimation(this, R.anim.photo_browser_actionbar_top_in);
		inAnim.setFillAfter(true);
		inAnim.setAnimationListener(new BrowserAnimationListener(this));
		header.startAnimation(inAnim);
		
        if (footer.getVisibility()==View.VISIBLE) {
			inAnim = AnimationUtils.loadAnimation(this,
					R.anim.photo_browser_actionbar_bottom_in);
			inAnim.setFillAfter(true);
			footer.startAnimation(inAnim);
		}
	}

	/**
	 * Any pending timer is cancelled first, so at most one hide task from here is scheduled,
	 * firing after 500 ms.
	 */
	final void startHideTimer() {
		timerActive = false;
		if (hideTimer != null) {
			hideTimer.cancel();
			hideTimer = null;
		}
		hideTimer = new Timer();
		hideTimer.schedule(new ControlsHideTask(this), 500);
	}

	final void cancelHideTimer() {
		timerActive = false;
		if (hideTimer != null) {
			hideTimer.cancel();
			hideTimer = null;
		}
	}
    
    /**
     * Field initializers run before onCreate, so this listener and touchListener already exist
     * when onCreate attaches them.
     */
    private OnPageChangeListener pageListener = new PhotoBrowserPageListener(this);	
    
    @Override
    public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	
    	Intent intent = getIntent();
        photoList= (List<Photo>)intent.getSerializableExtra("photolist");
        // A null or empty list shows an error toast and finishes without setting a content view.
        if (photoList != null && photoList.size() != 0) {
			browseMode = intent.getIntExtra("browsermode", MODE_NONE);
			maxSelectCount = intent.getIntExtra("maxselectphotonum",photoList.size());
			currentIndex = intent.getIntExtra("photoindex", 0);

			imageLoader = LocalImageLoader.getInstance();

			selectedCount = countSelected();
			totalCount = photoList.size();
			checkedIcon = R.drawable.checkbox_round_orange_check;
			uncheckedIcon = R.drawable.checkbox_round_black_nonhook;

			setContentView(R.layout.activity_photo_browser);
			// The result stays canceled unless setResultList replaces it on close or finish.
			setResult(RESULT_CANCELED);

			footer = footerContainer = findViewById(R.id.footer_container);
			backButton = findViewById(R.id.back_btn);
			pageIndicator = (TextView) findViewById(R.id.page_indicator_text);
			selectionContainer = findViewById(R.id.selectionContainer);
			selectedImage = (ImageView) findViewById(R.id.selectedImage);
			finishButton = (TextView) findViewById(R.id.finish_btn);
			deleteButton = findViewById(R.id.delete_photo_btn);
			header = findViewById(R.id.header_container);
			footer = findViewById(R.id.footer_container);
			rootContainer = (InterceptedEventRelativeLayout) findViewById(R.id.root_container);
			rootContainer.setOnTouchListener(touchListener);
			rootContainer.setInterceptEvent(false);

			backButton.setOnClickListener(this);
			finishButton.setOnClickListener(this);
			deleteButton.setOnClickListener(this);
			selectionContainer.setOnClickListener(this);
			// 如果是浏览模式，需要隐藏两个操作按钮
			if (browseMode == MODE_NONE) {
				selectionContainer.setVisibility(View.GONE);
				deleteButton.setVisibility(View.GONE);
				footerContainer.setVisibility(View.GONE);
			} else if (browseMode == MODE_SELECT) {
				selectionContainer.setVisibility(View.VISIBLE);
				deleteButton.setVisibility(View.GONE);
				footerContainer.setVisibility(View.VISIBLE);
			} else if (browseMode == MODE_DELETE) {
				selectionContainer.setVisibility(View.GONE);
				deleteButton.setVisibility(View.VISIBLE);
				footerContainer.setVisibility(View.GONE);
			}

			viewPager = (ViewPager) this.findViewById(R.id.viewpager);
			// Keeps up to six pages on each side of the current one alive, so nearby photos stay
			// loaded while paging.
			viewPager.setOffscreenPageLimit(6);
			viewPager.setOnPageChangeListener(pageListener);
			
			pagerAdapter = new PhotoBrowserPagerAdapter(this,
					this.getSupportFragmentManager(), photoList);
			viewPager.setAdapter(pagerAdapter);
			// The starting page comes from the photoindex extra, or 0 when it is absent.
			viewPager.setCurrentItem(currentIndex);

			updatePageIndicator();
			updateFinishButton();

		} else {
			ToastHelper.getInstance().showTypedTip(
					this,
					getString(R.string.album_photo_picker_list_data_empty_error),
					ToastType.ERROR);
			finish();
		}
    
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through closeBrowser so the list is returned as the result.
        if(keyCode == KeyEvent.KEYCODE_BACK){
        	closeBrowser();
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	public void onClick(View v) {
				
		switch(v.getId()){
		   case R.id.delete_photo_btn:showDeleteDialog();break;		   
		   case R.id.back_btn:closeBrowser();break;
		   case R.id.finish_btn:confirmSelection();break;	
		   case R.id.selectionContainer:toggleSelection();break;
		   default:break;
		}

	}
	
	View.OnTouchListener touchListener=new PhotoBrowserTouchListener(this);

	
	
}
