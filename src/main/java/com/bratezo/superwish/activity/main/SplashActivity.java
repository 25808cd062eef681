/*
 * Displays the launch screen: version text, a random slogan, an optional channel logo and a
 * three-digit countdown to exam day. It then schedules SplashNavigationRunnable after the stored
 * hold time. It also requests the welcome-page info. applyWelcomeHoldTime stores a new hold time
 * in settings; because showSplashContent has already read the setting, a new value can only affect
 * later launches.
 */
package com.bratezo.superwish.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.helper.ApiUrls;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.contact.WelcomePageInfo;
import com.bratezo.superwish.network.GsonRequest;
import com.bratezo.superwish.network.RequestManager;
import com.bratezo.superwish.config.SettingPrefs;
import com.bratezo.superwish.util.AppUtils;

import java.util.Calendar;
import java.util.Random;

public class SplashActivity extends BaseActivity {
    private String[] gaokaoSlogans;
    private static final String BAIDU_CHANNEL = "baidu";
    /**
     * Created with the activity, so its delayed callbacks run on the main thread.
     */
    private final Handler splashHandler = new Handler();

    private void showSplashContent() {
        int holdTime = SettingPrefs.getInstance(getApplicationContext()).getWelcomeHoldTime();
        String channelId = AppUtils.getChannelId(this);
        if (BAIDU_CHANNEL.equalsIgnoreCase(channelId)) {
            ImageView imageView = (ImageView) findViewById(R.id.channel_logo);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.launch_baidu_logo);
        }
        ((TextView) findViewById(R.id.iflat_version)).setText(String.format(getResources()
                .getString(R.string.splash_app_version), AppUtils.getVersionName(this)));
        // An empty slogan array keeps the layout's default text, since nextInt needs a positive
        // bound.
        if (gaokaoSlogans != null && gaokaoSlogans.length > 0) {
            Random r = new Random();
            ((TextView) findViewById(R.id.gaokao_slogan))
                    .setText(gaokaoSlogans[r.nextInt(gaokaoSlogans.length)]);
        }
        splashHandler.postDelayed(new SplashNavigationRunnable(this), holdTime);
    }

    private int examYear = 2016;

    /**
     * hold_time is taken as seconds and stored as milliseconds, so 3 becomes 3000; a null info
     * leaves the stored value unchanged.
     */
    void applyWelcomeHoldTime(WelcomePageInfo info, Context context) {
        if (info != null)
            SettingPrefs.getInstance(context.getApplicationContext()).setWelcomeHoldTime(
                    info.hold_time * 1000);
    }

    int gaokaoRemainDays;

    /**
     * Clamps the count to 0..999 and splits it into hundreds, tens and ones digits. Counts of 1000
     * or more keep only their last three digits, so 1234 shows as 2, 3, 4.
     */
    final void updateRemainDaysViews() {
        if (gaokaoRemainDays < 0)
            gaokaoRemainDays = 0;

        if (gaokaoRemainDays >= 1000)
            gaokaoRemainDays = gaokaoRemainDays % 1000;

        ((TextView) findViewById(R.id.gaokao_remain_days_hundred)).setText(String
                .valueOf(gaokaoRemainDays / 100));
        ((TextView) findViewById(R.id.gaokao_remain_days_ten)).setText(String
                .valueOf(gaokaoRemainDays % 100 / 10));
        ((TextView) findViewById(R.id.gaokao_remain_days_one)).setText(String
                .valueOf(gaokaoRemainDays % 10));
    }

    private void requestWelcomePage() {
        WelcomePageListener listener = new WelcomePageListener(this);
        SplashErrorListener errorListener = new SplashErrorListener(this);
        // request method 0 is GET
        GsonRequest request = new GsonRequest(0, ApiUrls.urlWelcome,
                WelcomePageInfo.class, null, listener, errorListener);
        RequestManager.addToQueue(request, this);
    }

    /**
     * Targets this year's exam day, or next year's once the current time passes midnight at its
     * start. It then counts whole days up to the exam day's last second, dropping any remainder.
     * At noon two days before, the gap is 2 days and almost 12 hours, which gives 2. After
     * midnight on the exam day itself, the year advances and the count targets the following year.
     */
    private void computeRemainDays() {
        Calendar current = Calendar.getInstance();
        examYear = current.get(Calendar.YEAR);
        Calendar examStart = Calendar.getInstance();
        examStart.set(examYear, Calendar.JUNE, 7, 0, 0, 0);
        if (current.getTimeInMillis() > examStart.getTimeInMillis())
            examYear++;
        Calendar examEnd = Calendar.getInstance();
        examEnd.set(examYear, Calendar.JUNE, 7, 23, 59, 59);
        gaokaoRemainDays = (int) ((examEnd.getTimeInMillis() - current.getTimeInMillis()) / 86400000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setFullscreen(this);

        setContentView(R.layout.activity_splash);
        // Finishing here also skips the countdown, the slogan and the welcome request for an
        // instance that was only brought forward.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Activity was brought to front rather than created
            finish();
            return;
        }

        gaokaoSlogans = getResources().getStringArray(R.array.gaokao_slogan);
        showSplashContent();

        // The countdown is computed before it is drawn, and the same value is stored in
        // GlobalData.
        computeRemainDays();
        updateRemainDaysViews();
        GlobalData.getInstance().setGaoKaoLeftDays(gaokaoRemainDays);
        requestWelcomePage();
    }

    @Override
    protected void onDestroy() {
        // Removing every pending callback stops SplashNavigationRunnable from firing after the
        // activity is destroyed.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
