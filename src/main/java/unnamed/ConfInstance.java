/*
 * Wraps one conference handle for outbound sharing and annotation requests and inbound result
 * callbacks. Most send methods build an XML document whose root MSG element carries a type
 * attribute and one text child per argument. They serialize it with XmlUtils and pass it, with a
 * numeric message code and an optional binary payload, to the Conference singleton's
 * confHandleMsg. Inbound results arrive through onResult, which wraps the codes in a ConfEvent,
 * parses the payload for the two handled types and forwards both to the registered listener. Call
 * setConfHandle, and for annotation requests setSharerUserNo, before sending, because each request
 * reads those fields when it is sent and otherwise carries their defaults of 0.
 */
package unnamed;

import com.huawei.mediaaux.data.Conference;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ConfInstance implements ConfResultCallback {
    /**
     * Captured once when the instance is created; each outbound call on this instance goes through
     * this same Conference object.
     */
    private final Conference conference = Conference.getInstance();
    /**
     * Stays 0 until setConfHandle is called, and each request sends whatever value is here at call
     * time, so requests issued before the setter carry handle 0.
     */
    private int confHandle = 0;
    /**
     * Written into the sharerUserNo element of every annotation request; sendWhiteBoardContent
     * differs and takes the sharer number as its own argument.
     */
    private long sharerUserNo = 0L;
    /**
     * Null until setListener is called; while null, onResult still parses payloads and updates the
     * cached 2112 values, but nobody is notified.
     */
    private ConfMsgListener listener = null;
    /**
     * Each use below is null-checked, so a null logger only silences logging and never stops a
     * request from being sent.
     */
    private final LogUtil logger = LogUtil.getInstance();
    /**
     * The two share fields are only stored by setShareInfo and read back by their getters; no
     * request in this class sends them.
     */
    private long shareId = 0L;
    private long shareMode = 0L;
    /**
     * Cached from the width of the most recent 2112 payload; 0 until one arrives and left
     * unchanged by results of any other type.
     */
    private int responseCode = 0;
    /**
     * Cached from the height of the most recent 2112 payload, always updated together with
     * responseCode.
     */
    private int responseFlag = 0;
    public ByteBuffer buffer = null;

    // Builds the parsed payload for known message types; type 2112 also caches its values.
    private ByteArrayConsumer createResponse(int msgType, int msgArg1, long msgArg2, String extArg1, byte[] msgArg3) {
        // Message types other than the two cases leave this null, so onResult passes a null
        // response to the listener for them.
        ByteArrayConsumer wrapper = null;
        switch (msgType) {
            case 2112:
                wrapper = new PointMessageParser();
                break;
            case 2833:
                wrapper = new ConfOtherResponse();
                break;
        }

        // The parser gets both the XML text and the raw bytes, and it runs before the cache step
        // below, so the getters see the values just parsed.
        if (wrapper != null) {
            wrapper.accept(extArg1, msgArg3);
        }

        // Example: a 2112 result whose parser reports width 1280 and height 720 leaves
        // getResponseCode at 1280 and getResponseFlag at 720 until the next 2112 result arrives.
        if (wrapper != null && msgType == 2112) {
            PointMessageParser wrapper1 = (PointMessageParser)wrapper;
            this.responseCode = wrapper1.getWidth();
            this.responseFlag = wrapper1.getHeight();
        }

        return wrapper;
    }

    public int getResponseCode() {
        return this.responseCode;
    }

    public long getSharerUserNo() {
        if (this.logger != null) {
            this.logger.debug("ConfInstance", "getSharerUserNo, sharerUserNo = " + this.sharerUserNo);
        }

        return this.sharerUserNo;
    }

    public void setListener(ConfMsgListener callBack) {
        this.listener = callBack;
    }

    public void setSharerUserNo(long sharerUserNo) {
        if (this.logger != null) {
            this.logger.info("ConfInstance", "setSharerUserNo, sharerUserNo = " + sharerUserNo);
        }

        this.sharerUserNo = sharerUserNo;
    }

    public void setConfHandle(int confHandle) {
        if (this.logger != null) {
            this.logger.info("ConfInstance", "setconfhandle, confhandle = " + confHandle);
        }

        this.confHandle = confHandle;
    }

    /**
     * Stores both values without checks and always returns 0; the int mode is widened to long, so
     * -1 stays -1.
     */
    public int setShareInfo(long shareId, int shareMode) {
        this.shareId = shareId;
        this.shareMode = (long)shareMode;
        return 0;
    }

    /**
     * Unlike the annotation senders, the sharer number comes from the argument rather than the
     * field, and dataBuffer travels as the binary payload next to the XML.
     */
    public void sendWhiteBoardContent(long sharerUserNo, int lenth, byte[] dataBuffer) {
        // If the parser cannot be configured, the catch leaves this empty and the message is still
        // sent; every builder method below falls back the same way.
        String extParam = "";

        try {
            // A new factory, builder and document are created on each call, so no DOM state is
            // shared between requests.
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "whiteBoardContentNotify");
            XmlUtils.appendTextElement(document, msg, "sharerUserNo", sharerUserNo + "");
            XmlUtils.appendTextElement(document, msg, "length", lenth + "");
            document.appendChild(msg);
            // Sets the DOM standalone flag before serialization, as every builder in this class
            // does.
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("whiteBoardContentNotify" + ex.toString());
            }
        }

        // The result of confHandleMsg is discarded here, whereas most senders below return it to
        // the caller.
        this.conference.confHandleMsg(this.confHandle, 517, extParam, dataBuffer);
    }

    /**
     * Builds the event from the three header values first, then parses the payload; the listener
     * receives both, and the response may be null.
     */
    @Override
    public void onResult(int msgType, int msgArg1, long msgArg2, String extArg1, byte[] msgArg3) {
        ConfEvent message = new ConfEvent(msgType, msgArg1, msgArg2);
        ByteArrayConsumer response = this.createResponse(msgType, msgArg1, msgArg2, extArg1, msgArg3);
        if (this.listener != null) {
            this.listener.confMsgNotify(message, response);
        }

    }

    /**
     * Sends a picture file path and a display rectangle for annotation ciid, along with the
     * current sharer number.
     */
    public int sendAnnotCreateCustomerUpdate(int ciid, int localIndex, int picFormat, int disprect_left, int disprect_right, int disprect_top, int disprect_bottom, String filePath) {
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "Annot_CreateCustomerUpdate");
            XmlUtils.appendTextElement(document, msg, "ciid", ciid + "");
            XmlUtils.appendTextElement(document, msg, "sharerUserNo", this.sharerUserNo + "");
            // A negative localIndex omits the element entirely: -1 sends no localIndex element,
            // while 0 sends a localIndex element with text 0.
            if (localIndex >= 0) {
                XmlUtils.appendTextElement(document, msg, "localIndex", localIndex + "");
            }

            XmlUtils.appendTextElement(document, msg, "pic_format", picFormat + "");
            // The XML order is left, top, right, bottom, although the parameters arrive as left,
            // right, top, bottom, so each value is matched by name, not position.
            XmlUtils.appendTextElement(document, msg, "disprect_left", disprect_left + "");
            XmlUtils.appendTextElement(document, msg, "disprect_top", disprect_top + "");
            XmlUtils.appendTextElement(document, msg, "disprect_right", disprect_right + "");
            XmlUtils.appendTextElement(document, msg, "disprect_bottom", disprect_bottom + "");
            // Concatenating with an empty string turns a null filePath into the text null instead
            // of throwing.
            XmlUtils.appendTextElement(document, msg, "pic_filename", filePath + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("Annot_CreateCustomerUpdate" + ex.toString());
            }
        }

        return this.conference.confHandleMsg(this.confHandle, 804, extParam, null);
    }

    public int sendAnnotCreateDone(int ciid, float point_x, float point_y, boolean bCancel) {
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "Annot_CreateDone");
            XmlUtils.appendTextElement(document, msg, "ciid", ciid + "");
            XmlUtils.appendTextElement(document, msg, "sharerUserNo", this.sharerUserNo + "");
            // Float coordinates are truncated toward zero, so 12.9 is sent as 12 and -3.7 as -3,
            // and any fractional part is lost.
            XmlUtils.appendTextElement(document, msg, "point_x", (int)point_x + "");
            XmlUtils.appendTextElement(document, msg, "point_y", (int)point_y + "");
            // The boolean is encoded as 1 or 0, whereas sendAnnotEditDone passes its int flag
            // through unchanged.
            XmlUtils.appendTextElement(document, msg, "bCancel", (bCancel ? 1 : 0) + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("Annot_CreateDone" + ex.toString());
            }
        }

        return this.conference.confHandleMsg(this.confHandle, 806, extParam, null);
    }

    /**
     * Sends one point for annotation ciid; the coordinates are truncated in the same way as in
     * sendAnnotCreateDone.
     */
    public int sendAnnotCreateDrawingUpdate(int ciid, float point_x, float point_y) {
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "Annot_CreateDrawingUpdate");
            XmlUtils.appendTextElement(document, msg, "ciid", ciid + "");
            XmlUtils.appendTextElement(document, msg, "sharerUserNo", this.sharerUserNo + "");
            XmlUtils.appendTextElement(document, msg, "point_x", (int)point_x + "");
            XmlUtils.appendTextElement(document, msg, "point_y", (int)point_y + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("Annot_CreateDrawingUpdate" + ex.toString());
            }
        }

        return this.conference.confHandleMsg(this.confHandle, 805, extParam, null);
    }

    public int sendAnnotCreateStart(int ciid, long docId, long pageId, int curAnnotType, int curAnnotSubType, float point_x, float point_y) {
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "Annot_CreateStart");
            XmlUtils.appendTextElement(document, msg, "ciid", ciid + "");
            XmlUtils.appendTextElement(document, msg, "sharerUserNo", this.sharerUserNo + "");
            XmlUtils.appendTextElement(document, msg, "docId", docId + "");
            XmlUtils.appendTextElement(document, msg, "pageId", pageId + "");
            // The annotation type goes into a child element named type, which is separate from the
            // MSG element's type attribute that names the request.
            XmlUtils.appendTextElement(document, msg, "type", curAnnotType + "");
            XmlUtils.appendTextElement(document, msg, "subType", curAnnotSubType + "");
            XmlUtils.appendTextElement(document, msg, "point_x", (int)point_x + "");
            XmlUtils.appendTextElement(document, msg, "point_y", (int)point_y + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("Annot_CreateStart" + ex.toString());
            }
        }

        return this.conference.confHandleMsg(this.confHandle, 803, extParam, null);
    }

    /**
     * Carries only the annotation id and the current sharer number, with no payload.
     */
    public int sendAnnotDelete(int ciid) {
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "Annot_Delete");
            XmlUtils.appendTextElement(document, msg, "ciid", ciid + "");
            XmlUtils.appendTextElement(document, msg, "sharerUserNo", this.sharerUserNo + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("Annot_LaserStop" + ex.toString());
            }
        }

        return this.conference.confHandleMsg(this.confHandle, 818, extParam, null);
    }

    /**
     * Coordinates are already ints, so unlike the create requests nothing is truncated, and
     * bCancel is sent as the number it holds.
     */
    public int sendAnnotEditDone(int ciid, int x, int y, int bCancel) {
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "annot_edit_done");
            XmlUtils.appendTextElement(document, msg, "ciid", ciid + "");
            XmlUtils.appendTextElement(document, msg, "sharerUserNo", this.sharerUserNo + "");
            XmlUtils.appendTextElement(document, msg, "point_x", x + "");
            XmlUtils.appendTextElement(document, msg, "point_y", y + "");
            XmlUtils.appendTextElement(document, msg, "bCancel", bCancel + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("annot_edit_done" + ex.toString());
            }
        }

        return this.conference.confHandleMsg(this.confHandle, 815, extParam, null);
    }

    /**
     * Edit requests send point_x and point_y exactly as given, together with the current sharer
     * number.
     */
    public int sendAnnotEditStart(int ciid, int x, int y) {
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "Annot_EditStart");
            XmlUtils.appendTextElement(document, msg, "ciid", ciid + "");
            XmlUtils.appendTextElement(document, msg, "sharerUserNo", this.sharerUserNo + "");
            XmlUtils.appendTextElement(document, msg, "point_x", x + "");
            XmlUtils.appendTextElement(document, msg, "point_y", y + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("Annot_EditStart" + ex.toString());
            }
        }

        return this.conference.confHandleMsg(this.confHandle, 813, extParam, null);
    }

    public int sendAnnotEditUpdate(int ciid, int x, int y) {
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "Annot_EditUpdate");
            XmlUtils.appendTextElement(document, msg, "ciid", ciid + "");
            XmlUtils.appendTextElement(document, msg, "sharerUserNo", this.sharerUserNo + "");
            XmlUtils.appendTextElement(document, msg, "point_x", x + "");
            XmlUtils.appendTextElement(document, msg, "point_y", y + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("Annot_EditUpdate" + ex.toString());
            }
        }

        return this.conference.confHandleMsg(this.confHandle, 814, extParam, null);
    }

    /**
     * Besides the point, this request carries the document and page ids, hitMode, userId and the
     * redraw flag, each written as decimal text.
     */
    public int sendAnnotHittestPoint(int ciid, long docId, long pageId, int point_x, int point_y, int hitMode, long userId, int bReDraw) {
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "annot_hittest_point");
            XmlUtils.appendTextElement(document, msg, "ciid", ciid + "");
            XmlUtils.appendTextElement(document, msg, "sharerUserNo", this.sharerUserNo + "");
            XmlUtils.appendTextElement(document, msg, "docId", docId + "");
            XmlUtils.appendTextElement(document, msg, "pageId", pageId + "");
            XmlUtils.appendTextElement(document, msg, "point_x", point_x + "");
            XmlUtils.appendTextElement(document, msg, "point_y", point_y + "");
            XmlUtils.appendTextElement(document, msg, "hitMode", hitMode + "");
            XmlUtils.appendTextElement(document, msg, "userId", userId + "");
            // The bReDraw argument is written under the element name reDraw, here and in
            // sendAnnotHittestRect.
            XmlUtils.appendTextElement(document, msg, "reDraw", bReDraw + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("annot_hittest_point" + ex.toString());
            }
        }

        return this.conference.confHandleMsg(this.confHandle, 816, extParam, null);
    }

    /**
     * Same fields as the point hit test, but with a rectangle in place of a point, written in
     * left, top, right, bottom order to match the arguments.
     */
    public int sendAnnotHittestRect(int ciid, long docId, long pageId, int rect_left, int rect_top, int rect_right, int rect_bottom, int hitMode, int userId, int bReDraw) {
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "Annot_HittestRect");
            XmlUtils.appendTextElement(document, msg, "ciid", ciid + "");
            XmlUtils.appendTextElement(document, msg, "sharerUserNo", this.sharerUserNo + "");
            XmlUtils.appendTextElement(document, msg, "docId", docId + "");
            XmlUtils.appendTextElement(document, msg, "pageId", pageId + "");
            XmlUtils.appendTextElement(document, msg, "rect_left", rect_left + "");
            XmlUtils.appendTextElement(document, msg, "rect_top", rect_top + "");
            XmlUtils.appendTextElement(document, msg, "rect_right", rect_right + "");
            XmlUtils.appendTextElement(document, msg, "rect_bottom", rect_bottom + "");
            XmlUtils.appendTextElement(document, msg, "hitMode", hitMode + "");
            XmlUtils.appendTextElement(document, msg, "userId", userId + "");
            XmlUtils.appendTextElement(document, msg, "reDraw", bReDraw + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("Annot_HittestRect" + ex.toString());
            }
        }

        return this.conference.confHandleMsg(this.confHandle, 817, extParam, null);
    }

    /**
     * Sends the new laser position for annotation ciid; point_x and point_y are passed through
     * unchanged.
     */
    public int sendAnnotLaserMoveTo(int ciid, int point_x, int point_y) {
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "Annot_LaserMoveto");
            XmlUtils.appendTextElement(document, msg, "ciid", ciid + "");
            XmlUtils.appendTextElement(document, msg, "sharerUserNo", this.sharerUserNo + "");
            XmlUtils.appendTextElement(document, msg, "point_x", point_x + "");
            XmlUtils.appendTextElement(document, msg, "point_y", point_y + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("Annot_LaserMoveto" + ex.toString());
            }
        }

        return this.conference.confHandleMsg(this.confHandle, 808, extParam, null);
    }

    /**
     * Unlike sendAnnotCreateCustomerUpdate, localIndex is always sent here, negative values
     * included.
     */
    public int sendAnnotLaserCreate(int ciid, int size_x, int size_y, int localIndex) {
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "Annot_LaserCreate");
            XmlUtils.appendTextElement(document, msg, "ciid", ciid + "");
            XmlUtils.appendTextElement(document, msg, "sharerUserNo", this.sharerUserNo + "");
            XmlUtils.appendTextElement(document, msg, "size_x", size_x + "");
            XmlUtils.appendTextElement(document, msg, "size_y", size_y + "");
            XmlUtils.appendTextElement(document, msg, "localIndex", localIndex + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("Annot_LaserCreate" + ex.toString());
            }
        }

        return this.conference.confHandleMsg(this.confHandle, 807, extParam, null);
    }

    /**
     * Carries only the annotation id and the current sharer number.
     */
    public int sendAnnotLaserStop(int ciid) {
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "Annot_LaserStop");
            XmlUtils.appendTextElement(document, msg, "ciid", ciid + "");
            XmlUtils.appendTextElement(document, msg, "sharerUserNo", this.sharerUserNo + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("Annot_LaserStop" + ex.toString());
            }
        }

        return this.conference.confHandleMsg(this.confHandle, 809, extParam, null);
    }

    /**
     * Sends only the message code, with an empty XML string and no payload.
     */
    public int sendEmptyRequest() {
        String extParam = "";
        return this.conference.confHandleMsg(this.confHandle, 604, extParam, null);
    }

    public int sendAsInputMsg(long msgID, long wParam, long lParam) {
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "As_InputMsg");
            // The input and view requests add a fixed version element with text 1, which the
            // annotation requests omit.
            XmlUtils.appendTextElement(document, msg, "version", "1");
            XmlUtils.appendTextElement(document, msg, "msgid", msgID + "");
            XmlUtils.appendTextElement(document, msg, "wparam", wParam + "");
            XmlUtils.appendTextElement(document, msg, "lparam", lParam + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("As_InputMsg" + ex.toString());
            }
        }

        return this.conference.confHandleMsg(this.confHandle, 610, extParam, null);
    }

    /**
     * Returns nothing, so the caller cannot see the result of confHandleMsg for this request.
     */
    public void sendAsViewCreate(int view_width, int view_height, int view_bitcount, int view_bstart) {
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "As_ViewCreate");
            XmlUtils.appendTextElement(document, msg, "version", "1");
            XmlUtils.appendTextElement(document, msg, "view_width", view_width + "");
            XmlUtils.appendTextElement(document, msg, "view_height", view_height + "");
            XmlUtils.appendTextElement(document, msg, "view_bitcount", view_bitcount + "");
            XmlUtils.appendTextElement(document, msg, "view_bstart", view_bstart + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("As_ViewCreate" + ex.toString());
            }
        }

        this.conference.confHandleMsg(this.confHandle, 620, extParam, null);
    }

    public void sendAsViewUpdateData(int[] buf, int view_width, int view_height, int view_bitcount, int len, int offset) {
        // Each int takes four bytes, so a 100-element array gives a 400-byte payload; a null buf
        // throws NullPointerException here before anything is sent.
        ByteBuffer byteBuffer = ByteBuffer.allocate(buf.length * 4);
        // The int view writes through to the same backing array in the ByteBuffer's default
        // big-endian order, so 0x0A0B0C0D becomes the bytes 0A 0B 0C 0D.
        IntBuffer intBuffer = byteBuffer.asIntBuffer();
        intBuffer.put(buf);
        // array() returns the backing array itself, with no copy. The whole of buf is sent
        // whatever len and offset hold, and those two travel only as XML fields.
        byte[] data = byteBuffer.array();
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "As_ViewUpdateData");
            XmlUtils.appendTextElement(document, msg, "version", "1");
            XmlUtils.appendTextElement(document, msg, "view_width", view_width + "");
            XmlUtils.appendTextElement(document, msg, "view_height", view_height + "");
            XmlUtils.appendTextElement(document, msg, "view_bitcount", view_bitcount + "");
            XmlUtils.appendTextElement(document, msg, "len", len + "");
            XmlUtils.appendTextElement(document, msg, "offset", offset + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("As_ViewUpdateData" + ex.toString());
            }
        }

        this.conference.confHandleMsg(this.confHandle, 623, extParam, data);
    }

    /**
     * Passes null rather than an empty string for the XML, and no payload.
     */
    public int sendAsViewEnd() {
        return this.conference.confHandleMsg(this.confHandle, 624, null, null);
    }

    /**
     * The three planes go as separate ByteBuffers to a different entry point instead of being
     * packed into a byte array; the XML carries only dimensions and strides.
     */
    public void sendViewUpdateYuvData(int view_width, int view_height, ByteBuffer Ybuffer, int Ysize, int rowStride, ByteBuffer Ubuffer, int Usize, int uvRowSize, ByteBuffer Vbuffer, int Vsize, int rowSizeV) {
        String extParam = "";

        try {
            DocumentBuilder e = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = e.newDocument();
            Element msg = document.createElement("MSG");
            msg.setAttribute("type", "asViewUpdateYuvData");
            XmlUtils.appendTextElement(document, msg, "view_width", view_width + "");
            XmlUtils.appendTextElement(document, msg, "view_height", view_height + "");
            // The parameter names differ from the element names: Ysize, Usize and Vsize fill the
            // pixel-stride elements, while rowStride, uvRowSize and rowSizeV fill the row-stride
            // ones.
            XmlUtils.appendTextElement(document, msg, "yPixelStride", Ysize + "");
            XmlUtils.appendTextElement(document, msg, "yRowStride", rowStride + "");
            XmlUtils.appendTextElement(document, msg, "uPixelStride", Usize + "");
            XmlUtils.appendTextElement(document, msg, "uRowStride", uvRowSize + "");
            XmlUtils.appendTextElement(document, msg, "vPixelStride", Vsize + "");
            XmlUtils.appendTextElement(document, msg, "vRowStride", rowSizeV + "");
            document.appendChild(msg);
            document.setXmlStandalone(true);
            extParam = XmlUtils.documentToString(document);
        } catch (ParserConfigurationException ex) {
            if (this.logger != null) {
                this.logger.error("Annot_HittestLine" + ex.toString());
            }
        }

        this.conference.confHandleViewYuvData(this.confHandle, extParam, Ybuffer, Ubuffer, Vbuffer);
    }

    /**
     * Passes a null callback for the current handle, so it acts on whatever handle is stored at
     * the time of the call.
     */
    public void clearMultiCallback() {
        this.conference.confSetMultiCallback(null, this.confHandle);
    }

    public int getConfHandle() {
        if (this.logger != null) {
            this.logger.debug("ConfInstance", "getConfHandle, confhandle = " + this.confHandle);
        }

        return this.confHandle;
    }

    public long getShareId(int public_flag) {
        return this.shareId;
    }

    public long getShareMode(int public_flag) {
        return this.shareMode;
    }

    public int getResponseFlag() {
        return this.responseFlag;
    }
}
