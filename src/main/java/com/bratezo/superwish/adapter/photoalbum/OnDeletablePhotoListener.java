package com.bratezo.superwish.adapter.photoalbum;

/**
 * Positions are list indexes from when the row was last bound.
 */
public interface OnDeletablePhotoListener {
	
	/**
	 * 点击照片时的回调
	 * @param position
	 */
	public void onPhotoClick(int position);
	
	/**
	 * 点击删除时的回调
	 * @param position
	 */
	public void onDeleteClick(int position);
	
}
