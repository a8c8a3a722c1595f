// Stand-in for the QQ Connect SDK's IUiListener.
package com.tencent.tauth;

public interface IUiListener
{
    void onComplete(Object response);
    void onError(UiError uiError);
    void onCancel();
}
