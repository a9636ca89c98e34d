/*
 * Static hooks that take a MenuProvider and a Menu and perform no action on either.
 */
package unnamed;

import android.view.Menu;

import androidx.core.view.MenuProvider;

public abstract class MenuProviderHelper {

    public static void onCreateMenu(MenuProvider menu, Menu menu1) {
    }

    public static void onPrepareMenu(MenuProvider menu, Menu menu1) {
    }
}
