// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk): an image message body. A sent image is read from
// its local file and stored by the stand-in server, which hands back the URL (the thumbnail is the same file).
package com.yuntongxun.ecsdk.im;

public class ECImageMessageBody extends ECFileMessageBody {
    public String getThumbnailFileUrl() {
        return getRemoteUrl();
    }
}
