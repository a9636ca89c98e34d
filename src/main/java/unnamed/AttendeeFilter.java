/*
 * Filters conference attendee lists for search and display. Both search methods upper-case the
 * keyword in Locale.ENGLISH. They keep an attendee whose formatted name, phonetic name from
 * toPhoneticText, or number contains it, and they return a new list without touching the input.
 * Both filter methods instead remove entries in place through the iterator and log each removed
 * account id under TAG, so the caller's list must support Iterator.remove.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class AttendeeFilter
{

    private static final String TAG = "og5";

    /**
     * Returns an immutable empty list for null input and a copy of the whole list for a null or
     * empty keyword. Elements that are neither a ListOption nor an AttendeeInfo are dropped, and
     * kept elements stay in input order.
     */
    public static List searchParticipants(List allUsers, CharSequence charSequence)
    {
        if(allUsers == null)
        {
            return Collections.emptyList();
        }
        if(TextUtils.isEmpty(charSequence))
        {
            return new ArrayList(allUsers);
        }
        // Locale.ENGLISH keeps upper-casing independent of the device locale; for example, keyword
        // "li" becomes "LI" and matches the name "Lily" through "LILY".
        String keyword = charSequence.toString().toUpperCase(Locale.ENGLISH);
        List result = new ArrayList();
        for(Object item : allUsers)
        {
            // list options are always kept
            if(item instanceof ListOption)
            {
                result.add(item);
                continue;
            }
            if(item instanceof AttendeeInfo)
            {
                AttendeeBaseInfo attendeeinfo = (AttendeeInfo)item;
                if(attendeeinfo == null)
                {
                    continue;
                }
                String name = AttendeeNameFormatter.format(attendeeinfo);
                String phoneticName = toPhoneticText(name);
                int numberMatch = 0;
                // Name and phonetic name are upper-cased before the test, while the number is
                // compared as is, so only the name checks ignore case.
                int nameMatch = name != null && name.toUpperCase(Locale.ENGLISH).contains(keyword) ? 1 : 0;
                int phoneticMatch = phoneticName != null && phoneticName.toUpperCase(Locale.ENGLISH).contains(keyword) ? 1 : 0;
                if(attendeeinfo.getNumber() != null && attendeeinfo.getNumber().contains(keyword))
                {
                    numberMatch = 1;
                }
                if(nameMatch == 0 && phoneticMatch == 0 && numberMatch == 0)
                {
                    continue;
                }
                result.add(attendeeinfo);
            }
        }
        return result;
    }

    /**
     * Same matching as searchParticipants, but every non-null element must be an AttendeeInfo: any
     * other type makes the cast throw ClassCastException, and null elements are skipped.
     */
    public static List searchAttendees(List list, CharSequence charSequence)
    {
        if(list == null)
        {
            return Collections.emptyList();
        }
        if(TextUtils.isEmpty(charSequence))
        {
            return new ArrayList(list);
        }
        String keyword = charSequence.toString().toUpperCase(Locale.ENGLISH);
        List result = new ArrayList();
        Iterator ite = list.iterator();
        while(ite.hasNext())
        {
            AttendeeBaseInfo attendeeinfo = (AttendeeInfo)ite.next();
            if(attendeeinfo == null)
            {
                continue;
            }
            String name = AttendeeNameFormatter.format(attendeeinfo);
            String phoneticName = toPhoneticText(name);
            int numberMatch = 0;
            int nameMatch = name != null && name.toUpperCase(Locale.ENGLISH).contains(keyword) ? 1 : 0;
            int phoneticMatch = phoneticName != null && phoneticName.toUpperCase(Locale.ENGLISH).contains(keyword) ? 1 : 0;
            if(attendeeinfo.getNumber() != null && attendeeinfo.getNumber().contains(keyword))
            {
                numberMatch = 1;
            }
            if(nameMatch == 0 && phoneticMatch == 0 && numberMatch == 0)
            {
                continue;
            }
            result.add(attendeeinfo);
        }
        return result;
    }

    /**
     * Keeps only attendees that are in the conference, whose number PhoneNumberFormatter does not
     * accept as a valid China phone number, and whose device is not PSTN. When flag is false the
     * local user is removed as well. A null list is ignored, and every element must be an
     * AttendeeInfo.
     */
    public static void filterOnlineAttendees(List list, boolean flag)
    {
        if(list == null)
        {
            return;
        }
        Iterator iterator = list.iterator();
        while(iterator.hasNext())
        {
            AttendeeInfo attendeeinfo = (AttendeeInfo)iterator.next();
            if(attendeeinfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF && (flag || !attendeeinfo.getIsSelf())
                    && !PhoneNumberFormatter.isValidChinaPhoneNumber(attendeeinfo.getNumber())
                    && attendeeinfo.getClientDeviceType() != ClientDeviceType.CLIENT_DEVICE_PSTN)
            {
                continue;
            }
            ErrorLogHelper.logError(TAG, " filterOnlineAttendees remove  " + attendeeinfo.getAccountId());
            iterator.remove();
        }
    }

    /**
     * Does nothing unless ConfUiManager.getMicMuted() returns true and the list is non-null. It
     * then removes every attendee that is not an AttendeeExtendedInfo and whose state is not
     * in-conference, calling or joining.
     */
    public static void filterParticipantInfos(List list)
    {
        if(ConfUiManager.getMicMuted() && list != null)
        {
            Iterator iterator = list.iterator();
            while(iterator.hasNext())
            {
                AttendeeInfo attendeeinfo = (AttendeeInfo)iterator.next();
                if((attendeeinfo instanceof AttendeeExtendedInfo) || attendeeinfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF || attendeeinfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_CALLING || attendeeinfo.getState() == ConfAttendeeState.CONF_ATTENDEE_STATE_JOINING)
                {
                    continue;
                }
                ErrorLogHelper.logError(TAG, " filterParticipantInfos remove  " + attendeeinfo.getAccountId());
                iterator.remove();
            }

        }
    }

    /**
     * Replaces each character that PinyinConverter reports as Chinese with a reading from
     * toPinyinWithSeparator and copies every other character unchanged, so Latin keywords can
     * match such names; null or empty input is returned as is.
     */
    private static String toPhoneticText(String s)
    {
        if(TextUtils.isEmpty(s))
        {
            return s;
        }
        StringBuilder stringbuilder = new StringBuilder();
        for(int i = 0; i < s.length(); i++)
        {
            Character character = Character.valueOf(s.charAt(i));
            if(PinyinConverter.isChinese(character.charValue()))
            {
                // Passing "," as the separator and taking element [0] keeps just the first reading
                // when the converter returns several.
                stringbuilder.append(PinyinConverter.toPinyinWithSeparator(character.toString(), ",").split(",")[0]);
            } else
            {
                stringbuilder.append(character);
            }
        }

        return stringbuilder.toString();
    }

    /**
     * Returns an empty string for input StringHelper.isInvalid rejects, the input itself when
     * shorter than 14 characters, and otherwise the first five and last five characters joined by
     * "...".
     */
    public static String abbreviateMiddle(String s)
    {
        if(StringHelper.isInvalid(s))
        {
            return "";
        }
        if(s.length() < 14)
        {
            return s;
        }
        // For example, the 14-character "ABCDEFGHIJKLMN" becomes "ABCDE...JKLMN", while a
        // 13-character string is returned unchanged.
        s = (new StringBuilder()).append(s.substring(0, 5)).append("...").append(s.substring(s.length() - 5)).toString();
        ErrorLogHelper.logError(TAG, (new StringBuilder()).append("processText start. processedText = ").append(s).toString());
        return s;
    }

}
