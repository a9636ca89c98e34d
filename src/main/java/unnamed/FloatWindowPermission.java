/*
 * Reports whether this app may show floating windows and the state of its pop-up front camera
 * permission, by querying system content providers filtered on the app's package name. The float
 * window check queries one provider first and falls back to a second when it gets no cursor or no
 * row. The camera query runs only on models matched by isSupportedModel, and every failure path
 * there returns 0. Each cursor is closed in a finally block.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

public class FloatWindowPermission
{
    /**
     * Log tag passed to ErrorLogHelper by getPopFrontCamState.
     */
    private static final String TAG = "xd7";

    public static boolean isFloatWindowAllowed(Context context)
    {
        return checkSecureFloatWindow(context);
    }

    /**
     * Only the first matching row is read: a "currentlmode" of 0 means allowed and any other value
     * means denied. An IllegalArgumentException, including one thrown by the fallback check, makes
     * the result true; other exceptions reach the caller.
     */
    private static boolean checkSecureFloatWindow(Context context)
    {
        String[] args = new String[1];
        args[0] = context.getPackageName();
        boolean isSupport = true;
        String[] projection = null;
        String selection = "pkgname = ?";
        String sortOrder = null;
        Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
        Cursor cursor = null;
        int lModel = 0;
        try
        {
            cursor = context.getContentResolver().query(uri, projection, selection, args, sortOrder);
            if (cursor != null)
            {
                if (cursor.moveToFirst())
                {
                    lModel = cursor.getInt(cursor.getColumnIndex("currentlmode"));
                    isSupport = lModel == 0;
                    return isSupport;
                }
                else
                {
                    return checkVivoFloatWindow(context);
                }
            }
            else
            {
                isSupport = checkVivoFloatWindow(context);
            }
        }
        catch (IllegalArgumentException e)
        {
            return true;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return isSupport;
    }

    /**
     * Returns true only when a row exists and its "currentmode" is 0; no cursor, no row or any
     * other mode gives false. Nothing is caught here, so a failing query propagates to
     * checkSecureFloatWindow.
     */
    private static boolean checkVivoFloatWindow(Context context)
    {
        String[] args = new String[1];
        args[0] = context.getPackageName();
        String uriStr = "content://com.vivo.permissionmanager.provider.permission/float_window_apps";
        String[] projection = null;
        String selection = "pkgname = ?";
        String sortOrder = null;
        Uri uri = Uri.parse(uriStr);
        Cursor cursor = null;
        try
        {
            cursor = context.getContentResolver().query(uri, projection, selection, args, sortOrder);
            if (cursor != null)
            {
                if (cursor.moveToFirst())
                {
                    int currentMode = cursor.getInt(cursor.getColumnIndex("currentmode"));
                    if (currentMode == 0)
                    {
                        return true;
                    }
                    return false;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                boolean allow = cursor == null;
                if (allow)
                {
                    return false;
                }
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return false;
    }

    // Returns -1 when the camera is always denied, else the current state; 0 on failure.
    public static int getPopFrontCamState(Context context)
    {
        if (context == null)
        {
            return 0;
        }
        if (!isSupportedModel())
        {
            ErrorLogHelper.logError(TAG, "not popFrontCamPhone");
            return 0;
        }
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/pop_camera_control");
        String pkgName = context.getPackageName();
        int currentState = 0;
        int alwaysDeny = 0;
        Cursor cursor = null;
        try
        {
            cursor = context.getContentResolver().query(uri, null, "pkgname=?", new String[]{pkgName}, null);
            if (cursor == null)
            {
                ErrorLogHelper.logError(TAG, "hasFrontCamPer cursor == null");
                return 0;
            }
            // Only the first row is used; with no row both values stay 0 and the method returns 0.
            if (cursor.moveToNext())
            {
                currentState = cursor.getInt(cursor.getColumnIndex("currentstate"));
                alwaysDeny = cursor.getInt(cursor.getColumnIndex("alwaysdeny"));
            }
        }
        catch (RuntimeException e)
        {
            ErrorLogHelper.logWarning(TAG, "hasFrontCamPer:" + e.getMessage());
            return 0;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        // The denial flag wins over the state: currentstate 1 with alwaysdeny 1 gives -1.
        if (alwaysDeny != 0)
        {
            return -1;
        }
        return currentState;
    }

    /**
     * Case-sensitive substring match on the model name, so any model whose name contains one of
     * the three strings counts, including longer names.
     */
    public static boolean isSupportedModel()
    {
        String model = Build.MODEL;
        return (model.contains("NEX")) || (model.contains("X27")) || (model.contains("S1"));
    }

}
