/*
 * Qt-hosted activity that owns one QQ, one Weibo and one WeChat login agent, initializes each with
 * itself in onCreate, and exposes login methods that simply delegate.
 */
package com.beldero.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.beldero.authorize.QQAgent;
import com.beldero.authorize.WeiboAgent;
import com.beldero.authorize.WeixinAgent;

import org.qtproject.qt5.android.bindings.QtActivity;

public class MainActivity extends QtActivity
{
    
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Log.v(FILTER, "onCreate( )函数被调用。");
        // Agents are initialized after super.onCreate, so they receive a fully created Activity.
        m_qqAgent.initialize(this);
        m_weiboAgent.initialize(this);
        m_weixinAgent.initialize(this);

    }

    public void loginQQ(String userName)
    {
        m_qqAgent.login(userName);
    }

    public void loginWeibo(String userName)
    {
        m_weiboAgent.login(userName);
    }

    public void loginWeixin(String userName)
    {
        m_weixinAgent.login(userName);
    }

    //当通过调用startActivityForResult启动一个Activity，在执行完后会需要回调来完成一些操作。
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Weibo agent gets activity results; without this forward its SSO listener is
        // never called.
        m_weiboAgent.onActivityResult(requestCode, resultCode, data);
    }





    private QQAgent m_qqAgent = new QQAgent();
    private WeiboAgent m_weiboAgent = new WeiboAgent();
    private WeixinAgent m_weixinAgent = new WeixinAgent();
    private final static String FILTER = "MainActivity";}
