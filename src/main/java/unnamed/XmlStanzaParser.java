/*
 * Reads one stanza from a byte buffer with a namespace-aware pull parser and dispatches on its
 * root element. The message, iq and presence roots go to StanzaHelper and each yields an Event2.
 * An error root is thrown as a StanzaException, and any other root yields null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlStanzaParser {

    /**
     * One parser is reused for every call, and parse resets its input each time, so parse calls
     * must not overlap.
     */
    private XmlPullParser parser;

    XmlStanzaParser() {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            parser = factory.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        } catch (XmlPullParserException e) {
        }
    }

    Event2 parse(byte[] recv, PushConnection c)
            throws IOException, XmlPullParserException, StanzaException {
        // The reader decodes the stanza as UTF-8. A single next() reaches the first tag.
        parser.setInput(new InputStreamReader(new ByteArrayInputStream(recv), "UTF-8"));
        parser.next();
        int eventType = parser.getEventType();
        String eleName = parser.getName();
        // The event type is checked first because getName is null for non-tag events.
        if (eventType == XmlPullParser.START_TAG) {
            if (eleName.equals("message")) {
                return StanzaHelper.parseMessage(parser);
            }
            if (eleName.equals("iq")) {
                // Only iq parsing also receives the connection.
                return StanzaHelper.parseIq(parser, c);
            }
            if (eleName.equals("presence")) {
                return StanzaHelper.parsePresence(parser);
            }
            if (parser.getName().equals("stream")) {

            } else if (parser.getName().equals("error")) {
                throw new StanzaException(StanzaHelper.parseError(parser));
            } else if (parser.getName().equals("warning")) {
                // A warning advances past whitespace to its first child, and like the other remaining
                // branches it returns null.
                parser.nextTag();
                if (parser.getName().equals("multi-login")) {

                }
            } else if (parser.getName().equals("bind")) {

            }
        }
        return null;
    }

}
