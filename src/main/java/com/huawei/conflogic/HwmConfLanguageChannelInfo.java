/*
 * Describes one language channel with its display name, numeric code and abbreviation as a simple
 * mutable bean. It is filled by the three-argument constructor or by setters, and read back
 * through getters without any conversion.
 */
package com.huawei.conflogic;

public class HwmConfLanguageChannelInfo
{
    private String languageName;
    
    /**
     * Plain int stored as given; this class does not map it to the name or the abbreviation.
     */
    private int languageCode;
    
    private String abbreviation;
    
    public HwmConfLanguageChannelInfo()
    {
    }
    
    public String getAbbreviation()
    {
        return abbreviation;
    }
    
    public int getLanguageCode()
    {
        return languageCode;
    }
    
    public String getLanguageName()
    {
        return languageName;
    }
    
    public void setAbbreviation(String abbreviation)
    {
        this.abbreviation = abbreviation;
    }
    
    public void setLanguageCode(int languageCode)
    {
        this.languageCode = languageCode;
    }
    
    public void setLanguageName(String languageName)
    {
        this.languageName = languageName;
    }
    
    /**
     * Arguments follow field order: name, code, abbreviation.
     */
    public HwmConfLanguageChannelInfo(String languageName, int languageCode, String abbreviation)
    {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.abbreviation = abbreviation;
    }
}
