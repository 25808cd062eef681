/*
 * Picture upload response with the file URL and a thumbnail.
 */
package com.bratezo.superwish.model.contact;

public class UploadPictureFileResult extends ContractBase {
    public String fileURL;
    public ImageInfo thumbnail;
}
