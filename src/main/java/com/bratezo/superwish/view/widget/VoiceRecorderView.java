/*
 * Records a voice clip to a file, plays it back and deletes it, driving the buttons, tip text,
 * progress bar and level animation from a RecordState value. Every transition goes through
 * setState, which redraws through updateViews only when the state actually changes. Recording
 * starts and ends through startRecording and stopRecording, called by the record button's touch
 * listener; playback and deletion come from clicks. A 65-second CountDownTimer ticking every 200
 * ms runs during recording and playback, and loudness events arrive through EventBus while the
 * view is attached.
 */
package com.bratezo.superwish.view.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.VoiceDBChangedEvent;
import com.bratezo.superwish.util.AppUtils;
import com.bratezo.superwish.util.AudioPlayer;
import com.bratezo.superwish.util.AudioRecorder;
import com.bratezo.superwish.util.DateTimeUtils;
import com.bratezo.superwish.util.DeviceUtils;
import com.bratezo.superwish.util.DialogHelper;
import com.bratezo.superwish.util.PlaybackCallback;
import com.bratezo.superwish.util.ToastHelper;
import com.bratezo.superwish.util.ToastType;

import de.greenrobot.event.EventBus;

import java.io.File;

public class VoiceRecorderView extends RelativeLayout implements View.OnClickListener{

	VoiceRecordCallback listener;

	/**
	 * Starts at Init; change it only through setState so the controls stay in step with it.
	 */
	RecordState state = RecordState.Init;

	String recordFilePath;
	//录制长度
	long recordLength;

	/**
	 * The timer adds 5 to this, giving a countdown of 65 000 ms.
	 */
	int maxSeconds = 60;

	TextView tipText;
	private View recordFuncView;
	private View playFuncView;
	private  View stopFuncView;

	private  View deleteFuncView;

	AudioProgressView playProgress;

	long playPosition;

	private static final int UNUSED_FLAG_A = 1;
	private static final int UNUSED_FLAG_B = 2;

	private VoiceSimulateView simulateView;

	/**
	 * Field initializers run before the constructor bodies, so these helpers already exist when
	 * initViews registers touchListener.
	 */
	OnTouchListener touchListener = new VoiceRecorderTouchListener(this);

	PlaybackCallback fileListener = new VoiceRecorderPlayListener(this);

	Handler uiHandler = new VoiceRecorderHandler(this);

	private static final int RECORD_INTERVAL_MS = 200;

	private CountDownTimer countDownTimer;

	/**
	 * The cast binds before the division, so the int value is divided: 5400 ms gives 5 seconds.
	 */
	int toSeconds(long length){
		return (int) length / 1000;
	}

	private static final String CMD_KEY = "cmd";

	View remainTimeContainer;
	TextView remainTimeText;

	public VoiceRecorderView(Context context) {
		super(context);
		initViews();
		updateViews();
	}

