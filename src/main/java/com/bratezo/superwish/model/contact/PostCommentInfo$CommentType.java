package com.bratezo.superwish.model.contact;

/**
 * Each constant's value equals its position, 0 to 4.
 */
enum PostCommentInfo$CommentType {
	Defulat(0), Overhead(1), Hot(2), New(3), Today(4);

	private int value = 0;

	private PostCommentInfo$CommentType(int value) {
		this.value = value;
	}

	/**
	 * Unknown ints give null, not an exception, so callers must check the result.
	 */
	public static PostCommentInfo$CommentType valueOf(int value) { // 手写的从int到enum的转换函数
		switch (value) {
		case 0:
			return Defulat;
		case 1:
			return Overhead;
		case 2:
			return Hot;
		case 3:
			return New;
        case 4:
            return Today;
		default:
			return null;
		}
	}

	public int value() {
		return this.value;
	}
}
