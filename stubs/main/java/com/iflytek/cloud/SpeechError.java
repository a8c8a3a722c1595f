// Stand-in for the iFlyTek SDK's SpeechError.
package com.iflytek.cloud;

public class SpeechError
{
    private final int m_code;
    private final String m_description;

    public SpeechError(int code, String description)
    {
        m_code = code;
        m_description = description;
    }

    public String getPlainDescription(boolean withCode)
    {
        return withCode ? m_description + " (" + m_code + ")" : m_description;
    }
}
