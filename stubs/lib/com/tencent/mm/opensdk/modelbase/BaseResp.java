// Stand-in for the WeChat open SDK's answer base: error code (0 paid, -2 cancelled) and command type.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
