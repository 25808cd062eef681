/*
 * Audio attachment: its length, a remote url and a local file path.
 */
package com.bratezo.superwish.model.contact;

import com.google.gson.annotations.Expose;

public class PostAudioInfo {
    public float audio_length;
    public String url;
    @Expose
    public String localFilePath;
}
