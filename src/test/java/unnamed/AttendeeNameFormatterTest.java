/*
 * Checks how AttendeeNameFormatter chooses between the Chinese alias, the English alias and the
 * plain name. The chosen language lives in the "mjet_preferences" shared preferences. setUp hands
 * the application to AppContextUtils. chooseLanguage writes the language and then refreshes the
 * formatter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.huawei.hwmsdk.model.result.AttendeeInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The participant list shows each participant's alias in the language the user chose, and
 * the plain name where that alias is missing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AttendeeNameFormatterTest {

    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        // The application is registered before any preference is written or any name formatted.
        AppContextUtils.setApplication(application);
    }

    private void chooseLanguage(String language) {
        application.getSharedPreferences("mjet_preferences", Context.MODE_PRIVATE).edit()
                .putString("selected_language", language).commit();
        // refresh follows each committed write, so the test never relies on the formatter noticing
        // the change by itself.
        AttendeeNameFormatter.refresh();
    }

    @Test
    public void showsTheAliasOfTheChosenLanguageElseTheName() {
        AttendeeInfo attendee = new AttendeeInfo();
        attendee.setName("zhangsan");
        attendee.setAliasCN("张三");
        attendee.setAliasEN("San Zhang");

        chooseLanguage("zh_CN");
        assertEquals("张三", AttendeeNameFormatter.format(attendee));

        chooseLanguage("en_US");
        assertEquals("San Zhang", AttendeeNameFormatter.format(attendee));

        // An empty English alias counts as missing, so the plain name is shown; a null attendee
        // formats to an empty string.
        attendee.setAliasEN("");
        assertEquals("zhangsan", AttendeeNameFormatter.format(attendee));
        assertEquals("", AttendeeNameFormatter.format((AttendeeInfo) null));
    }
}
