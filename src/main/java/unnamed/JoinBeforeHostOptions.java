/*
 * Converts between the minutes a user may pick for joining before the host and the setting value
 * stored for that choice, using one fixed map, and builds the labels the picker shows. Each
 * setting value equals the index of its label in getDisplayOptions: 0 is "5", 3 is "30", and 4 is
 * the anytime label, which the map ties to key 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主持人入会前可加入时间的界面选项值与设置值的转换 map
 *
 */
public class JoinBeforeHostOptions {
    /**
     * Keys are minutes and values are setting codes, both boxed Integers. The map is filled once
     * in the initializer block of an anonymous subclass.
     */
    private static final Map delayMinutesMap = new HashMap() {
        private static final long serialVersionUID = -5813820352188760998L;

        {
            put(0, 4);
            put(5, 0);
            put(10, 1);
            put(15, 2);
            put(30, 3);
        }
    };

    /**
     * 获取界面的可提前入会时间选项
     *
     */
    public static List getDisplayOptions() {
        List resultList = new ArrayList();
        resultList.add("5");
        resultList.add("10");
        resultList.add("15");
        resultList.add("30");
        // Needs AppContextUtils to return a context by the time this is called. This label sits at
        // index 4, which matches the value of key 0.
        resultList.add(AppContextUtils.getContext().getString(HwmconfStringIds
            .hwmconf_joinbeforehost_anytime));
        return resultList;
    }

    /**
     * 通过value，查找key值
     */
    public static int getKeyByValue(int value) {
        // Linear scan over the five entries. For example, value 2 finds key 15. A value with no
        // entry, such as 7, falls through to return 0. Value 4 also returns 0, because that is its
        // actual key.
        for (Object o : delayMinutesMap.keySet()) {
            if (delayMinutesMap.get(o).equals(value)) {
                return (Integer) o;
            }
        }
        return 0;
    }

    /**
     * 获取值 不存在  安全方式
     */
    public static int getValueOrDefault(int key) {
        if (delayMinutesMap.containsKey(key)) {
            return (Integer) delayMinutesMap.get(key);
        } else {
            // 4 is the value that key 0 maps to, so unknown minutes such as 20 give the same
            // setting as 0.
            return 4;
        }
    }
}
