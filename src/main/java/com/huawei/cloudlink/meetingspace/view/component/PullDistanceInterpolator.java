/*
 * Turns how far the first item has been pulled down into a pull distance: below the header height
 * it keeps preDistance, at or beyond the refresh view height it returns maxPullDistance, and in
 * between it blends linearly.
 */
package com.huawei.cloudlink.meetingspace.view.component;

/**
 * 下拉刷新，橡皮筋均匀逐渐趋势
 */
public final class PullDistanceInterpolator implements HWMPullRefreshLayout.DistanceInterpolator
{
    @Override
    public int interpolate(int preDistance, int maxPullDistance, int maxRefreshingDistance, int itemPosTop, int headerViewHeight, int refreshViewHeight)
    {
        if (itemPosTop >= refreshViewHeight)
        {
            return maxPullDistance;
        }
        
        if (itemPosTop > headerViewHeight)
        {
            // This branch is reached only when header < itemPosTop < refresh height, so the
            // divisor is positive. For example, with header 100, refresh 300, top 200, pre 40 and
            // max 120: 40 + 100/200 * 80 = 80.
            preDistance =
                (int) (preDistance + (itemPosTop - headerViewHeight) * 1f / (refreshViewHeight - headerViewHeight) * (maxPullDistance
                    - preDistance));
        }
        
        return preDistance;
    }
}
