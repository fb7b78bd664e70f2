// Stand-in for the whiteboard SDK's IM bridge callback type: the handler behind the dynamic proxies it hands to the IM SDK.
package com.tencent.teduboard.imreflect;

import java.lang.reflect.InvocationHandler;

public interface IMInvocationHandler extends InvocationHandler {
}
