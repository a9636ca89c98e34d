/*
 * Static holder for the application Context that builds a new ContactsQuery on each getContacts
 * call; init must run first, otherwise getContacts throws IllegalStateException.
 */
package com.huawei.hwmfoundation.utils.contact;

import android.content.Context;

public class ContactsManager {

    public static ContactsQuery getContacts() {
        if (appContext == null) {
            throw new IllegalStateException("Contacts library not initialized");
        }
        return new ContactsQuery(appContext);
    }

    public static void init(Context context) {
        // A null context is ignored, leaving any earlier context in place.
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext();
    }

    private static Context appContext;

    private ContactsManager() {
    }
}
