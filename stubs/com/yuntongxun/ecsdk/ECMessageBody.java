// Stand-in for the Yuntongxun IM SDK (com.yuntongxun.ecsdk): the body of an ECMessage (text, image or voice).
package com.yuntongxun.ecsdk;

public abstract class ECMessageBody {
}
