// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk): the body of an ECMessage (text or image).
package com.yuntongxun.ecsdk;

public abstract class ECMessageBody {
}
