// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk): a voice message body, a recorded file sent and
// fetched like an image's.
package com.yuntongxun.ecsdk.im;

public class ECVoiceMessageBody extends ECFileMessageBody {
}
