// Stand-in for the WeChat SDK's IWXAPI, a sign-in service that is not rebuilt here: it hands the
// request to the WeChat app (package com.tencent.mm) as an Intent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class IWXAPI
{
    private final Context m_context;
    private final String m_appId;

    IWXAPI(Context context, String appId)
    {
        m_context = context;
        m_appId = appId;
    }

    public boolean sendReq(SendAuth.Req req)
    {
        m_context.startActivity(new Intent().setPackage("com.tencent.mm")
                .putExtra("appId", m_appId)
                .putExtra("scope", req.scope)
                .putExtra("state", req.state));
        return true;
    }
}
