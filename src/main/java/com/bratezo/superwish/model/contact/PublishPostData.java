/*
 * Request body for publishing content, with the target ids, text, audio, images and anonymity
 * flag.
 */
package com.bratezo.superwish.model.contact;

import java.util.List;

public class PublishPostData {
    //1:提交帖子。2：回复帖子。3：回复评论
    public int type;
    public int user_id;
    public int post_id;
    public int comment_id;
    public int reply_id;
	public String text_content;
	public PostAudioInfo audio_content;
	public int anonymous;
	public List<ImageInfo> image_content;
}
