/*
 * Lists comments for one college. loadComments stores the college id and asks CollegeDetailModel
 * to load; the result comes back on the default EventBus, which the fragment listens to while its
 * view exists. Only events whose cid equals the stored id are used.
 */
package com.bratezo.superwish.fragment.college;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratezo.superwish.R;
import com.bratezo.superwish.adapter.college.CommentAdapter;
import com.bratezo.superwish.bean.LoadCollegeCommentsCompletedEvent;
import com.bratezo.superwish.bean.LoadCollegeCommentsErrorEvent;
import com.bratezo.superwish.fragment.base.BaseFragment;
import com.bratezo.superwish.model.CollegeDetailModel;
import com.bratezo.superwish.model.contact.Comment;
import com.bratezo.superwish.view.widget.InScrollListView;

import de.greenrobot.event.EventBus;

public class CollegeCommentFragment extends BaseFragment {
    private InScrollListView commentList;
    private CommentAdapter commentAdapter;
    private View loadingContainer;
    /**
     * Set only by loadComments; until then it is 0, so only events with cid 0 would match.
     */
    private int collegeId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_college_comment, null);
        EventBus.getDefault().register(this);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEvent(LoadCollegeCommentsCompletedEvent event) {
        if (event == null) return;
        if (event.cid != collegeId) return;
        Comment comment = event.comment;
        // A null result, a missing list or an empty list all keep the loading container shown and
        // leave the adapter untouched.
        if (comment == null || comment.comments == null || comment.comments.size() < 1) {
            loadingContainer.setVisibility(View.VISIBLE);
        } else {
            loadingContainer.setVisibility(View.GONE);
            // Hides the container first, then hands the whole list to the adapter.
            commentAdapter.setComments(comment.comments);
        }
    }

    /**
     * A matching error changes nothing, so the container keeps its current state.
     */
    public void onEvent(LoadCollegeCommentsErrorEvent event) {
        if (event == null) return;
        if (event.cid != collegeId) return;
    }

    private void initViews(View view) {
        commentList = (InScrollListView) view.findViewById(R.id.comment_list);
        commentAdapter = new CommentAdapter(getHostActivity());
        commentList.setAdapter(commentAdapter);
        loadingContainer = view.findViewById(R.id.comment_loading_container);
    }

    public void loadComments(int collegeId) {
        // The id is stored before the request, so any completion event that follows is compared
        // against this college. The view must already be registered, or the event is not received.
        this.collegeId = collegeId;
        CollegeDetailModel.getInstance().loadCollegeComments(this.collegeId);
    }

}