	public VoiceRecorderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
		updateViews();
	}

	public VoiceRecorderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
		updateViews();
	}

	/**
	 * Hides every control first, then shows only those of the current state. In Playing, position
	 * 3000 of 6000 ms sets progress 0.5 and the tip shows 3 elapsed seconds.
	 */
	private void updateViews(){
		recordFuncView.setVisibility(View.INVISIBLE);
		playFuncView.setVisibility(View.INVISIBLE);
		stopFuncView.setVisibility(View.INVISIBLE);
		deleteFuncView.setVisibility(View.INVISIBLE);
		playProgress.setVisibility(View.INVISIBLE);

		tipText.setText("");
		tipText.setVisibility(View.VISIBLE);
		switch (state) {
		case Init:{
			recordFuncView.setVisibility(View.VISIBLE);
			tipText.setText(R.string.voice_recorder_press_to_record);
		}
			break;

		case Recording:{
			recordFuncView.setVisibility(View.VISIBLE);
			tipText.setVisibility(View.INVISIBLE);
		}
			break;

		case RecordFinish:
		case PlayFinish:{
			playFuncView.setVisibility(View.VISIBLE);
			deleteFuncView.setVisibility(View.VISIBLE);
			tipText.setText(DateTimeUtils.formatSeconds(toSeconds(recordLength)));
		}
			break;

			
		case Playing:{
			stopFuncView.setVisibility(View.VISIBLE);
			playProgress.setVisibility(View.VISIBLE);
			float progerss = playPosition*1.0f/recordLength;
			
			playProgress.setProgress(progerss);
			
			deleteFuncView.setVisibility(View.VISIBLE);
			tipText.setText(DateTimeUtils.formatSeconds(toSeconds(playPosition)));
		}
			break;

		case PlayPause:{
			playFuncView.setVisibility(View.VISIBLE);
			deleteFuncView.setVisibility(View.VISIBLE);
			tipText.setText(DateTimeUtils.formatSeconds(toSeconds(recordLength)));
		}
			break;

		default:
			break;
		}

	}

	private void initViews(){
		LayoutInflater.from(getContext()).inflate(R.layout.view_shared_voicerecorderview, this);

		recordFuncView = findViewById(R.id.voice_record_func_view);
		recordFuncView.setOnClickListener(this);

		playFuncView = findViewById(R.id.voice_play_func_view);
		playFuncView.setOnClickListener(this);

		stopFuncView = findViewById(R.id.voice_stop_func_view);
		stopFuncView.setOnClickListener(this);

		deleteFuncView = findViewById(R.id.voice_delete_func_view);
		deleteFuncView.setOnClickListener(this);

		tipText = (TextView) findViewById(R.id.voice_record_tip_text);


		recordFuncView.setOnTouchListener(touchListener);

		playProgress = (AudioProgressView) findViewById(R.id.voice_play_progress);

		simulateView = (VoiceSimulateView) findViewById(R.id.voice_simulate);

		remainTimeContainer = findViewById(R.id.record_remain_time_container);
		remainTimeText = (TextView) findViewById(R.id.record_remain_time);
	}

	/**
	 * The callback is set before play so events from this playback reach fileListener; playback
	 * always restarts at position 0.
	 */
	private void startPlaying(){
		playPosition = 0;
		//播放
		AudioPlayer.getInstance().setCallback(fileListener);
		AudioPlayer.getInstance().play(recordFilePath);
		
		startTimer();
		
		setState(RecordState.Playing);
	}
	
	/**
	 * The player is stopped rather than paused, so the next play starts over instead of resuming.
	 */
	private void pausePlaying(){
		cancelTimer();
		AudioPlayer.getInstance().stop();
		setState(RecordState.PlayPause);
	}

	/**
	 * Any playback is stopped first and the state moves to PlayPause. Back and outside touches
	 * can't dismiss the dialog, so the user's answer always goes to VoiceRecorderCallbackListener.
	 */
	private void confirmDelete(){
		
		if(AudioPlayer.getInstance().isPlaying()){
			cancelTimer();
			AudioPlayer.getInstance().stop();
		}
		setState(RecordState.PlayPause);
		Context context = getContext();
		CustomDialog dialog = DialogHelper.showCustomDialogTwoTexts(context, 
				context.getString(R.string.voice_recorder_delete_voice_recorder_file_confirm), 
				null,new VoiceRecorderCallbackListener(this));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
	}

	
	// 开始录制
	final boolean startRecording() {
	    
		// Returns true only when the recorder started; with no SD card mounted it shows a tip and
		// leaves the state unchanged.
		boolean isSuccess = false;
		
		if(!DeviceUtils.isSdCardMounted()){
			ToastHelper.getInstance().showTypedTipRes(getContext(),R.string.voice_recorder_no_exist_sdcard,ToastType.ATTENTION);
		}else{
			try {
				recordLength = 0;
				recordFilePath = AppUtils.getAudioFilePath(getContext());

				AudioRecorder.getInstance().startRecording(recordFilePath);
				simulateView.setVisibility(View.VISIBLE);
				
				startTimer();

				setState(RecordState.Recording);

				isSuccess = true;
			} catch (Exception e) {
				e.printStackTrace();
				// On failure the recorder is stopped so it doesn't stay busy, and the view goes
				// back to Init with the animation hidden.
				AudioRecorder.getInstance().stopRecording();
				ToastHelper.getInstance().showTypedTipRes(getContext(), R.string.recoding_fail, ToastType.ERROR);
				setState(RecordState.Init);
				simulateView.setVisibility(View.INVISIBLE);
			}
		}

		return isSuccess;
	}

	/**
	 * Does nothing while the recorder is idle, so a second call has no effect.
	 */
	final void stopRecording() {
		if (!AudioRecorder.getInstance().isIdle()) {
			cancelTimer();
			long length = AudioRecorder.getInstance().stopRecording();
			// Lengths are in ms. Above 1000 the clip is kept, so 4200 gives RecordFinish; exactly
			// 0 is treated as missing permission; anything else, such as 800, counts as too short.
			// The last two cases delete the file and return to Init.
			if (length > 1000) {
				recordLength = length;

				setState(RecordState.RecordFinish);

				if(listener != null){
					listener.onRecordComplete(recordFilePath);
				}

			} else if(length == 0){// 无权限
				ToastHelper.getInstance().showTypedTipRes(getContext(), R.string.voice_recorder_no_permit, ToastType.ATTENTION);
				setState(RecordState.Init);
				deleteRecordFile();
			}else {// 录制时长太短
				ToastHelper.getInstance().showTypedTipRes(getContext(), R.string.voice_recorder_too_short, ToastType.ATTENTION);
				setState(RecordState.Init);
				deleteRecordFile();
			}

			remainTimeContainer.setVisibility(View.INVISIBLE);
			simulateView.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * The path is cleared even when no file existed, so hasRecordFile is false afterwards.
	 */
	final void deleteRecordFile(){
		if (recordFilePath != null && !recordFilePath.equals("")) {
			File file_record = new File(recordFilePath);
			if (file_record.exists()) {
				file_record.delete();
			}
		}
		recordFilePath = null;
	}

	/**
	 * Any running timer is cancelled first, so only one ticks at a time.
	 */
	private void startTimer() {
		if(countDownTimer != null){
			countDownTimer.cancel();
			countDownTimer = null;
		}
		
		countDownTimer = new VoiceRecorderTimer(this,(maxSeconds + 5) * 1000,RECORD_INTERVAL_MS);
		countDownTimer.start();
	}

	final void cancelTimer() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	/**
	 * Setting the current state again causes no redraw.
	 */
	public void setState(RecordState state){
		if(state != this.state){
			this.state = state;
			updateViews();
		}
	}

	public boolean hasRecordFile(){
		return recordFilePath != null && !recordFilePath.equals("") && new File(recordFilePath).exists();
	}

	public RecordState getState() {
		return state;
	}

	public String getVoiceRecordFilePath() {
		return recordFilePath;
	}

	/**
	 * Whole seconds only, so 4200 ms gives 4.0.
	 */
	public float getVoiceRecordLength() {
		return toSeconds(recordLength);
	}


	@Override
	protected void onAttachedToWindow() {
		
		// Paired with unregister in onDetachedFromWindow; onEvent is called only between the two.
		EventBus.getDefault().register(this);
		super.onAttachedToWindow();
	}

	

	@Override
	public void onClick(View v) {
		// The record button has no case here; it works through its touch listener.
		switch (v.getId()) {
		case R.id.voice_play_func_view:
			startPlaying();
			break;
		case R.id.voice_stop_func_view:
			pausePlaying();
			break;
		case R.id.voice_delete_func_view:
			confirmDelete();
			break;
		default:
			break;
		}
	}

	
	@Override
	protected void onDetachedFromWindow() {
		EventBus.getDefault().unregister(this);
		super.onDetachedFromWindow();
	}

	/**
	 * EventBus calls this by its method name. Levels apply only while Recording and use integer
	 * math: db 21 gives 21*5/35 = 3, and 50 gives 7, which setVoiceLevle clamps to 5.
	 */
	public void onEvent(VoiceDBChangedEvent event){
		if(event != null && state == RecordState.Recording){
			int level = event.db * VoiceSimulateView.LEVEL_COUNT/35;
			
			simulateView.setVoiceLevle(level);
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	

	public void setVoiceRecorderViewListener(VoiceRecordCallback listener){
		this.listener = listener;
	}


}
