/*
 * Sends a WeChat authorization request: initialize creates the API object, and login builds a
 * SendAuth request with scope snsapi_userinfo and state "none".
 */
package com.beldero.authorize;

import android.app.Activity;
import android.util.Log;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeixinAgent
{

    private IWXAPI api;
    public static final String APP_ID = "YOUR_WEIXIN_APP_ID";

    public void initialize(Activity activity)
    {
        api = WXAPIFactory.createWXAPI(activity, APP_ID);
    }

    public void login(String userName)
    {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        // api must come from initialize first; sendReq only dispatches the request, and the reply
        // does not return through this method.
        api.sendReq(req);

        Log.v(FILTER, "WeixinAgent::login( )函数已经被调用。");
    }

    private final static String FILTER = "WeixinAgent";
}
