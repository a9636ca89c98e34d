/*
 * Builds small XML messages, each a root MSG element with a type attribute and one or two text
 * child elements. It also serializes a DOM document to a UTF-8 string. The handled failures are
 * absorbed: appendTextElement skips the child on a DOMException, and the string builders return an
 * empty string instead of throwing.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XmlUtils {
    /**
     * Does nothing when the document or parent is null; a DOMException, such as one for a tag that
     * isn't a legal XML name, is swallowed and the parent simply lacks that child.
     */
    public static void appendTextElement(Document document, Element parent, String tag, String value) {
        if (document == null || parent == null) {
            return;
        }
        try {
            Element element = document.createElement(tag);
            element.setTextContent(value);
            parent.appendChild(element);
        } catch (DOMException e) {

        }
    }

    /**
     * Returns an empty string for a null document, or when the transform or the decoding fails.
     */
    public static String documentToString(Document document) {
        if (document == null) {
            return "";
        }
        try {
            TransformerFactory factory = TransformerFactory.newInstance();
            // setFeature can throw TransformerConfigurationException, which is a
            // TransformerException, so it falls into the same catch and yields an empty string.
            factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
            Transformer transformer = factory.newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            // Makes the XML declaration carry standalone="yes"; the message builders also mark
            // their documents standalone.
            transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
            ByteArrayOutputStream boas = new ByteArrayOutputStream();
            transformer.transform(new DOMSource(document), new StreamResult(boas));
            // The bytes were written as UTF-8, so they are decoded with the same charset.
            return boas.toString(StandardCharsets.UTF_8.name());
        } catch (TransformerException | UnsupportedEncodingException e) {

        }
        return "";
    }

    /**
     * Produces a MSG root with the given type attribute and one child named str holding value;
     * e.g. type "a", str "b", value "c" gives the declaration followed by <MSG
     * type="a"><b>c</b></MSG>.
     */
    public static String buildMessage(String type, String str, String value) {
        try {
            DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = documentBuilder.newDocument();
            Element element = document.createElement("MSG");
            element.setAttribute("type", type);
            appendTextElement(document, element, str, value);
            document.appendChild(element);
            document.setXmlStandalone(true);
            return documentToString(document);
        } catch (ParserConfigurationException e) {
            return "";
        }
    }

    /**
     * Same as buildMessage, except that a version child always comes first and the str child
     * follows it inside MSG.
     */
    public static String buildVersionMessage(String type, String version, String str, String value) {
        try {
            DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = documentBuilder.newDocument();
            Element element = document.createElement("MSG");
            element.setAttribute("type", type);
            appendTextElement(document, element, "version", version);
            appendTextElement(document, element, str, value);
            document.appendChild(element);
            document.setXmlStandalone(true);
            return documentToString(document);
        } catch (ParserConfigurationException e) {
            return "";
        }
    }
}
