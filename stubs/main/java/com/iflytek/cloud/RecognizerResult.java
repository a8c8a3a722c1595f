// Stand-in for the iFlyTek SDK's RecognizerResult: the words heard.
package com.iflytek.cloud;

public class RecognizerResult
{
    private final String m_words;

    public RecognizerResult(String words)
    {
        m_words = words;
    }

    public String getResultString()
    {
        return m_words;
    }
}
