/*
 * Shows the look-college entry page. initViews attaches one LookCollegeClickListener to every
 * entry view and keeps a reference to the new-message indicator. The fragment listens on EventBus
 * from view creation until onDestroy, and each onResume calls PostUtils.postEmptyMessageStatus
 * before the base resume runs.
 */
package com.bratezo.superwish.fragment.college;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratezo.superwish.R;
import com.bratezo.superwish.bean.QAMyMessageStatusChangedEvent;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.util.PostUtils;

import de.greenrobot.event.EventBus;

public class LookCollegeFragment extends BaseFragment {
    /**
     * The same value that LookCollegeClickListener puts in the search intent's skipMark extra.
     */
    public static final int REQUEST_LOOK_COLLEGE = 1003;

    private View newMsgView;

    private View.OnClickListener clickListener = new LookCollegeClickListener(this);

    private void initViews(View rootView) {
        rootView.findViewById(R.id.fragment_lookcollege_search).setOnClickListener(clickListener);

        rootView.findViewById(R.id.fragment_college_lookcollege_queryschool_container).setOnClickListener(clickListener);
        rootView.findViewById(R.id.fragment_college_lookcollege_querymajor_container).setOnClickListener(clickListener);
        rootView.findViewById(R.id.fragment_college_lookcollege_querybatch_container).setOnClickListener(clickListener);
        rootView.findViewById(R.id.fragment_college_lookcollege_ranklist_container).setOnClickListener(clickListener);

        rootView.findViewById(R.id.fragment_cafe_container).setOnClickListener(clickListener);

        // Kept as a field because onEvent changes its visibility.
        newMsgView = rootView.findViewById(R.id.qa_enter_new_msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated against the container without attaching, so the container's layout params apply
        // and the fragment manager adds the view itself.
        View rootView = inflater.inflate(R.layout.fragment_college_look, container, false);
        initViews(rootView);

        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any non-null msg_status hides the indicator with INVISIBLE, which keeps its space; nothing
     * in this class shows it again.
     */
    public void onEvent(QAMyMessageStatusChangedEvent event) {
        if (event != null && event.data != null) {
            if (event.data.msg_status != null) {
                newMsgView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        PostUtils.postEmptyMessageStatus();
        super.onResume();
    }
}
