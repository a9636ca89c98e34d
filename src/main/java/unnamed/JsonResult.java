/*
 * Parses a flat XML message into a string map and reads typed values from it, despite the class
 * name. Each leaf element's text is stored under its tag name. A parse counts as successful only
 * when a closing MSG tag is reached. Until a parse succeeds, getString, getDouble and getInteger
 * return null, while getFloat and getLong return 0.
 */
package unnamed;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class JsonResult {
    private Map values = null;
    private boolean parsed = false;

    public JsonResult() {
        try {
            this.values = new HashMap();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Double getDouble(String key) {
        if (!this.parsed) {
            return null;
        }
        String value = (String) this.values.get(key);
        // A missing or empty value reads as 0.0. Non-numeric text is not caught here, so
        // Double.valueOf throws NumberFormatException.
        if (value == null || value.isEmpty()) {
            return Double.valueOf(0.0d);
        }
        return Double.valueOf(value);
    }

    public float getFloat(String key) {
        if (!this.parsed) {
            return 0.0f;
        }
        String value = (String) this.values.get(key);
        if (value == null || value.isEmpty()) {
            return 0.0f;
        }
        // Unlike getInteger and getLong, non-numeric text here throws NumberFormatException
        // instead of falling back to 0.
        return Float.valueOf(value).floatValue();
    }

    public Integer getInteger(String key) {
        if (!this.parsed) {
            return null;
        }
        String value = (String) this.values.get(key);
        if (value == null || value.isEmpty()) {
            return 0;
        }
        // Non-numeric or out-of-range text yields 0 instead of an error. For example, "3000000000"
        // exceeds the int range and returns 0.
        try {
            return Integer.valueOf(Integer.parseInt(value));
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    public long getLong(String key) {
        if (!this.parsed) {
            return 0;
        }
        String value = (String) this.values.get(key);
        if (value == null || value.isEmpty()) {
            return 0;
        }
        try {
            return Long.valueOf(value).longValue();
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    public String getString(String key) {
        if (this.parsed) {
            return (String) this.values.get(key);
        }
        return null;
    }

    public boolean parseXml(String xml) {
        // The map and the flag are reset first, so data from an earlier message never survives a
        // new parse attempt.
        this.values.clear();
        this.parsed = false;
        XmlPullParser newPullParser = Xml.newPullParser();
        try {
            // getBytes uses the platform default charset, and the null encoding lets the parser
            // work out the encoding itself.
            newPullParser.setInput(new ByteArrayInputStream(xml.getBytes()), null);
            String tagName = null;
            int eventType = newPullParser.getEventType();
            boolean done = false;
            String text = null;
            // Reads child elements until the closing MSG tag or the first invalid element
            while (eventType != XmlPullParser.END_DOCUMENT && !done) {
                // The parser keeps two pieces of state. A START_TAG records the tag name and
                // clears the text, and a TEXT event keeps the most recent text.
                if (eventType != XmlPullParser.START_TAG) {
                    if (eventType != XmlPullParser.END_TAG) {
                        if (eventType == XmlPullParser.TEXT) {
                            text = newPullParser.getText();
                            if (text.length() == 0) {
                            }
                        }
                    } else {
                        String name = newPullParser.getName();
                        // The MSG check comes before any validation, so the closing MSG tag ends
                        // the parse successfully in any letter case, whatever text preceded it.
                        if (name.equalsIgnoreCase("MSG")) {
                            this.parsed = true;
                            done = true;
                        } else if (name.length() == 0 || text == null || text.length() == 0 || !name.equalsIgnoreCase(tagName)) {
                            this.parsed = false;
                            done = true;
                        } else {
                            this.values.put(tagName, text);
                        }
                    }
                } else {
                    tagName = newPullParser.getName();
                    text = null;
                }
                eventType = newPullParser.next();
            }
        } catch (XmlPullParserException | IOException unused) {
        }
        // Parser and IO exceptions are swallowed. The result is then whatever the flag holds,
        // which is false unless the closing MSG tag was already seen, and the map may be left
        // partly filled.
        return this.parsed;
    }
}
