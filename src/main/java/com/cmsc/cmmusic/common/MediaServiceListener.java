/*
 * MediaService.ServiceListener that only holds a reference to its RingMakerView owner.
 */
package com.cmsc.cmmusic.common;

final class MediaServiceListener implements MediaService.ServiceListener {

    MediaServiceListener(RingMakerView owner) {
        this.owner = owner;
    }

    final RingMakerView owner;
}
