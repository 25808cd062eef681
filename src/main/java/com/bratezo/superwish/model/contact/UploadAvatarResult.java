/*
 * Upload response with the stored file's URL.
 */
package com.bratezo.superwish.model.contact;

public class UploadAvatarResult extends ContractBase {
    public String fileURL;
}
