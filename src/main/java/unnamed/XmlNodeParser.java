/*
 * Turns XmlPullParser events into an XmlElement tree. parseElement must start on a START_TAG (2);
 * it copies the tag's attributes, then pulls events, recursing into nested start tags, until the
 * matching END_TAG (3). readStartElement skips ahead to the first start tag or to END_DOCUMENT (1)
 * before handing over. registerChatListener adds this object to ProviderRegistry under "all" and
 * "xm:chat".
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlNodeParser implements XmlElementProvider {
    // Builds an element tree from the current start tag up to its matching end tag.
    public static XmlElement parseElement(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        // When the parser is not on a start tag, the method returns null and does not advance the
        // parser.
        if (xmlPullParser.getEventType() != 2) {
            return null;
        }
        String name = xmlPullParser.getName();
        String namespace = xmlPullParser.getNamespace();
        String[] attributeNames;
        String text;
        List<XmlElement> children;
        String[] attributeValues;
        // Attribute names and values are kept in two arrays of the same length, matched by index;
        // both stay null when the tag has no attributes.
        if (xmlPullParser.getAttributeCount() > 0) {
            attributeNames = new String[xmlPullParser.getAttributeCount()];
            attributeValues = new String[xmlPullParser.getAttributeCount()];
            for (int i = 0; i < xmlPullParser.getAttributeCount(); i++) {
                attributeNames[i] = xmlPullParser.getAttributeName(i);
                // Each value goes through XmlTextUtil.parseAttributeValue before it is stored.
                attributeValues[i] = XmlTextUtil.parseAttributeValue(xmlPullParser.getAttributeValue(i));
            }
            text = null;
            children = null;
        } else {
            attributeNames = null;
            attributeValues = null;
            text = null;
            children = null;
        }
        // The recursive call consumes the child up to and including the child's end tag, so the
        // next END_TAG seen here belongs to this element.
        while (true) {
            int next = xmlPullParser.next();
            // 3: end tag, 4: text, 2: nested start tag
            if (next == 3) {
                return new XmlElement(name, namespace, attributeNames, attributeValues, text, children);
            }
            if (next == 4) {
                // Each text event replaces the previous one, so only the last segment is kept,
                // trimmed. For <a x="1">hi<b/>there</a>, the result has text "there", one
                // attribute and one child b.
                text = xmlPullParser.getText().trim();
                continue;
            }
            // The children list is created only when a nested tag appears, so a leaf element has
            // null children.
            if (next == 2) {
                if (children == null) {
                    children = new ArrayList<>();
                }
                XmlElement child = parseElement(xmlPullParser);
                if (child != null) {
                    children.add(child);
                }
            }
        }
    }

    public void registerChatListener() {
        ProviderRegistry.getInstance().addProvider("all", "xm:chat", this);
    }

    /**
     * Advances until the parser is on a start tag or at end of document; at end of document it
     * returns null.
     */
    public XmlElement readStartElement(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        int i = -1;
        while (true) {
            i = xmlPullParser.getEventType();
            if (i == 1 || i == 2) {
                break;
            }
            xmlPullParser.next();
        }
        if (i == 2) {
            return parseElement(xmlPullParser);
        }
        return null;
    }
}
