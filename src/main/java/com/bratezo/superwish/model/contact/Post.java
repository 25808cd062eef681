/*
 * Holds one post as the server sends it, plus a few client-side fields, with int constants for the
 * coded values those fields carry. Identity is the post id alone: equals and hashCode both use
 * post_id. List lookups such as contains therefore treat two instances with the same id as one
 * post, even when their other fields differ. mergeStatus refreshes the praise, comment and vote
 * state of a held post from a newer copy without replacing the object.
 */
package com.bratezo.superwish.model.contact;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Post {
    /**
     * Codes for the sex field; unknown is 2, so an unset int field, which defaults to 0, reads as
     * MAN.
     */
    public static final int SEX_UNKOWN = 2;
    public static final int MAN = 0;
    public static final int FEMALE = 1;
    /**
     * Codes for msg_type.
     */
    public static final int MSG_TYPE_POST = 1;
    public static final int MSG_TYPE_COMMENT = 2;
    public static final int MSG_TYPE_REPLY = 3;
    /**
     * Codes for role.
     */
    public static final int ROLE_STUDENT = 0;
    public static final int ROLE_TEACHER = 1;
    public static final int ROLE_SUBJECT = 2;
    public static final int ROLE_ASSISTANT = 3;
    /**
     * Codes for anonymous; isAnonymous tests only for 1, so any other value counts as not
     * anonymous.
     */
    public static final int ANONYMOUS_TRUE = 1;
    public static final int ANONYMOUS_FALSE = 0;
    public static final int OPTION_TYPE_SINGLE = 1;
    public static final int OPTION_TYPE_MULTIPLE = 2;

    /**
     * Codes for attribute; isNormalPost and isRule compare against these, and
     * PostListData.getPostRule uses ATTRIBUTE_RULE to find the rule text.
     */
    public static final int ATTRIBUTE_LATEST = 1;
    public static final int ATTRIBUTE_HOT = 2;
    public static final int ATTRIBUTE_TODAY_TOPIC = 3;
    public static final int ATTRIBUTE_TOP = 4;
    public static final int ATTRIBUTE_RULE = 5;

    public int post_id;
    public int user_id;
    public String user_name;
    public ImageInfo user_icon;
    public String text_content;
    public List<ImageInfo> image_content;

    public int anonymous;

    public int scan_count;
    public int praise_count;
    public int commented;
    public int attribute;
	public long post_time;
    public List<AnswerUser> answer_users;
    public int msg_type;
    public boolean praised;
    public boolean high_light;

    public boolean owner;

    public String share_url;

    public int role;
    public int sex; //0:男，1：女
    public String province;

    public int option_type;  //1:single, 2:multiple
    public List<PostOption> options;
    public int[] vote_result;

    public String vote_result_url;
    public boolean voted;
    public PostAudioInfo audio_content;
    public boolean followed;
    /**
     * Client-side praise flag kept apart from praised; mergeStatus leaves it unchanged.
     */
    @Expose
    public boolean localPraised;

    /**
     * Client-side counter starting at 0; it is only set and read through its accessors here, and
     * mergeStatus does not touch it.
     */
    @Expose
    public int praiseRequestingCount = 0;


    /**
     * True when attribute matches none of the five ATTRIBUTE_ codes; for example, the default 0
     * gives true and ATTRIBUTE_TOP (4) gives false.
     */
    public boolean isNormalPost(){
        return attribute != ATTRIBUTE_LATEST &&attribute != ATTRIBUTE_HOT && attribute != ATTRIBUTE_TODAY_TOPIC&&attribute != ATTRIBUTE_TOP
                &&attribute != ATTRIBUTE_RULE;
    }

    public int getPostID() {
        return post_id;
    }

    public int getUserID() {
        return user_id;
    }
    public String getUserName() {
        return user_name;
    }
    public ImageInfo getUserIcon() {
        return user_icon;
    }

    public String getTextContent() {
        return text_content;
    }
    public List<ImageInfo> getImageContent() {
        return image_content;
    }
    public int getAnonymous() {
        return anonymous;
    }

    public int getAttribute() {
		return attribute;
	}
	public long getPostTime() {
        return post_time;
    }
    public int getMsgType() {
        return msg_type;
    }

    public boolean isAnonymous() {
        return anonymous == ANONYMOUS_TRUE;
    }
    public int getPraisCount() {
        return this.praise_count;
    }
    public int getRole() {
    	return this.role;
    }
    public int getSex() {
    	return this.sex;
    }
    public boolean getPraised() {
        return this.praised;
    }
    public String getShareURL() {
        return this.share_url;
    }
	public int getCommented() {
		return this.commented;
	}
    public int getOptionType() {
        return option_type;
    }
    public List<PostOption> getOptions() {
        return options;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }
    public void setOwner(boolean isOwner) {
        this.owner = isOwner;
    }
    public boolean isOwner() {
        return this.owner;
    }
    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public boolean isRule() {
        return attribute == ATTRIBUTE_RULE;
    }

    public String getVoteResultURL() {
        return vote_result_url;
    }

    public void setLocalPraised(boolean localPraised) {
        this.localPraised = localPraised;
    }

    public boolean isLocalPraised() {
        return localPraised;
    }

    public PostAudioInfo getAudioContent() {
        return audio_content;
    }

    /**
     * Ends with Object's toString, which prints the class name, '@' and the hex hashCode, that is
     * the post id: post_id 42 ends in "Post@2a".
     */
    @Override
    public String toString() {
        return "Course [post_id=" + post_id +", user_name="+user_name+
                ", text_content "+text_content+", msg_type"+msg_type+"]" + super.toString();
    }

    /**
     * A null status is ignored. Only praised, praise_count, commented and voted are copied;
     * content, options, owner and the local praise fields keep their current values.
     */
    public void mergeStatus(Post status) {
		if (status != null) {
			this.praised = status.praised;
			this.praise_count = status.praise_count;
			this.commented = status.commented;
            this.voted = status.voted;
		}
	}

    /**
     * Uses post_id directly so it agrees with equals; changing post_id on an instance held in a
     * hash-based collection would make it unfindable there.
     */
    @Override
    public int hashCode() {
        return post_id;
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (this == object) {
            result = true;
        } else if (object != null && object instanceof Post) {
            Post post = (Post) object;
            if (post_id == post.post_id) {
                result = true;
            }
        }
        return result;
    }

    public void setPraiseRequestingCount(int count) {
        praiseRequestingCount = count;
    }

    public int getPraiseRequestingCount() {
        return praiseRequestingCount;
    }
}
