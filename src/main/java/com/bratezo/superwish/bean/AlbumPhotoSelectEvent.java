/*
 * Event pairing an event key with a list of photo strings; build stores the given list reference
 * as is.
 */
package com.bratezo.superwish.bean;

import java.util.List;

public class AlbumPhotoSelectEvent extends BaseEvent {

    public List<String> photos;

    public static AlbumPhotoSelectEvent build(String eventKey, List<String> photos) {
        AlbumPhotoSelectEvent event = new AlbumPhotoSelectEvent();
        event.eventKey = eventKey;
        event.photos = photos;
        return event;
    }
}
