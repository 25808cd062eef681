/*
 * Stages of a publish (picture handling, file upload and posting), each with a failure state.
 */
package com.bratezo.superwish.fragment.qacommunity;

public enum PublishState
{
	Init,
	PictureHandleFailed,
	UploadingFile,
	UploadFileFailed,
	Posting,
	PostFailed,
	PostCompleted,
}
