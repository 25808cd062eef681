/*
 * Lists saved test records, each row showing its title, its timestamp formatted as year-month-day
 * and a delete button. Every bind attaches a new DeleteRecordClickListener for that row's record.
 * After a confirmed delete, DeleteConfirmCallback changes this adapter's package-private records
 * directly, refreshes the list and reports through listener when the list becomes empty.
 */
package com.bratezo.superwish.adapter.evaluation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bratezo.superwish.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TestHistoryAdapter extends BaseAdapter {

    /**
     * context, records and listener stay package-private because the delete listener and its
     * callback read or change them directly.
     */
    Context context;
    private LayoutInflater inflater;
    List<TestRecord> records;
    /**
     * The pattern yields text such as 2020-01-31, using the default locale and time zone.
     */
    private SimpleDateFormat dateFormat;
    OnHistoryEmptyListener listener;

    public TestHistoryAdapter(Context ctx) {
        context = ctx;
        inflater = LayoutInflater.from(context);
        records = new ArrayList<TestRecord>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    public void clearRecords() {
        if (records != null) {
            records.clear();
            notifyDataSetChanged();
        }
    }

    public void setOnEmptyListener(OnHistoryEmptyListener listener1) {
        listener = listener1;
    }

    /**
     * A non-null list is kept by reference. Passing null empties the current list, and a later
     * delete removes entries from the caller's list itself.
     */
    public void setRecords(List<TestRecord> ds) {
        if (ds == null && records != null) {
            records.clear();
            notifyDataSetChanged();
        } else {
            records = ds;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records == null ? null : (position < records.size() ? records.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TestHistoryViewHolder holder;

        if (convertView == null) {
            holder = new TestHistoryViewHolder();
            convertView = inflater.inflate(R.layout.item_history_test_result, null);
            holder.name = (TextView) convertView.findViewById(R.id.test_name);
            holder.date = (TextView) convertView.findViewById(R.id.test_date);
            holder.deleteButton = convertView.findViewById(R.id.delete_test_result);
            convertView.setTag(holder);
        } else {
            holder = (TestHistoryViewHolder) convertView.getTag();
        }

        TestRecord record = records.get(position);
        if (record != null) {
            holder.name.setText(record.title);
            // Date reads the timestamp as milliseconds since the epoch.
            Date date = new Date(record.timestamp);
            holder.date.setText(dateFormat.format(date));
            // A fresh listener is set on each bind, so a recycled row's button deletes the record
            // it now shows, not the earlier one.
            holder.deleteButton.setOnClickListener(new DeleteRecordClickListener(this, record));
        }

        return convertView;
    }
}
