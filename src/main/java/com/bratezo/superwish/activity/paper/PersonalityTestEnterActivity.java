/*
 * Entry screen for the two personality test variants. It shows two start buttons, a reminder whose
 * lead-in is colored, and a history list of the latest saved result for each variant. It registers
 * on the EventBus so that a PaperTestResultChangeEvent, posted when a test result opens, clears
 * the history and rebuilds it from preferences.
 */
package com.bratezo.superwish.activity.paper;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.activity.base.BaseActivity;
import com.bratezo.superwish.adapter.evaluation.TestHistoryAdapter;
import com.bratezo.superwish.adapter.evaluation.TestRecord;
import com.bratezo.superwish.bean.PaperTestResultChangeEvent;
import com.bratezo.superwish.config.AppPrefs;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试题入口页
 */
public class PersonalityTestEnterActivity extends BaseActivity {
    private View.OnClickListener clickListener = new EnterButtonClickListener(this);
    TestHistoryAdapter historyAdapter;
    private ListView historyListView;
    private View historyContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personality_test_enter);

        EventBus.getDefault().register(this);

        initViews();
        loadHistory();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so result events stop reaching this screen after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews(){
        findViewById(R.id.start_professional_test).setOnClickListener(clickListener);
        findViewById(R.id.start_simple_test).setOnClickListener(clickListener);

        TextView reminderTextView = (TextView) findViewById(R.id.kindly_reminder);

        String reminderTip = getResources().getString(R.string.personality_kindly_reminder_tip);
        String reminderText = reminderTip + getResources().getString(R.string.personality_kindly_reminder_content);
        Spannable spannable = new SpannableString(reminderText);
        // Colors only the tip prefix, characters 0 up to its length, leaving the content part in
        // the default color.
        if (reminderText.indexOf(reminderTip) >= 0) {
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_blue_color)),
                    0, reminderTip.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            reminderTextView.setText(spannable);
        } else {
            reminderTextView.setText(reminderText);
        }

        historyContainer = findViewById(R.id.history_container);

        historyListView = (ListView) findViewById(R.id.hoistory_test_result);
        historyAdapter = new TestHistoryAdapter(this);
        historyListView.setAdapter(historyAdapter);
        historyListView.setOnItemClickListener(new EnterItemClickListener(this));
        historyAdapter.setOnEmptyListener(new EnterItemCallback(this));
    }

    public void onEvent(PaperTestResultChangeEvent event) {
        if (historyAdapter != null) {
            // Records are cleared first so the reload below replaces the list instead of adding to
            // it.
            historyAdapter.clearRecords();
        }
        loadHistory();
    }

    /**
     * Reads the stored result for paper 1 and paper 2 and lists the newer one first. The simple
     * result goes in front only when both exist and it has the larger timestamp. Example:
     * professional at 100 and simple at 200 gives [simple, professional]; equal timestamps keep
     * professional first.
     */
    final void loadHistory() {
        List<TestRecord> list = new ArrayList<>();
        TestRecord personal = AppPrefs.getInstance(this).getPaperTestResult(1);
        if (personal != null) {
            list.add(personal);
        }
        TestRecord simple = AppPrefs.getInstance(this).getPaperTestResult(2);
        if (simple != null) {
            if (personal != null && simple.timestamp > personal.timestamp) {
                list.add(0, simple);
            } else {
                list.add(simple);
            }
        }

        // With no records, the whole history section is hidden and the adapter is left as it was.
        if (list.size() > 0) {
            historyContainer.setVisibility(View.VISIBLE);
            historyAdapter.setRecords(list);
        } else {
            historyContainer.setVisibility(View.GONE);
        }
    }
}
