// Stand-in for the iFlyTek SDK's InitListener.
package com.iflytek.cloud;

public interface InitListener
{
    void onInit(int code);
}
