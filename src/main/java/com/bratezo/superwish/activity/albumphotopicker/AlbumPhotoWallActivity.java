/*
 * Lets the user pick photos from one album in a grid, keeping a selection that survives moves
 * between albums in the static fields of PhotoPickerConfig. onCreate either starts a fresh session
 * from the caller's extras or, when reached from the album list, keeps the current one. Photos
 * come from the intent or from a background AlbumLoadThread whose completion arrives as a
 * LoadDataCompletedEvent. Previewing goes to PhotoBrowserActivity and returns through
 * onActivityResult, while finishing posts the chosen paths on EventBus under
 * PhotoPickerConfig.eventKey.
 */
package com.bratezo.superwish.activity.albumphotopicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.bean.AlbumPhotoSelectEvent;
import com.bratezo.superwish.model.base.LoadDataCompletedEvent;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;
import com.bratezo.superwish.view.error.DefaultErrorView;
import com.bratezo.superwish.view.error.ErrorType;
import com.bratezo.superwish.view.widget.albumphotopicker.AlbumLoader;
import com.bratezo.superwish.view.widget.albumphotopicker.ImageLoadCallback;
import com.bratezo.superwish.view.widget.albumphotopicker.LocalImageLoader;
import com.bratezo.superwish.view.widget.albumphotopicker.Photo;
import com.bratezo.superwish.view.widget.albumphotopicker.PhotoPickerConfig;
import com.bratezo.superwish.view.widget.albumphotopicker.PhotoWallAdapter;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AlbumPhotoWallActivity extends BaseActivity 
	implements View.OnClickListener,AbsListView.OnScrollListener{
	
   
	/**
	 * The same list object is given to the adapter in onCreate, so filling it in place is what the
	 * grid shows once notified.
	 */
	List<Photo> photoList;
	PhotoWallAdapter adapter;
	AlbumLoader albumManager;
	
	/**
	 * Equals -1, the platform's RESULT_OK value, which PhotoBrowserActivity sets when it returns
	 * its list.
	 */
	public static final int RESULT_CONFIRMED = -1;
	
	//打开预览界面的请求码
	public static final int REQUEST_PREVIEW = 1;

	private GridView gridView;
	private TextView previewButton;	
	private TextView finishButton;
	private TextView backButton;
	private TextView navigateAlbumsButton;
	
	/**
	 * Latest scroll state and visible range, kept so that when scrolling stops
	 * onScrollStateChanged can load the range onScroll saw last.
	 */
	private int scrollState;
	private int firstVisible;
	private int visibleCount;
	private boolean firstScrollFlag = true;
	
	/**
	 * isEmpty blocks the albums button and turns a completed load into the no-data view; loading
	 * makes onClick ignore every button except back.
	 */
	boolean isEmpty = false;
	boolean loading = false;
	
	private boolean jumpFromInternal;
	
	Handler handler = new AlbumPhotoWallHandler(this);

	private LocalImageLoader photoLoader;
	ImageLoadCallback loadCallback = new FadeInImageCallback(AlbumPhotoWallActivity.this);

	
    /**
     * maxNum is the count still allowed in this session: with a maximum of 9 and 2 photos
     * preselected by the caller, refreshAdapter passes 7. Preview and finish are disabled while
     * the count is zero.
     */
    void updateFinishText(int currentNum,int maxNum){
    	String finishText=String.format(getString(R.string.album_photo_picker_finish_text_format), 
    			currentNum,maxNum);
    	finishButton.setText(finishText);
    	if(currentNum>0){
    		previewButton.setEnabled(true);
    		finishButton.setEnabled(true);
    	}else{
    		previewButton.setEnabled(false);
    		finishButton.setEnabled(false);
    	}
    }
		
	private void handleIntent(Intent intent){
	}
	
	
	/**
	 * Walks positions firstItem to firstItem+visibleCount-1, preferring the thumbnail path over
	 * the full path. Each cell's ImageView is found by a tag equal to that path, so a position
	 * with no matching view is skipped. A cached bitmap is shown cropped at once; otherwise the
	 * placeholder is shown centered while the loader fetches the image asynchronously and reports
	 * to loadCallback.
	 */
	private void loadVisibleThumbnails(int firstItem,int visibleCount){
		for(int index = firstItem; index < firstItem + visibleCount; ++index){
			Photo photoInfo = (Photo)adapter.getItem(index);
			String photoPath=null;
			if(!TextUtils.isEmpty(photoInfo.thumbnailPath))
				photoPath = photoInfo.thumbnailPath;
			else
				photoPath = photoInfo.path;
			
	        ImageView iv = (ImageView)gridView.findViewWithTag(photoPath);
	        if(iv!=null){
	        	Bitmap bm = photoLoader.getBitmap(photoPath);
	        	if(bm!=null){
	        	 iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
	        	 iv.setImageBitmap(bm);
	        	}else{
	           	 iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
	        	 iv.setImageResource(R.drawable.pic_default_item);
	        	 photoLoader.display(iv,photoPath,loadCallback);
	        	}
	        }
		}
	}

	/**
	 * Setting loading first makes onClick ignore taps other than back while the photos load; the
	 * thread receives this activity.
	 */
	private void startLoading() {
		loading = true;
    	showErrorView(ErrorType.Loading);
		//在独立线程中加载照片
		new AlbumLoadThread(this).start();	
	}
	
	private void initViews() {
		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new NoOpItemClickListener(this));
		gridView.setOnScrollListener(this);

		previewButton = (TextView) findViewById(R.id.preview_photo_btn);
		finishButton = (TextView) findViewById(R.id.finish_btn);
		backButton = (TextView) findViewById(R.id.back_btn);
		navigateAlbumsButton = (TextView)findViewById(R.id.navigate_to_albums_btn);
		
		previewButton.setOnClickListener(this);
		finishButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		navigateAlbumsButton.setOnClickListener(this);
		
    	// errorView comes from BaseActivity; the empty-data text set here is what the no-data view
    	// shows after an empty load.
    	errorView=(DefaultErrorView)findViewById(R.id.error_view);
    	errorView.setEmptyDataResId(R.string.album_photo_picker_data_empty);
	}
	
	
	/**
	 * The adapter redraws its cells from photoList, then the button text is recomputed from the
	 * global selection counters.
	 */
	private void refreshAdapter(){
		adapter.notifyDataSetChanged();//刷新，调用getView
		updateFinishText(PhotoPickerConfig.currentIndex,
				PhotoPickerConfig.maxSelectNum - PhotoPickerConfig.selectedCount);
	}
	
	//将全局已选图片的状态同步到当前照片列表中
	private void syncSelectionState() {
		// Membership uses the global list's contains check; every photo is reset, so one dropped
		// from the global selection loses its flag here.
		for (Photo photo : photoList) {
			if (PhotoPickerConfig.selectedPhotos.contains(photo)) {
				photo.selected = true;
			} else {
				photo.selected = false;
			}
		}
	}
	
	private void closeActivity() {
		finish();
	}

	/**
	 * getSelectedPhotos merges this grid's picks with those kept from other albums, so the event
	 * carries the whole session's paths.
	 */
	private void confirmSelection() {
		// 先广播选择结果，然后关闭Activity

		List<String> photoPaths = new ArrayList<String>();
		for (Photo photo : getSelectedPhotos()) {
			photoPaths.add(photo.path);
		}
		AlbumPhotoSelectEvent event = AlbumPhotoSelectEvent.build(
				PhotoPickerConfig.eventKey, photoPaths);
		EventBus.getDefault().post(event);

		finish();
	}
	
	/**
	 * The browser gets only the selected photos, in mode 1 with the session maximum, and its
	 * answer arrives in onActivityResult under REQUEST_PREVIEW.
	 */
	private void openPreview(){
		List<Photo> selectPhotos = getSelectedPhotos();
		if(selectPhotos.size() == 0){
			ToastHelper.getInstance().showTypedTip(
					this,getString(R.string.album_photo_picker_list_data_empty_error),
					ToastType.ERROR);
			return;
		}
		Intent intent = new Intent(this,PhotoBrowserActivity.class);
		intent.putExtra("photolist", (Serializable) selectPhotos);
		//1为选择模式
		intent.putExtra("browsermode", 1);
		intent.putExtra("maxselectphotonum",PhotoPickerConfig.maxSelectNum);
		startActivityForResult(intent, REQUEST_PREVIEW);
	}
	
	/**
	 * The selection is stored globally before this screen finishes, because the wall opened next
	 * from the album list keeps session state instead of rebuilding it.
	 */
	private void openAlbums(){
		saveSelection();
		
		//更新当前已选计数，方便照片墙初始显示
		PhotoPickerConfig.currentIndex = PhotoPickerConfig.selectedPhotos.size();
		
		Intent intent = new Intent(this,AlbumListActivity.class);
		startActivity(intent);
		
		finish();
	}
	
	//把照片墙中的已选择的保存到全局缓存
	private void saveSelection() {
		// getSelectedPhotos also reads PhotoPickerConfig.selectedPhotos, so the merged list must
		// be built before the clear below; the reverse order would drop picks from other albums.
		List<Photo> selectedPhotos = getSelectedPhotos();
		PhotoPickerConfig.selectedPhotos.clear();
		for(Photo photo: selectedPhotos){
			PhotoPickerConfig.selectedPhotos.add(photo);
		}
	}
		
	 @Override
     protected void onCreate(Bundle savedInstanceState){
		 super.onCreate(savedInstanceState);
		//注册Event事件
		EventBus.getDefault().register(this);
		albumManager = AlbumLoader.getInstance();
		albumManager.init(getApplicationContext());
				
		photoLoader = LocalImageLoader.getInstance();	
		photoList = new ArrayList<Photo>();		
		adapter = new PhotoWallAdapter(this, photoList,handler);	
		
        setContentView(R.layout.activity_album_photo_wall);
        initViews();
		
		Intent intent = getIntent();
	   if(intent!=null){
			handleIntent(getIntent());
			
			// True when reached from the album list, in which case PhotoPickerConfig already holds
			// this session's maximum, event key and selection.
			jumpFromInternal = intent.getBooleanExtra("jumpfrominternal", false);	
						
		    //从相册列表内部跳转到照片墙时，无需再对PhotoPickerConfig字段进行赋值
			if(!jumpFromInternal){
			   // A fresh session clears the counters and global selection, defaults the maximum to
			   // 9, and only counts the caller's preselected photos without adding them to
			   // selectedPhotos. Example: a maximum of 9 with 10 preselected warns and closes
			   // before the adapter is configured.
			   PhotoPickerConfig.selectedCount=0;
		       PhotoPickerConfig.currentIndex=0;
		       PhotoPickerConfig.selectedPhotos.clear();
		       
			   PhotoPickerConfig.maxSelectNum = intent.getIntExtra("maxselectphotonum",
			   		9);		
			   PhotoPickerConfig.eventKey = intent.getStringExtra("eventkey");
			
			   @SuppressWarnings("unchecked")
			   List<Photo> selectedPhotos=(List<Photo>) intent
					.getSerializableExtra("photoselectlist");
			   if(selectedPhotos!=null){
				 PhotoPickerConfig.selectedCount=selectedPhotos.size();
				 if(PhotoPickerConfig.maxSelectNum<PhotoPickerConfig.selectedCount){
					ToastHelper.getInstance().showTypedTip(this,
							getString(R.string.album_photo_picker_select_list_num_exceed_max_select_num),
							ToastType.ATTENTION);
					finish();
					return;
				 }
			   }
			}
			// The adapter's limit is what remains after the caller's preselected photos, and its
			// starting count is currentIndex, the number already picked in this session.
			adapter.setMaxSelectCount(PhotoPickerConfig.maxSelectNum - 
					PhotoPickerConfig.selectedCount);
			adapter.setSelectedCount(PhotoPickerConfig.currentIndex);
			
			@SuppressWarnings("unchecked")
			List<Photo> photos = (List<Photo>) intent.getSerializableExtra("photolist");
			// No list in the intent means the album's photos are loaded in the background; a list
			// from the album list is used directly and its flags are synced from the global
			// selection.
			if(photos == null){
			   startLoading();	
			}else{
			    photoList.addAll(photos);
				syncSelectionState();
				adapter.refreshSelection();
			}
			// Runs even while loading, so the finish text and disabled buttons reflect the
			// session's counts at once.
			refreshAdapter();
		}	
	}
	 
	 @Override
	 protected void onDestroy() {
	 	EventBus.getDefault().unregister(this);
	 	super.onDestroy();
	 }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closeActivity();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
	   releaseLoader();
	}
	
  
	   @Override
	   public void onClick(View v){
		  //加载照片期间只响应返回按钮
		  if(loading && v.getId()!=R.id.back_btn)
			  return;
		  
		  switch (v.getId()) {
		  case R.id.preview_photo_btn:openPreview();break;
		  case R.id.finish_btn:confirmSelection();break;
		  case R.id.back_btn:closeActivity();break;
		  case R.id.navigate_to_albums_btn:{
			  // The break after the if runs either way; with isEmpty true the tap does nothing.
			  if(!isEmpty)	  
				  openAlbums();break;
		  }  		  
		  default:break;
		  }
	   }
		
	   /**
	    * EventBus delivers events to this method by its name. Events whose key differs from
	    * getLogTag, the simple class name, are ignored; on a match the loading view is hidden,
	    * then either the no-data view is shown or the photos get their selection flags and the
	    * grid is redrawn.
	    */
	   public void onEvent(LoadDataCompletedEvent event) {
		   if (event != null && getLogTag().equals(event.getEventKey())) {
			   hideErrorView();
			   if(isEmpty)
				   showErrorView(ErrorType.NoData);
			   else{
				   syncSelectionState();
				   adapter.refreshSelection();
				   refreshAdapter();
			   }
		   }
	   }
	
	@Override
	public void onScroll(AbsListView view,int firstVisibleItem,
			int visibleItemCount,int totalItemCount){
		//首次出现可见项时加载可见图片
		if(firstScrollFlag&&visibleItemCount>0){
			loadVisibleThumbnails(firstVisibleItem,visibleItemCount);	
			firstScrollFlag=false;
		}
		//手指拖动滚动时加载新出现的图片
		if(scrollState==SCROLL_STATE_TOUCH_SCROLL&&
				firstVisibleItem!=firstVisible&&visibleItemCount>0){
			loadVisibleThumbnails(firstVisibleItem,visibleItemCount);			
		}
		firstVisible = firstVisibleItem;
		visibleCount = visibleItemCount;	
	}

	@Override
	public void onScrollStateChanged(AbsListView view,int scrollState){
		this.scrollState = scrollState;
		// Fling scrolling loads nothing in onScroll, so the range is filled in once the grid comes
		// to rest.
		if(scrollState==SCROLL_STATE_IDLE)
			loadVisibleThumbnails(firstVisible,visibleCount);	
	}
	
	/**
	 * Photos selected on this grid come first in ascending position order via the TreeSet;
	 * globally kept photos that are neither in this grid nor already added are each inserted at
	 * index 0. Example: global [A, B] from other albums and grid positions {5, 2} give [B, A,
	 * photo 2, photo 5].
	 */
	public List<Photo> getSelectedPhotos(){
		List<Photo> selectedPhotos = new ArrayList<Photo>();
		
		//1按位置排序后加入当前照片墙中选中的照片
		//2再根据全局已选集合补充
		Set<Integer> selectedSet = adapter.getSelectedPositions();
		Set<Integer> orderSet = new TreeSet<Integer>(selectedSet);
        for (Iterator<Integer> iterator = orderSet.iterator(); iterator
        .hasNext();) {
            int selectedPosition = (Integer) iterator.next();
            selectedPhotos.add(photoList.get(selectedPosition));
        }
        int size = PhotoPickerConfig.selectedPhotos.size();
        for(int i=0; i < size; ++i){
        	Photo photo = PhotoPickerConfig.selectedPhotos.get(i);
        	//排除重复的和当前照片墙中已有的
        	if (!selectedPhotos.contains(photo) && !photoList.contains(photo)) {
        		selectedPhotos.add(0, photo);
			}
        }
        
		return selectedPhotos;
	}
	
	public void releaseLoader(){
		photoLoader.stopExecutor();
	}
    
	protected String getLogTag() {
		return AlbumPhotoWallActivity.class.getSimpleName();
	}

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
    	super.onActivityResult(requestCode, resultCode, data);
		// The returned list carries the flags as changed in the browser; only photos still flagged
		// selected become the new global selection, and currentIndex becomes their count.
		if (resultCode == RESULT_CONFIRMED	&& requestCode == REQUEST_PREVIEW && data != null) {
			List<Photo> photolist = (List<Photo>) data
					.getSerializableExtra("photolist");

			PhotoPickerConfig.selectedPhotos.clear();
			for (int i = 0; i < photolist.size(); i++) {
				Photo photo = photolist.get(i);
				if (photo.selected) {
					PhotoPickerConfig.selectedPhotos.add(photo);
				}
			}
			PhotoPickerConfig.currentIndex = PhotoPickerConfig.selectedPhotos
					.size();

			syncSelectionState();

			// 刷新adapter前先更新当前已选照片数
			adapter.setSelectedCount(PhotoPickerConfig.currentIndex);

			adapter.refreshSelection();
			refreshAdapter();
		}
	}
    

}
