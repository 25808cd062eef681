/*
 * Renders one reply as a single styled line in the inflated text view: user name, reply label and
 * replied name, then a full-width colon and the content. Names fall back to anonymous or default
 * strings from resources, and both names are colored with the common red color. initViews runs
 * from onFinishInflate and must come before setData, which reads the name strings and the text
 * view it sets.
 */
package com.bratezo.superwish.view.qacommunity;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratezo.superwish.R;
import com.bratezo.superwish.model.GlobalData;
import com.bratezo.superwish.model.contact.Post;
import com.bratezo.superwish.model.contact.PostReplyInfo;
import com.bratezo.superwish.view.widget.VerticalCenterImageSpan;

/**
 * Show the Single Reply Data Model in UI
 */
public class PostReplyItemView extends RelativeLayout {
    /**
     * Placeholder text put in the built string where a floor-host icon span is drawn; its length
     * shifts the offsets of later spans.
     */
    private final String floorHostMarker = "$_$floorhost$_$";
    /**
     * Label placed between the two names; its length of 4, spaces included, is part of the replied
     * name's offset.
     */
    private final String replyLabel = " 回复 ";

    private Post post;

    private String anonymousUserName;
    private String defaultUserName;

    private TextView contentView;

    public PostReplyItemView(Context context) {
        super(context);
    }
    
    public PostReplyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public PostReplyItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    private void initViews() {
        post = GlobalData.getInstance().getSelectedPost();
        
        defaultUserName = getContext().getString(R.string.defult_user_name);
        anonymousUserName = getContext().getString(R.string.defult_anonymous_name);
        
        contentView = (TextView) findViewById(R.id.post_replay_all_content);
    }    

    /**
     * Always false, so setData adds no floor-host marker or icon span after the user name.
     */
    private boolean hasFloorHostIcon(PostReplyInfo reply) {
        return false;
    }
    
    private boolean hasReplyFloorHostIcon(PostReplyInfo reply) {
        return false;
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        initViews();
    }
    
    public void setData(PostReplyInfo reply) {            
        String userName;
        // Anonymous replies hide the real name; otherwise a null or empty user_name falls back to
        // the default name.
        if (reply.isAnonymous()) {
            userName = anonymousUserName;
        } else {
            if (TextUtils.isEmpty(reply.user_name)) {
                userName = defaultUserName;
            } else {
                userName = reply.user_name;
            }
        }
 
        String repliedUserName;
        if (reply.isRepliedAnonymous()) {
            repliedUserName = anonymousUserName;
        } else {
            if (TextUtils.isEmpty(reply.replied_user_name)) {
                repliedUserName = defaultUserName;
            } else {
                repliedUserName = reply.replied_user_name;
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append(userName);
        if (hasFloorHostIcon(reply)) {
            builder.append(" ").append(floorHostMarker).append(" ");
        }       
        // The reply label and replied name are added only when replied_user_id is positive;
        // otherwise the line is just the name, colon and content.
        if (reply.replied_user_id > 0) {
            builder.append(replyLabel).append(repliedUserName);
            if (hasReplyFloorHostIcon(reply)) {
                builder.append(" ").append(floorHostMarker).append(" ");
            }           
        }
        builder.append("：").append(reply.reply_content);
        
        SpannableString spanString = new SpannableString(builder.toString());
        VerticalCenterImageSpan span = null;

        // color the user name
        int colorEnd = userName.length();
        int color = getResources().getColor(R.color.common_red_color);
        spanString.setSpan(new ForegroundColorSpan(color), 0, colorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        if (hasFloorHostIcon(reply)) {
            // replace floorhost icon
            span = new VerticalCenterImageSpan(getContext(), R.drawable.postdetails_floorhost_icon);
            int icon1Start = builder.indexOf(floorHostMarker);
            // The image span covers the whole marker, so the marker's text is drawn as the icon.
            spanString.setSpan(span, icon1Start, icon1Start + floorHostMarker.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
 
        if (reply.replied_user_id > 0) {
            // color the replied user name
            int replyNamePos = colorEnd;
            if (span != null) {
                replyNamePos += floorHostMarker.length() + 2;
            }
            replyNamePos += replyLabel.length();
            colorEnd = replyNamePos + repliedUserName.length();
            
            spanString.setSpan(new ForegroundColorSpan(color), replyNamePos, colorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);            
            
            if (hasReplyFloorHostIcon(reply)) {
                // replace second floorhost icon
                span = new VerticalCenterImageSpan(getContext(), R.drawable.postdetails_floorhost_icon);
                // lastIndexOf picks the second marker, since indexOf would find the one after the
                // user name.
                int icon2Start = builder.lastIndexOf(floorHostMarker);
                spanString.setSpan(span, icon2Start, icon2Start + floorHostMarker.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE); 
            }
        }

        contentView.setText(spanString);
    } 
}
