/*
 * Stand-in for the androidx.databinding:viewbinding library, which no registry here serves: the type
 * every generated binding class in com.huawei.cloudlink.databinding implements.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
