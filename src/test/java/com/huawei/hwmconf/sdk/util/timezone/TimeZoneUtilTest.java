package com.huawei.hwmconf.sdk.util.timezone;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.huawei.hwmsdk.enums.Timezone;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppContextUtils;

/** Scheduling picks the device's zone from the bundled time-zone list and converts start times into the chosen zone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeZoneUtilTest {
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void defaultZoneAndConversionComeFromTheAssetList() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        AppContextUtils.setApplication(RuntimeEnvironment.getApplication());
        TimeZoneUtil util = TimeZoneUtil.getInstance();

        int local = util.getDefaultZoneIndex();
        assertEquals("Asia/Shanghai", util.getZoneNameAt(local));
        assertEquals("GMT+08:00", util.getZoneValue(local));

        int tokyo = util.indexOfTimeZoneId("22");
        assertEquals("Asia/Tokyo", util.getZoneNameAt(tokyo));
        // 10:00 in Beijing is 11:00 in Tokyo, and back.
        assertEquals(1000 + 3600, util.fromLocalTime(1000, tokyo));
        assertEquals(1000, util.toLocalTime(1000 + 3600, tokyo));

        // Every zone of the world finds an entry with its offset and daylight saving, whose id the SDK takes as that zone.
        for (String id : TimeZone.getAvailableIDs()) {
            TimeZone.setDefault(TimeZone.getTimeZone(id));
            int index = util.getDefaultZoneIndex();
            TimeZone found = util.getTimeZoneObject(index);
            assertEquals(id, TimeZone.getDefault().getRawOffset() + "/" + TimeZone.getDefault().getDSTSavings(),
                found.getRawOffset() + "/" + found.getDSTSavings());
            assertEquals(id, util.getZoneNameAt(index), Timezone.enumOf(util.getZoneNumericId(index)).getDescription());
        }
    }
}
