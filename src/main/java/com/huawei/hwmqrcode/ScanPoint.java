/*
 * Immutable float point that ViewfinderView draws as a result dot, with value equality so it can
 * sit in a HashSet.
 */
package com.huawei.hwmqrcode;

/**
 * Scan点
 */
class ScanPoint {
    private final float posX;

    private final float posY;

    public ScanPoint(float x, float y) {
        posX = x;
        posY = y;
    }

    public final float getX() {
        return posX;
    }

    public final float getY() {
        return posY;
    }

    public final boolean equals(Object other) {
        boolean result = false;
        if (other instanceof ScanPoint) {
            ScanPoint otherPoint = (ScanPoint) other;
            // Uses == on floats, so 0.0f equals -0.0f and NaN never equals itself.
            if (posX == otherPoint.posX && posY == otherPoint.posY) {
                result = true;
            }
        }
        return result;
    }

    public final int hashCode() {
        // Combines the raw bit patterns of both coordinates, with x weighted by 31.
        return 31 * Float.floatToIntBits(posX) + Float.floatToIntBits(posY);
    }

    public final String toString() {
        return "(" + posX + ',' + posY + ')';
    }
}
