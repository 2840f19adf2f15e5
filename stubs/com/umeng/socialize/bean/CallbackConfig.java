// Stand-in for the Umeng social SDK 4.x (not served): the listener marker type.
package com.umeng.socialize.bean;

public class CallbackConfig {
    public interface ICallbackListener {
    }
}
