/*
 * Callback with one method taking a file name, a path and a long duration.
 */
package com.lanrerex.doctor.chat;

public interface OnMediaSentListener {
    
    void onMediaSent(String fileName,String path,long duration);

}
