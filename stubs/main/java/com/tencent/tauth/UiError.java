// Stand-in for the QQ Connect SDK's UiError.
package com.tencent.tauth;

public class UiError
{
    public final String errorDetail;

    public UiError(String errorDetail)
    {
        this.errorDetail = errorDetail;
    }
}
