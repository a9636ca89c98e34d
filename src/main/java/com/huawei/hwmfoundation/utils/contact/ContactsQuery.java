/*
 * One query reads every phone and e-mail row of the Data table, sorted by display name. The rows
 * are grouped by contact id into a LinkedHashMap, which keeps first-seen order, and then filtered
 * in memory by matches. The keyword never reaches the provider, so each call reads the whole
 * address book.
 */
package com.huawei.hwmfoundation.utils.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's address book (the contacts provider). Needs the READ_CONTACTS permission.
 */
public class ContactsQuery {
    private final Context context;

    ContactsQuery(Context context) {
        this.context = context;
    }

    /**
     * Contacts whose name (byName) or one of whose phone numbers (byNumber) contains the keyword,
     * ignoring case and, for numbers, spaces and dashes. An empty keyword matches every contact.
     * Contacts come in the provider's display-name order.
     */
    public List<Contact> find(String keyword, boolean byNumber, boolean byName) {
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        ContentResolver resolver = context.getContentResolver();
        String[] projection = {ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1, ContactsContract.Data.DATA2};
        // The two placeholders take the values of args in order.
        String selection = ContactsContract.Data.MIMETYPE + "=? OR " + ContactsContract.Data.MIMETYPE + "=?";
        String[] args = {ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE};
        // try-with-resources closes the cursor; a null cursor ends the loop at once.
        try (Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, projection, selection, args,
            ContactsContract.Data.DISPLAY_NAME + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection: 0 id, 1 name, 2 MIME type, 3 DATA1, 4
                // DATA2.
                long id = cursor.getLong(0);
                Contact contact = contacts.get(id);
                if (contact == null) {
                    // The name comes from the contact's first row; later rows with the same id
                    // reuse this object.
                    contact = new Contact(cursor.getString(1));
                    contacts.put(id, contact);
                }
                String data = cursor.getString(3);
                // The contact was stored before this check, so one whose rows all have empty data
                // still appears, with empty lists.
                if (TextUtils.isEmpty(data)) {
                    continue;
                }
                if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(cursor.getString(2))) {
                    contact.getPhoneNumbers().add(new PhoneNumber(data));
                } else {
                    // The selection allows only two MIME types, so any non-phone row is an e-mail,
                    // and its DATA2 value is mapped through EmailType.fromValue.
                    contact.getEmails().add(new Email(data, Email.EmailType.fromValue(cursor.getInt(4))));
                }
            }
        }
        List<Contact> result = new ArrayList<>();
        for (Contact contact : contacts.values()) {
            if (matches(contact, keyword, byNumber, byName)) {
                result.add(contact);
            }
        }
        return result;
    }

    private static boolean matches(Contact contact, String keyword, boolean byNumber, boolean byName) {
        if (TextUtils.isEmpty(keyword)) {
            return true;
        }
        // Lowercases with the default locale; names are lowercased the same way.
        String key = keyword.toLowerCase();
        if (byName && contact.getDisplayName() != null && contact.getDisplayName().toLowerCase().contains(key)) {
            return true;
        }
        if (byNumber) {
            // Only the number match strips spaces and dashes: keyword "138-00" becomes "13800",
            // which matches a stored "138 0012".
            String digits = key.replaceAll("[\\s-]", "");
            for (PhoneNumber phoneNumber : contact.getPhoneNumbers()) {
                if (phoneNumber.getNumber().replaceAll("[\\s-]", "").contains(digits)) {
                    return true;
                }
            }
        }
        return false;
    }
}
