/*
 * Records three on/off AI feature capabilities for a conference as a simple mutable bean. The
 * no-argument constructor starts every flag as false. The three-argument constructor sets all of
 * them at once, and the setters change them one at a time.
 */
package com.huawei.conflogic;

public class HwmConfAICapability
{
    private boolean isSupportBackgroundProcess;
    
    private boolean isSupportSuperResolution;
    
    private boolean isSupportGestureControl;
    
    /**
     * Sets the flags to false explicitly, which matches Java's default for boolean fields.
     */
    public HwmConfAICapability()
    {
        isSupportBackgroundProcess = false;
        isSupportSuperResolution = false;
        isSupportGestureControl = false;
    }
    
    public boolean isSupportBackgroundProcess()
    {
        return isSupportBackgroundProcess;
    }
    
    public boolean isSupportGestureControl()
    {
        return isSupportGestureControl;
    }
    
    public boolean isSupportSuperResolution()
    {
        return isSupportSuperResolution;
    }
    
    /**
     * The setters drop the "is" prefix while the getters keep it, following the usual boolean bean
     * accessor pattern.
     */
    public void setSupportBackgroundProcess(boolean isSupportBackgroundProcess)
    {
        this.isSupportBackgroundProcess = isSupportBackgroundProcess;
    }
    
    public void setSupportGestureControl(boolean isSupportGestureControl)
    {
        this.isSupportGestureControl = isSupportGestureControl;
    }
    
    public void setSupportSuperResolution(boolean isSupportSuperResolution)
    {
        this.isSupportSuperResolution = isSupportSuperResolution;
    }
    
    /**
     * Arguments are taken in field order: background processing, super resolution, then gesture
     * control.
     */
    public HwmConfAICapability(boolean isSupportBackgroundProcess, boolean isSupportSuperResolution, boolean isSupportGestureControl)
    {
        this.isSupportBackgroundProcess = isSupportBackgroundProcess;
        this.isSupportSuperResolution = isSupportSuperResolution;
        this.isSupportGestureControl = isSupportGestureControl;
    }
}
