/*
 * A page of posts plus the server's total count, where addMore merges later pages and getPostRule
 * picks out the text of the rule post.
 */
package com.bratezo.superwish.model.contact;

import java.util.List;

public class PostListData extends ContractBase{

	public List<Post> posts;
	public int post_total;


    public PostListData() {

	}

	public int getTotalCount() {
		return this.post_total;
	}
	
	public List<Post> getPosts() {
		return this.posts;
	}

    /**
     * Returns the text of the first post whose attribute is ATTRIBUTE_RULE, skipping null entries;
     * returns null when there is none or the list is null or empty.
     */
    public String getPostRule() {
        String postRule = null;
        if(posts != null && posts.size() > 0) {
            for (Post post : posts) {
                if(post != null && post.getAttribute() == Post.ATTRIBUTE_RULE)
                {
                    return postRule = post.getTextContent();
                }
            }
        }
        return postRule;
    }

	public int getCurrentSize() {
		return this.posts == null ? 0 : this.posts.size();
	}

	/**
	 * Adopts the incoming list object when the held one is null or empty. Otherwise it appends
	 * only posts not already present, and presence uses Post.equals, that is post_id, so a post
	 * already held keeps its old data.
	 */
	public void addMore(PostListData more) {
		if (more == null || more.getPosts() == null) {
			return;
		}
		if (posts == null || posts.size() == 0) {
			posts = more.getPosts();
		} else {
			for (Post post : more.getPosts()) {
				if (!posts.contains(post)) {
					posts.add(post);
				}
			}
		}
	}
	
	public void clear() {
		if (this.posts != null) {
			this.posts.clear();
		}
	}
}
