/*
 * Wraps one native conference handle and turns Java calls into requests for the shared Conference
 * singleton. Most requests build a small XML document with a root "MSG" element and a "type"
 * attribute, then send it through confHandleMsg with a numeric command code and, for a few calls,
 * a binary payload; creation, texture and YUV upload use their own native calls instead. Inbound
 * notifications come back through onData, which picks a parser by data type and forwards the event
 * and the parsed packet to the registered ConfDataListener. Calls share four pieces of state:
 * confHandle, the docId/pageId pair recorded by successful page switches, and auxA/auxB taken from
 * type 2112 packets. createConf or setConfHandle must run before any request, because until then
 * every request carries handle 0; releaseConf ends the session and clears the listener.
 */
package unnamed;

import android.opengl.EGLContext;

import com.huawei.media.data.Conference;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Receives native notifications through DataListener2 once createConf has passed this object to
 * conference.addCallback. It also holds the per-conference state that the request builders read
 * and write.
 */
public class ConferenceClient implements DataListener2 {
	/**
	 * Captured once per instance from Conference.getInstance(). Every outbound request in this
	 * class and every callback registration goes through this reference.
	 */
	private Conference conference = Conference.getInstance();

	// conference handle
	private int confHandle = 0;

	// client end conf data listener
	private ConfDataListener listener = null;

	/**
	 * Each logging call below checks this for null first, so a null instance only turns off
	 * logging and never stops a request from being sent.
	 */
	private LogUtil logger = LogUtil.getInstance();

	/**
	 * Holds the document and page made current by the last setWbCurrentPage or
	 * setWbCurrentPageFlag call that returned 0. Both stay 0 until such a call succeeds, and
	 * saveWbAsPic reads them back as its target.
	 */
	private long docId = 0;
	private long pageId = 0;

	/**
	 * Width and height read from the most recent type 2112 packet by createPacket. Both are 0
	 * until the first such packet arrives and are exposed through getAuxA and getAuxB.
	 */
	private int auxA = 0;
	private int auxB = 0;

	public java.nio.ByteBuffer buffer = null;

	/**
	 * Native entry point for every notification on this handle. The event and the packet are built
	 * even when no listener is set, so parsing and the auxA/auxB update for type 2112 still happen
	 * with no listener.
	 */
	@Override
	public void onData(int dataType, int flags, long timeStamp, String cookie, byte[] data) {

		// The event carries only the three numeric header values; cookie and data reach the
		// listener only through the parsed packet.
		ConfEvent event = new ConfEvent(dataType, flags, timeStamp);
		// For data types without a case in createPacket this is null, so the listener gets the
		// event paired with a null packet.
		BaseResponseCallback packet = createPacket(dataType, flags, timeStamp, cookie, data);

		// releaseConf sets listener to null, so notifications that arrive after a release are
		// parsed and then dropped here.
		if (listener != null) {
			listener.onConfMessage(event, packet);
		}
	}

	/**
	 * Maps a notification's data type to a parser object, applies any type-specific setters, then
	 * calls parse(cookie, data) on it. Several types share one parser class: 1008 and 1025, 2121
	 * and 2126, 2801 and 2802, and 1109 through 1111. Unlisted types return null and are not
	 * parsed.
	 */
	private BaseResponseCallback createPacket(int dataType, int flags, long timeStamp, String cookie, byte[] data) {

		// Stays null for every type that reaches the default branch, and both later steps test for
		// that.
		BaseResponseCallback creator = null;

		switch (dataType) {
			case 1008:
			case 1025:
				creator = new ConfParamReceiver();
				break;
			case 1031:
				creator = new MessageTypeHandler();
				break;
			case 2112:
				creator = new PointMessageParser();
				break;
			case 2121:
			case 2126:
				creator = new ExtendShareStateMsg();
				break;
			case 2160:
				creator = new ExtendCodecMsg();
				break;
			case 2833:
				creator = new ConfOtherResponse();
				break;
			case 2801:
			case 2802:
				// For 2801 and 2802 the header fields are reused as payload values: flags becomes
				// the offset and the long timeStamp becomes the length, and both are set before
				// parse runs.
				AttachmentInfo switchMsg = new AttachmentInfo();
				creator = switchMsg;
				switchMsg.setOffset(flags);
				switchMsg.setLength(timeStamp);
				break;
			case 3000:
				creator = new ExtendTokenMsg();
				break;
			case 3001:
				// The raw bytes are handed over through setData before parse(cookie, data) runs,
				// so this object receives data twice: once by the setter and once in parse.
				TrackIdCallback track = new TrackIdCallback();
				creator = track;
				track.setData(data);
				break;
			case 1109:
			case 1110:
			case 1111:
				// flags, timeStamp and data are stored before parse runs. The (int) cast keeps
				// only the low 32 bits of timeStamp, so 4294967301 is stored as 5.
				ExtendUserMsg userMsg = new ExtendUserMsg();
				creator = userMsg;
				userMsg.setFlags(flags);
				userMsg.setTimeStamp((int) timeStamp);
				userMsg.setData(data);
				break;
			case 1112:
				creator = new UserMessageParser();
				break;
			case 2122:
				creator = new UserIdHandler();
				break;
			default:
				// 其他notify,不进行特别处理
				// (1010, 1033, 2153 and 2123 among them: the listener reads none of their payloads)
				break;
		}
		// Runs after the type-specific setters above, so parse can see offset, length, flags or
		// data that were already set on the object.
		if (creator != null) {
			creator.parse(cookie, data);
		}

		// The cast holds because case 2112 is the only branch that creates a PointMessageParser.
		// auxA and auxB are overwritten on every 2112 packet, and only after it has been parsed.
		if (creator != null && dataType == 2112) {
			PointMessageParser param = (PointMessageParser) creator;

			auxA = param.getWidth();
			auxB = param.getHeight();
		}
		// Returns the parsed object, or null for unmapped types; onData forwards either one as it
		// is.
		return creator;
	}

	/**
	 * 设置音视频编解码参数信息
	 *
	 * @param ulPortType 端口类型
	 * @param ulEncodeVerType 编码方式
	 * @param ulMaxBitRate 设置的上行带宽
	 * @param ulMaxDecodeBitRate 设置的下行带宽
	 * @param enableDetectHigh 是否检测开启高清
	 * @param ulDetectHighEncodeBitRate 设置的上行带宽支持高清时的码率
	 * @param ulDetectHighDecodeBitRate 设置的下行带宽支持高清时的码率
	 * @return
	 */
	public int setAsParam(long ulPortType, int ulEncodeVerType, int ulMaxBitRate, int ulMaxDecodeBitRate,
			boolean enableDetectHigh, int ulDetectHighEncodeBitRate, int ulDetectHighDecodeBitRate) {
		// Stays empty if building the document fails. Only ParserConfigurationException is caught,
		// so the error is logged and the request is still sent with this empty string.
		String strXml = "";
		try {
			// A new factory, builder and document are created on every call; none of these DOM
			// objects are kept between requests.
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			element.setAttribute("type", "As_SetParam");
			XmlUtils.appendTextElement(document, element, "version", "1");

			// The tag spelling "ulPorpType" is what goes on the wire; getAsParam and
			// setAsParamPair use the same spelling, so any change has to stay consistent across
			// all three.
			XmlUtils.appendTextElement(document, element, "ulPorpType", ulPortType + "");
			XmlUtils.appendTextElement(document, element, "ulEncodeVerType", ulEncodeVerType + "");
			XmlUtils.appendTextElement(document, element, "ulMaxBitRate", ulMaxBitRate + "");
			XmlUtils.appendTextElement(document, element, "ulMaxDecodeBitRate", ulMaxDecodeBitRate + "");
			// The boolean is sent as a number: true becomes "1" and false becomes "0".
			XmlUtils.appendTextElement(document, element, "ulEnableDetectHigh", (enableDetectHigh ? 1 : 0) + "");
			XmlUtils.appendTextElement(document, element, "ulDetectHighEncodeBitRate", ulDetectHighEncodeBitRate + "");
			XmlUtils.appendTextElement(document, element, "ulDetectHighDecodeBitRate", ulDetectHighDecodeBitRate + "");

			// The root is attached only after all child elements have been added, so the document
			// has exactly one root holding every field.
			document.appendChild(element);
			// 忽略头部的standalone属性
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("As_SetParam" + ex.toString());
		}

		// Command 603 carries the full parameter set here and only ulParam1 in setAsParamPair;
		// both use MSG type As_SetParam. The native status is returned as it comes.
		return conference.confHandleMsg(confHandle, 603, strXml, null);
	}

	/**
	 * 设置音视频编解码参数信息
	 *
	 * @param ulPortType 端口类型
	 * @param ulParam1 当前设置的大小
	 * @return
	 */
	public int setAsParamPair(long ulPortType, long ulParam1) {
		// Sends the same As_SetParam message as setAsParam through the same command 603, but with
		// only the port type and ulParam1 after the version.
		String strXml = "";
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			element.setAttribute("type", "As_SetParam");

			XmlUtils.appendTextElement(document, element, "version", "1");
			XmlUtils.appendTextElement(document, element, "ulPorpType", ulPortType + "");
			XmlUtils.appendTextElement(document, element, "ulParam1", ulParam1 + "");

			document.appendChild(element);
			// 忽略头部的standalone属性
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("As_SetParam" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 603, strXml, null);
	}

	/**
	 * Commands 608 and 609 send an empty XML string, while 621, 624 and 500 pass null; keep each
	 * form as it is, because the native side receives these values directly.
	 */
	public int sendCommand608() {

		return conference.confHandleMsg(confHandle, 608, "", null);
	}

	public int sendCommand609() {

		return conference.confHandleMsg(confHandle, 609, "", null);
	}

	/**
	 * 设置辅流视频宽高和bitcount
	 */
	public void setAsViewSize(int width, int height, int bitCount) {
		// Builds an As_ViewCreate message with the view size and bit count.
		// notifyAsResolutionChanged sends the same type through the same command 620 but adds
		// view_bstart.
		String strXml = "";
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			element.setAttribute("type", "As_ViewCreate");
			XmlUtils.appendTextElement(document, element, "version", "1");
			XmlUtils.appendTextElement(document, element, "view_width", width + "");
			XmlUtils.appendTextElement(document, element, "view_height", height + "");
			XmlUtils.appendTextElement(document, element, "view_bitcount", bitCount + "");

			document.appendChild(element);
			// 忽略头部的standalone属性
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("As_ViewCreate" + ex.toString());
		}
		// The native status of command 620 is discarded because this method returns void.
		conference.confHandleMsg(confHandle, 620, strXml, null);
	}

	public void sendCommand621() {

		// Passes null for both the XML and the payload, unlike the empty string used by commands
		// 608 and 609.
		conference.confHandleMsg(confHandle, 621, null, null);
	}

	/**
	 * 设置辅流视频宽高和bitcount以及RGB数据
	 */
	public void updateViewData(int[] pixels, int width, int height, int bitCount, int len, int offset) {

		// Needs four bytes per int pixel; a null pixels array throws NullPointerException here,
		// before any XML is built.
		ByteBuffer bb = ByteBuffer.allocate((pixels.length) * 4);
		// The int view writes through to bb in bb's default big-endian order, so the pixel
		// 0xFF102030 becomes the bytes FF 10 20 30.
		bb.asIntBuffer().put(pixels);
		// The backing array now holds every pixel, length pixels.length * 4, whatever the len and
		// offset arguments say.
		byte[] buf = bb.array();

		String strXml = "";
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			element.setAttribute("type", "As_ViewUpdateData");
			XmlUtils.appendTextElement(document, element, "version", "1");
			XmlUtils.appendTextElement(document, element, "view_width", width + "");
			XmlUtils.appendTextElement(document, element, "view_height", height + "");
			XmlUtils.appendTextElement(document, element, "view_bitcount", bitCount + "");
			// len and offset are only written into the XML; the binary payload below is still the
			// full converted array.
			XmlUtils.appendTextElement(document, element, "len", len + "");
			XmlUtils.appendTextElement(document, element, "offset", offset + "");

			document.appendChild(element);
			// 忽略头部的standalone属性
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("As_ViewUpdateData" + ex.toString());
		}
		// Command 623 is the only view call here that sends the pixel bytes as a binary payload
		// next to the XML.
		conference.confHandleMsg(confHandle, 623, strXml, buf);
	}

	public int sendCommand624() {

		return conference.confHandleMsg(confHandle, 624, null, null);
	}

	/**
	 * 设置纹理id
	 */
	public void setViewTexture(EGLContext context, int curTextureId, int desTextureId, int renderType) {
		// Goes around the XML path entirely: the EGL context and both texture ids go straight to a
		// dedicated native call together with the current handle.
		conference.confHandleViewTextureId(confHandle, context, curTextureId, desTextureId, renderType);
	}

	/**
	 * 上传YUV数据
	 */
	public void updateViewYuvData(int width, int height, ByteBuffer ByteBuffer, int yPixelStride,
			int yRowStride, ByteBuffer cbByteBuffer, int uPixelStride, int uRowStride, ByteBuffer crBuffer, int vPixelStride, int vRowStride) {

		// Unlike most builders in this class, this message has no version element; only the size
		// and the three pixel/row stride pairs are written.
		String strXml = "";
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			// The type string uses lower camel case, asViewUpdateYuvData, unlike the As_ prefix of
			// the other view messages.
			element.setAttribute("type", "asViewUpdateYuvData");

			XmlUtils.appendTextElement(document, element, "view_width", width + "");
			XmlUtils.appendTextElement(document, element, "view_height", height + "");
			XmlUtils.appendTextElement(document, element, "yPixelStride", yPixelStride + "");
			XmlUtils.appendTextElement(document, element, "yRowStride", yRowStride + "");
			XmlUtils.appendTextElement(document, element, "uPixelStride", uPixelStride + "");
			XmlUtils.appendTextElement(document, element, "uRowStride", uRowStride + "");
			XmlUtils.appendTextElement(document, element, "vPixelStride", vPixelStride + "");
			XmlUtils.appendTextElement(document, element, "vRowStride", vRowStride + "");

			document.appendChild(element);
			// 忽略头部的standalone属性
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("asViewUpdateYuvData" + ex.toString());
		}
		// The three plane buffers travel beside the XML through their own native call rather than
		// through confHandleMsg. The parameter named ByteBuffer holds the Y plane and hides the
		// type name inside this method.
		conference.confHandleViewYuvData(confHandle, strXml, ByteBuffer, cbByteBuffer, crBuffer);
	}

	/**
	 * 加入会议
	 *
	 * @return
	 */
	public int joinConf() {
		// Logs the handle first, so a join sent before createConf shows confHandle :0 in the log.
		if (null != logger) {
			logger.info("ConfInstance", "confJoin " + " confHandle :" + confHandle);
		}

		// Joining and leaving use commands 100 and 101 with an empty XML string and no payload.
		return conference.confHandleMsg(confHandle, 100, "", null);
	}

	/**
	 * 离开会议
	 *
	 * @return
	 */
	public int leaveConf() {
		if (null != logger) {
			logger.info("ConfInstance", "confLeave " + " confHandle :" + confHandle);
		}
		return conference.confHandleMsg(confHandle, 101, "", null);
	}

	public int loadComponent(int nComponentType) {
		// Uses the shared helper to build a single-field message with version "1"; the component
		// type is sent as text under intparam.
		String strXML = XmlUtils.buildVersionMessage("Conf_LoadComponent", "1", "intparam", nComponentType + "");
		return conference.confHandleMsg(confHandle, 109, strXML, null);
	}

	/**
	 * 新建会议
	 *
	 * @param confParam 会议参数
	 * @return 是否创建成功
	 */
	public boolean createConf(MediaSessionInfo confParam) {
		// A null argument returns false without contacting the native layer or changing
		// confHandle.
		if (null == confParam)
			return false;
		// If a conference already exists, call releaseConf first, because the assignment to
		// confHandle below replaces the stored handle.
		String strXml = "";
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			element.setAttribute("type", "Conf_New");
			// This is the only builder here that writes version "0"; the others write "1" or no
			// version at all.
			XmlUtils.appendTextElement(document, element, "version", "0");
			XmlUtils.appendTextElement(document, element, "confID", confParam.getPriority() + "");
			XmlUtils.appendTextElement(document, element, "callID", confParam.getIndex() + "");
			XmlUtils.appendTextElement(document, element, "userID", confParam.getTimeout() + "");
			XmlUtils.appendTextElement(document, element, "userType", confParam.getCount() + "");
			// userCapability, severTimer, OSType and deviceType are fixed values, the same on
			// every call, rather than values taken from confParam.
			XmlUtils.appendTextElement(document, element, "userCapability", "0");
			XmlUtils.appendTextElement(document, element, "severTimer", "0");
			XmlUtils.appendTextElement(document, element, "OSType", "5");
			XmlUtils.appendTextElement(document, element, "deviceType", "4");
			// String getters are passed straight to appendTextElement, while numeric getters are
			// turned into text with + "".
			XmlUtils.appendTextElement(document, element, "hostKey", confParam.getRoomId());
			XmlUtils.appendTextElement(document, element, "siteUrl", confParam.getUserName());
			XmlUtils.appendTextElement(document, element, "siteID", confParam.getUserId());
			XmlUtils.appendTextElement(document, element, "userName", confParam.getAddress());
			XmlUtils.appendTextElement(document, element, "confTitle", confParam.getPassword());
			XmlUtils.appendTextElement(document, element, "serverIP", confParam.getDeviceId());
			XmlUtils.appendTextElement(document, element, "serverinterIP", confParam.getSessionKey());
			XmlUtils.appendTextElement(document, element, "encrytionKey", confParam.getConfName());
			XmlUtils.appendTextElement(document, element, "userLogUri", confParam.getRegion());
			XmlUtils.appendTextElement(document, element, "M", confParam.getRetryCount() + "");
			XmlUtils.appendTextElement(document, element, "T", confParam.getPort() + "");
			// getFlag() is used twice: here as the option element, and again below as a direct
			// argument to confMultiNew.
			XmlUtils.appendTextElement(document, element, "option", confParam.getFlag() + "");
			XmlUtils.appendTextElement(document, element, "cooperateDetect", confParam.getWidth() + "");
			XmlUtils.appendTextElement(document, element, "displayAnnotName", confParam.getHeight() + "");
			XmlUtils.appendTextElement(document, element, "ideahubRenderMethod", confParam.getBitrate() + "");
			XmlUtils.appendTextElement(document, element, "ideahubSurfaceViewHandle", confParam.getFrameRate() + "");
			XmlUtils.appendTextElement(document, element, "ideahubEncodeDataMethod", confParam.getSampleRate() + "");
			XmlUtils.appendTextElement(document, element, "ideahubAnnotationMethod", confParam.getChannels() + "");
			XmlUtils.appendTextElement(document, element, "screenShareMethod", confParam.getQuality() + "");
			XmlUtils.appendTextElement(document, element, "pncType", confParam.getMode() + "");
			XmlUtils.appendTextElement(document, element, "bweType", confParam.getStatus() + "");
			XmlUtils.appendTextElement(document, element, "confType", confParam.getLevel() + "");
			XmlUtils.appendTextElement(document, element, "serverUdpPortConvergent", confParam.getToken() + "");
			XmlUtils.appendTextElement(document, element, "serverTcpPortConvergent", confParam.getTicket() + "");
			XmlUtils.appendTextElement(document, element, "serverUdpPort", confParam.getSecret() + "");
			XmlUtils.appendTextElement(document, element, "serverTcpPort", confParam.getNonce() + "");
			XmlUtils.appendTextElement(document, element, "mmrTcpConfigInfo", confParam.getTimeStamp() + "");

			document.appendChild(element);
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("confNew" + ex.toString());
		}

		// Creation goes through confMultiNew, not confHandleMsg, and takes the XML, the flag and
		// the payload from confParam. A result of 0 means no conference was created.
		confHandle = conference.confMultiNew(null, strXml, confParam.getFlag(), confParam.getPayload());
		if (null != logger)
			logger.info("ConfInstance", "confNew " + " confHandle :" + confHandle);
		// This object is registered even when the handle is 0, so onData can start for the new
		// handle before this method returns.
		conference.addCallback(confHandle, this);
		// true exactly when confMultiNew returned a non-zero handle.
		return confHandle != 0 ? true : false;
	}

	/**
	 * 切换通道
	 *
	 * @param nSwitchChannel 切换类型
	 * @return
	 */
	public int switchChannel(int nSwitchChannel) {
		// Like updateRecvMaxBandwidth, this message has no version element and only one field.
		String strXml = "";
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			element.setAttribute("type", "Conf_SwitchChannel");
			XmlUtils.appendTextElement(document, element, "switchType", nSwitchChannel + "");
			document.appendChild(element);
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("confOperateSwitchChannel" + ex.toString());
		}

		// Command 133; the result is the native status, passed back unchanged.
		return conference.confHandleMsg(confHandle, 133, strXml, null);
	}

	/**
	 * 操作Token权
	 *
	 * @param nSrcId 源id
	 * @param nOperType 操作方式
	 * @param nTokenType token类型
	 * @return
	 */
	public int operateToken(int nSrcId, int nOperType, int nTokenType) {
		String strXml = "";
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			// srcid, operType and tokenType are written as given, in that order, after version
			// "1".
			element.setAttribute("type", "Conf_OperateToken");
			XmlUtils.appendTextElement(document, element, "version", "1");
			XmlUtils.appendTextElement(document, element, "srcid", nSrcId + "");
			XmlUtils.appendTextElement(document, element, "operType", nOperType + "");
			XmlUtils.appendTextElement(document, element, "tokenType", nTokenType + "");
			document.appendChild(element);
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("confOperateToken" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 136, strXml, null);
	}

	/**
	 * 下行带宽
	 *
	 * @param unValue 需要更新的最大下行带宽
	 * @return
	 */
	public int updateRecvMaxBandwidth(int unValue) {
		// The bandwidth value is written in the decimal form of the int as given; no unit
		// conversion or range check happens here.
		String strXml = "";
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			element.setAttribute("type", "Conf_UpdateRecvMaxBandwidth");
			XmlUtils.appendTextElement(document, element, "bandwidth", unValue + "");
			document.appendChild(element);
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("confOperateUpdateRecvMaxBandwidth" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 137, strXml, null);
	}

	/**
	 * 释放会议资源
	 */
	public void releaseConf() {
		// The handle is copied to a local before the field is cleared, so removeCallback and
		// confRelease still get the live value. Calling this again, or calling it before any
		// conference exists, does nothing.
		int confHanler1 = confHandle;
		if (confHanler1 != 0) {
			// Unregisters this object before the native release is asked for; confHandle still
			// holds the old value at this point.
			conference.removeCallback(confHandle);
			// Clearing the field before confRelease means any request sent from here on carries
			// handle 0, and a repeated release returns at the guard above.
			confHandle = 0;
			int ret = conference.confRelease(confHanler1);
			if (null != logger)
				logger.info("ConfInstance", "confRelease " + " confHandler1 :" + confHanler1 + "ret :" + ret);
			// Cleared only when a conference was actually released, so the next conference needs
			// another setListener call before notifications reach a listener.
			listener = null;
		}
	}

	/**
	 * 向会议同步数据
	 *
	 * @param strMsgName 事件名
	 * @param byteData 二进制数据
	 * @return
	 */
	public int sendConfData(String strMsgName, byte[] byteData) {
		// The event name goes into the XML under pszMsgName with version "1", and byteData travels
		// as the binary payload of command 111.
		String strXml = XmlUtils.buildVersionMessage("ConfSendData", "1", "pszMsgName", strMsgName);
		return conference.confHandleMsg(confHandle, 111, strXml, byteData);
	}

	/**
	 * Logs at debug level on each read, then returns the current handle, which is 0 before
	 * createConf or setConfHandle and after releaseConf.
	 */
	public int getConfHandle() {
		if (null != logger) {
			logger.debug("ConfInstance", "getConfHandle" + ", confhandle = " + confHandle);
		}
		return confHandle;
	}

	/**
	 * Returns the docId recorded by the last successful page switch, or 0 if none has succeeded
	 * yet.
	 */
	public long getDocId(int docIndex) {
		return docId;
	}

	/**
	 * The page id stored here always comes from an int argument, so the long value fits in an int.
	 */
	public long getPageId(int docIndex) {
		return pageId;
	}

	/**
	 * Height from the latest type 2112 packet, or 0 before one arrives.
	 */
	public int getAuxB() {
		return auxB;
	}

	/**
	 * Width from the latest type 2112 packet, or 0 before one arrives.
	 */
	public int getAuxA() {
		return auxA;
	}

	/**
	 * Replaces any earlier listener; passing null stops notifications from being forwarded,
	 * although they are still parsed.
	 */
	public void setListener(ConfDataListener listener) {
		this.listener = listener;
	}

	/**
	 * param must not be null: its getters run inside the try, but only
	 * ParserConfigurationException is caught, so a NullPointerException reaches the caller.
	 */
	public int setPhoneConfigParam(ConfJoinParam param) {
		String strXml = "";
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			element.setAttribute("type", "SetPhoneConfigMsg");
			XmlUtils.appendTextElement(document, element, "version", "1");
			XmlUtils.appendTextElement(document, element, "conf_num", param.getConfNum());
			XmlUtils.appendTextElement(document, element, "conf_id", param.getConfId());

			// 有可能不存在
			String serverUrl = param.getServerUrl();
			// server_url is the only optional field here: it is left out when the value is null or
			// the empty string, and every other field is always written.
			if (serverUrl != null && !"".equals(serverUrl)) {
				XmlUtils.appendTextElement(document, element, "server_url", serverUrl);
			}

			XmlUtils.appendTextElement(document, element, "host_pwd", param.getHostPwd());
			XmlUtils.appendTextElement(document, element, "sess_flag", param.getSessFlag());
			XmlUtils.appendTextElement(document, element, "attendee_num", param.getAttendeeNum());

			document.appendChild(element);
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("setPhoneConfigParam" + ex.toString());
		}

		// Command 110 carries the phone configuration message; the native status is returned
		// unchanged.
		return conference.confHandleMsg(confHandle, 110, strXml, null);
	}

	public int sendAnnotCustomerUpdate(int annotCiid, int localIndex, int type, int rectL, int rectR, int rectT, int rectB, String imgName) {

		String strXml = "";
		try {
			Document pDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = pDoc.createElement("MSG");
			element.setAttribute("type", "Annot_CreateCustomerUpdate");

			XmlUtils.appendTextElement(pDoc, element, "ciid", annotCiid + "");

			// A negative localIndex leaves out the localIndex element entirely; 0 and above are
			// sent.
			if (localIndex >= 0) {
				XmlUtils.appendTextElement(pDoc, element, "localIndex", localIndex + "");
			}

			XmlUtils.appendTextElement(pDoc, element, "pic_format", type + "");
			// The parameters come in the order left, right, top, bottom, but the elements are
			// written in the order left, top, right, bottom, so each tag must stay paired with its
			// own parameter.
			XmlUtils.appendTextElement(pDoc, element, "disprect_left", rectL + "");
			XmlUtils.appendTextElement(pDoc, element, "disprect_top", rectT + "");
			XmlUtils.appendTextElement(pDoc, element, "disprect_right", rectR + "");
			XmlUtils.appendTextElement(pDoc, element, "disprect_bottom", rectB + "");
			// The + "" turns a null imgName into the text "null" rather than leaving the element
			// out.
			XmlUtils.appendTextElement(pDoc, element, "pic_filename", imgName + "");

			pDoc.appendChild(element);

			pDoc.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(pDoc);

		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Annot_CreateCustomerUpdate" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 804, strXml, null);
	}

	/**
	 * Stores a handle obtained elsewhere; unlike createConf, this does not call
	 * conference.addCallback and does not change the listener.
	 */
	public void setConfHandle(int confHandle) {
		if (null != logger) {
			logger.info("ConfInstance", "setconfhandle" + ", confhandle = " + confHandle);
		}
		this.confHandle = confHandle;
	}

	/**
	 * Finishes an annotation at one point; the float coordinates are truncated before they are
	 * written, and the cancel flag is sent as 1 or 0.
	 */
	public int sendAnnotCreateDone(int annotCiid, float pointX, float pointY, boolean bCancel) {

		String strXml = "";
		try {
			Document pDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = pDoc.createElement("MSG");
			element.setAttribute("type", "Annot_CreateDone");

			XmlUtils.appendTextElement(pDoc, element, "ciid", annotCiid + "");
			// The cast binds before the concatenation and truncates toward zero: 12.9 becomes "12"
			// and -3.7 becomes "-3".
			XmlUtils.appendTextElement(pDoc, element, "point_x", (int) pointX + "");
			XmlUtils.appendTextElement(pDoc, element, "point_y", (int) pointY + "");
			XmlUtils.appendTextElement(pDoc, element, "bCancel", (bCancel ? 1 : 0) + "");

			pDoc.appendChild(element);

			pDoc.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(pDoc);

		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Annot_CreateDone" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 806, strXml, null);
	}

	/**
	 * 删除白板文档
	 *
	 * @param nDocId
	 *            文档docId
	 * @return
	 */
	public int deleteWbDoc(long nDocId) {
		// Builds a version "1" message with only the document id, using the shared helper, and
		// sends it as command 503.
		String strXml = XmlUtils.buildVersionMessage("Wb_DelDoc", "1", "docid", nDocId + "");
		return conference.confHandleMsg(confHandle, 503, strXml, null);
	}

	/**
	 * Uses the same float truncation as sendAnnotCreateDone, but sends no cancel flag, and uses
	 * command 805.
	 */
	public int sendAnnotDrawingUpdate(int annotCiid, float pointX, float pointY) {
		String strXml = "";
		try {
			Document pDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = pDoc.createElement("MSG");
			element.setAttribute("type", "Annot_CreateDrawingUpdate");

			XmlUtils.appendTextElement(pDoc, element, "ciid", annotCiid + "");
			XmlUtils.appendTextElement(pDoc, element, "point_x", (int) pointX + "");
			XmlUtils.appendTextElement(pDoc, element, "point_y", (int) pointY + "");

			pDoc.appendChild(element);

			pDoc.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(pDoc);

		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Annot_CreateDrawingUpdate" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 805, strXml, null);
	}

	/**
	 * 获取页信息
	 *
	 * @param nDocId
	 *            文档docId
	 * @param nPageId
	 *            文档pageId
	 * @return
	 */
	public int getWbPageInfo(long nDocId, long nPageId) {

		// Only asks for page information; unlike setWbCurrentPage, it does not change the stored
		// docId and pageId.
		String strXml = "";
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			element.setAttribute("type", "Wb_GetPageInfo");
			XmlUtils.appendTextElement(document, element, "version", "1");
			XmlUtils.appendTextElement(document, element, "docid", nDocId + "");
			XmlUtils.appendTextElement(document, element, "pageid", nPageId + "");

			document.appendChild(element);
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Wb_GetPageInfo" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 513, strXml, null);
	}

	/**
	 * 开始标注的创建（标注开始创建的点）
	 *
	 * @param annotCiid
	 * @param docId
	 * @param pageId
	 * @param nType
	 * @param nSubType
	 * @param pointX
	 * @param pointY
	 * @return
	 */
	public int sendAnnotCreateStart(int annotCiid, long docId, long pageId, int nType, int nSubType, float pointX, float pointY) {
		// The docId and pageId parameters hide the fields of the same name; this method writes the
		// arguments into the XML and leaves the stored pair unchanged.
		String strXml = "";
		try {
			Document pDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = pDoc.createElement("MSG");
			element.setAttribute("type", "Annot_CreateStart");

			XmlUtils.appendTextElement(pDoc, element, "ciid", annotCiid + "");
			XmlUtils.appendTextElement(pDoc, element, "docId", docId + "");
			XmlUtils.appendTextElement(pDoc, element, "pageId", pageId + "");
			// type and subType are sent as given, and the starting point is truncated to whole
			// numbers the same way as in sendAnnotCreateDone.
			XmlUtils.appendTextElement(pDoc, element, "type", nType + "");
			XmlUtils.appendTextElement(pDoc, element, "subType", nSubType + "");
			XmlUtils.appendTextElement(pDoc, element, "point_x", (int) pointX + "");
			XmlUtils.appendTextElement(pDoc, element, "point_y", (int) pointY + "");

			pDoc.appendChild(element);

			pDoc.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(pDoc);

		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Annot_CreateStart" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 803, strXml, null);
	}

	public int sendCommand500() {
		// Command 500 is sent with null XML and a null payload.
		return conference.confHandleMsg(confHandle, 500, null, null);
	}

	/**
	 * 删除标注
	 *
	 * @return
	 */
	public int deleteAnnot(int ciid) {
		// Uses buildMessage, the helper variant without a version argument, unlike
		// buildVersionMessage used elsewhere. sendAnnotDelete reuses this MSG type under a
		// different command.
		String strXml = XmlUtils.buildMessage("Annot_Delete", "ciid", "" + ciid);
		return conference.confHandleMsg(confHandle, 818, strXml, null);
	}

	// 按xdpi和ydpi换算页面宽高
	public int newWbPage(long nDocId, int nWidth, int nHeight) {

		// Pixels divided by the device dpi give inches, which are scaled by 1440. With nWidth 720
		// and an x dpi of 320: 720 * 1440 = 1036800, and 1036800 / 320 = 3240. The product is
		// taken in int arithmetic, so it stays exact only while nWidth is at most 1491308.
		int nWid = (int) (nWidth * 1440 / conference.getDevXdpi());
		int nHei = (int) (nHeight * 1440 / conference.getDevYdpi());

		String strXml = "";
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			element.setAttribute("type", "Wb_NewPage");
			XmlUtils.appendTextElement(document, element, "version", "1");
			XmlUtils.appendTextElement(document, element, "docid", nDocId + "");
			XmlUtils.appendTextElement(document, element, "width", nWid + "");
			XmlUtils.appendTextElement(document, element, "height", nHei + "");

			document.appendChild(element);
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Wb_NewPage" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 501, strXml, null);
	}

	/**
	 * cancel is an int written as given, unlike sendAnnotCreateDone, which turns a boolean into 1
	 * or 0.
	 */
	public int sendAnnotEditDone(int ciid, int x, int y, int cancel) {
		String strXml = "";
		try {
			Document pDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = pDoc.createElement("MSG");
			element.setAttribute("type", "annot_edit_done");

			XmlUtils.appendTextElement(pDoc, element, "ciid", ciid + "");
			XmlUtils.appendTextElement(pDoc, element, "point_x", x + "");
			XmlUtils.appendTextElement(pDoc, element, "point_y", y + "");
			XmlUtils.appendTextElement(pDoc, element, "bCancel", cancel + "");

			pDoc.appendChild(element);
			pDoc.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(pDoc);

		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("annot_edit_done" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 815, strXml, null);
	}

	/**
	 * 保存为图片
	 *
	 * @return
	 */
	public int saveWbAsPic(String filePath) {
		// Targets the page recorded by the last successful setWbCurrentPage or
		// setWbCurrentPageFlag; before any of those succeeds, both ids are 0.
		long nDocId = getDocId(0);
		// The cast back to int loses nothing, because pageId is only ever assigned from an int
		// argument.
		int nPageId = (int) getPageId(0);
		String strXml = "";
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			element.setAttribute("type", "Wb_SaveAsPic");
			XmlUtils.appendTextElement(document, element, "version", "1");
			XmlUtils.appendTextElement(document, element, "docid", nDocId + "");
			XmlUtils.appendTextElement(document, element, "pageid", nPageId + "");
			XmlUtils.appendTextElement(document, element, "filepath", filePath);

			document.appendChild(element);
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Wb_SaveAsPic" + ex.toString());
		}
		// Traces after the XML is built, whether or not building succeeded.
		if (logger != null) {
			logger.trace("wbSaveAsPic");
		}

		return conference.confHandleMsg(confHandle, 518, strXml, null);
	}

	/*
	 * 标注编辑开始
	 */
	public int sendAnnotEditStart(int annotCiid, int pointX, int pointY) {
		// Takes coordinates that are already integers, so unlike the create methods, nothing is
		// truncated here.
		String strXml = "";
		try {
			Document pDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = pDoc.createElement("MSG");
			element.setAttribute("type", "Annot_EditStart");

			XmlUtils.appendTextElement(pDoc, element, "ciid", annotCiid + "");
			XmlUtils.appendTextElement(pDoc, element, "point_x", pointX + "");
			XmlUtils.appendTextElement(pDoc, element, "point_y", pointY + "");

			pDoc.appendChild(element);

			pDoc.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(pDoc);

		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Annot_EditStart" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 813, strXml, null);

	}

	/**
	 * 设置白板的当前显示页
	 *
	 * @param nDocId
	 *            文档docId
	 * @param nPageId
	 *            文档pageId
	 * @return
	 */
	public int setWbCurrentPage(long nDocId, int nPageId) {
		// Builds a Wb_SetCurrentPage message with version, docid and pageid, and sends it as
		// command 505.
		String strXml = "";
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			element.setAttribute("type", "Wb_SetCurrentPage");
			XmlUtils.appendTextElement(document, element, "version", "1");
			XmlUtils.appendTextElement(document, element, "docid", nDocId + "");
			XmlUtils.appendTextElement(document, element, "pageid", nPageId + "");

			document.appendChild(element);
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Wb_SetCurrentPage" + ex.toString());
		}

		// The result of command 505 decides whether the local page record changes.
		int ret = conference.confHandleMsg(confHandle, 505, strXml, null);
		// Only a status of 0 updates docId and pageId; any other status leaves the earlier pair in
		// place for saveWbAsPic.
		if (ret == 0) {
			docId = nDocId;
			pageId = nPageId;
		}

		return ret;
	}

	/**
	 * Sends integer coordinates for an annotation edit, with the same fields as sendLaserMoveTo
	 * but command 814.
	 */
	public int sendAnnotEditUpdate(int ciid, int x, int y) {
		String strXml = "";
		try {
			Document pDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = pDoc.createElement("MSG");
			element.setAttribute("type", "Annot_EditUpdate");

			XmlUtils.appendTextElement(pDoc, element, "ciid", ciid + "");
			XmlUtils.appendTextElement(pDoc, element, "point_x", x + "");
			XmlUtils.appendTextElement(pDoc, element, "point_y", y + "");

			pDoc.appendChild(element);

			pDoc.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(pDoc);

		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Annot_EditUpdate" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 814, strXml, null);
	}

	/**
	 * 设置白板的当前显示页
	 *
	 * @param nDocId
	 *            文档docId
	 * @param nPageId
	 *            文档pageId
	 * @param bLocal
	 *            boolparam参数
	 * @return
	 */
	public int setWbCurrentPageFlag(long nDocId, int nPageId, int bLocal) {
		// Sends the same MSG type and command as setWbCurrentPage, with an extra boolparam
		// element, and updates the stored page on the same rule.
		String strXml = "";
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			element.setAttribute("type", "Wb_SetCurrentPage");
			XmlUtils.appendTextElement(document, element, "version", "1");
			XmlUtils.appendTextElement(document, element, "docid", nDocId + "");
			XmlUtils.appendTextElement(document, element, "pageid", nPageId + "");
			// bLocal is an int written as given; no mapping to 0 or 1 happens here.
			XmlUtils.appendTextElement(document, element, "boolparam", bLocal + "");

			document.appendChild(element);
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Wb_SetCurrentPage" + ex.toString());
		}

		// As in setWbCurrentPage, only a status of 0 records nDocId and nPageId.
		int ret = conference.confHandleMsg(confHandle, 505, strXml, null);
		if (ret == 0) {
			docId = nDocId;
			pageId = nPageId;
		}

		return ret;
	}

	/**
	 * 标注测试
	 *
	 * @param ciid 标注号
	 * @param docId 文档docId
	 * @param pageId 文档pageId
	 * @param pointX 坐标X
	 * @param pointY 坐标Y
	 * @param hitMode 点选模式
	 * @param userId 操作者Id
	 * @param redraw 是否重新画标注
	 * @return
	 */
	public int sendAnnotHitTestPoint(int ciid, long docId, long pageId, int pointX, int pointY, int hitMode, long userId, int redraw) {
		// Point hit test: userId is a long here but an int in sendAnnotHitTestRect, and both are
		// written in decimal form.
		String strXml = "";
		try {
			Document pDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = pDoc.createElement("MSG");
			element.setAttribute("type", "annot_hittest_point");

			// Eight fields are written in the order ciid, docId, pageId, point_x, point_y,
			// hitMode, userId, reDraw; the docId and pageId arguments do not touch the stored
			// fields.
			XmlUtils.appendTextElement(pDoc, element, "ciid", ciid + "");
			XmlUtils.appendTextElement(pDoc, element, "docId", docId + "");
			XmlUtils.appendTextElement(pDoc, element, "pageId", pageId + "");
			XmlUtils.appendTextElement(pDoc, element, "point_x", pointX + "");
			XmlUtils.appendTextElement(pDoc, element, "point_y", pointY + "");
			XmlUtils.appendTextElement(pDoc, element, "hitMode", hitMode + "");
			XmlUtils.appendTextElement(pDoc, element, "userId", userId + "");
			XmlUtils.appendTextElement(pDoc, element, "reDraw", redraw + "");

			pDoc.appendChild(element);
			pDoc.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(pDoc);

		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("annot_hittest_point" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 816, strXml, null);
	}

	/**
	 * 设置页面的背景颜色
	 *
	 * @param nDocId
	 *            文档docId
	 * @param nPageId
	 *            文档pageId
	 * @param nColor
	 *            页面背景颜色
	 * @param nSync
	 *            是否同步
	 * @return
	 */
	public int setWbPageBgcolor(long nDocId, long nPageId, int nColor, int nSync) {
		// The handle and the request values are logged before the XML is built, so the log line
		// appears even if building fails.
		String strXml = "";
		if (null != logger) {
			logger.info("ConfInstance", "wbSetPageBgcolor...." + "long nDocID = " + nDocId + ", pageId = " + nPageId
					+ ", color = " + nColor + ", confHandle = " + confHandle);
		}
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			element.setAttribute("type", "Wb_SetPageBgcolor");
			XmlUtils.appendTextElement(document, element, "version", "1");
			XmlUtils.appendTextElement(document, element, "docid", nDocId + "");
			XmlUtils.appendTextElement(document, element, "pageid", nPageId + "");
			XmlUtils.appendTextElement(document, element, "color", nColor + "");
			// nSync is an int sent as given; the parameter documentation describes it as whether
			// to sync.
			XmlUtils.appendTextElement(document, element, "sync", nSync + "");
			document.appendChild(element);
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Wb_SetPageBgcolor" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 514, strXml, null);
	}

	/**
	 * 标注测试
	 *
	 * @param ciid 标注号
	 * @param docId
	 * @param pageId
	 * @param rect_left
	 * @param rect_top
	 * @param rect_right
	 * @param rect_bottom
	 * @param hitMode 模式
	 * @param userId 用户Id
	 * @param redraw 是否重新画标注
	 * @return
	 */
	public int sendAnnotHitTestRect(int ciid, long docId, long pageId, int rect_left, int rect_top, int rect_right, int rect_bottom,
			int hitMode, int userId, int redraw) {
		// Rectangle form of the hit test, sent as command 817; the rectangle edges are written in
		// the order left, top, right, bottom, the same as the parameter order.
		String strXml = "";
		try {
			Document pDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = pDoc.createElement("MSG");
			element.setAttribute("type", "Annot_HittestRect");

			XmlUtils.appendTextElement(pDoc, element, "ciid", ciid + "");
			XmlUtils.appendTextElement(pDoc, element, "docId", docId + "");
			XmlUtils.appendTextElement(pDoc, element, "pageId", pageId + "");
			XmlUtils.appendTextElement(pDoc, element, "rect_left", rect_left + "");
			XmlUtils.appendTextElement(pDoc, element, "rect_top", rect_top + "");
			XmlUtils.appendTextElement(pDoc, element, "rect_right", rect_right + "");
			XmlUtils.appendTextElement(pDoc, element, "rect_bottom", rect_bottom + "");
			XmlUtils.appendTextElement(pDoc, element, "hitMode", hitMode + "");
			XmlUtils.appendTextElement(pDoc, element, "userId", userId + "");
			XmlUtils.appendTextElement(pDoc, element, "reDraw", redraw + "");

			pDoc.appendChild(element);
			pDoc.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(pDoc);

		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Annot_HittestRect" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 817, strXml, null);
	}

	/**
	 * 白版内容通知
	 *
	 * @param length 数据大小
	 * @param byteData 数据
	 */
	public void sendWbContentNotify(int length, byte[] byteData) {
		// length is written into the XML independently of byteData; nothing here checks that it
		// matches byteData.length.
		String strXml = XmlUtils.buildVersionMessage("WhiteBoardContentNotify", "1", "length", length + "");
		// The native status of command 517 is discarded because this method returns void.
		conference.confHandleMsg(confHandle, 517, strXml, byteData);
	}

	/**
	 * 资源初始化
	 *
	 * @param filePath
	 *            资源文件路径
	 * @param ciid
	 *            标注号
	 * @return
	 */
	public int initAnnotResources(String filePath, int ciid) {

		// Builds a binary payload of seven full file paths, each followed by a 0 byte, and an XML
		// message with one Anno_Resource_Item per path. Item i's dataLen is the length of path i
		// plus its terminator.
		String strXml = "";
		byte[] byData = null;
		String path = filePath;
		// A null filePath throws NullPointerException here. A missing trailing slash is added, so
		// "/res" and "/res/" both give paths such as "/res/check.bmp".
		if (!path.endsWith("/")) {
			path += "/";
		}

		// The seven names fix the payload order; the loop bound 7, the fileLen size and the seven
		// XML items 0 to 6 all assume this count, so adding or removing a name means changing all
		// of them.
		String filename[] = new String[] { "check.bmp", "xcheck.bmp", "lpointer.bmp", "rpointer.bmp", "upointer.bmp",
				"dpointer.bmp", "lp.bmp" };

		String strFilenames[] = new String[filename.length];
		for (int i = 0; i < filename.length; i++) {
			strFilenames[i] = path + filename[i];
		}

		List<byte[]> paramList = new ArrayList<byte[]>();
		int[] fileLen = new int[7];
		int fileTotalLen = 0;
		for (int i = 0; i < 7; i++) {
			// getBytes() uses the platform default charset, so dataLen counts encoded bytes rather
			// than characters.
			paramList.add(strFilenames[i].getBytes());
			// The extra byte is room for the 0 terminator: "/res/check.bmp" is 14 bytes, so
			// fileLen[0] is 15.
			fileLen[i] = paramList.get(i).length + 1;
			fileTotalLen += fileLen[i];
		}
		// 把路径信息都装载进byData里面,数组的每个元素以空字符结尾
		byData = new byte[fileTotalLen];
		// Write position in byData; after the last path it equals fileTotalLen exactly.
		int nCurPos = 0;
		for (int i = 0; i < paramList.size(); i++) {
			for (int j = 0; j < paramList.get(i).length; j++) {
				if (nCurPos < fileTotalLen) {
					byData[nCurPos++] = paramList.get(i)[j];
				}
			}
			// Ends each path with a 0 byte, which is why fileLen adds one per path.
			byData[nCurPos++] = 0;
		}

		try {
			Document pDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = pDoc.createElement("MSG");
			element.setAttribute("type", "Annot_InitResource");

			XmlUtils.appendTextElement(pDoc, element, "ciid", ciid + "");

			// The seven items differ only in resIndex and dataLen; format, picture size and point
			// offsets are the same fixed values for each of them.
			Element devAnno_Resource_Item = pDoc.createElement("Anno_Resource_Item");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item, "resIndex", "0");
			// dataLen includes the terminator, so it matches this path's share of byData.
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item, "dataLen", fileLen[0] + "");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item, "format", "1002");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item, "picWidth", "210");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item, "picHeight", "210");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item, "ptOffset_x", "105");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item, "ptOffset_y", "105");
			element.appendChild(devAnno_Resource_Item);

			Element devAnno_Resource_Item1 = pDoc.createElement("Anno_Resource_Item");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item1, "resIndex", "1");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item1, "dataLen", fileLen[1] + "");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item1, "format", "1002");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item1, "picWidth", "210");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item1, "picHeight", "210");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item1, "ptOffset_x", "105");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item1, "ptOffset_y", "105");
			element.appendChild(devAnno_Resource_Item1);

			Element devAnno_Resource_Item2 = pDoc.createElement("Anno_Resource_Item");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item2, "resIndex", "2");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item2, "dataLen", fileLen[2] + "");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item2, "format", "1002");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item2, "picWidth", "210");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item2, "picHeight", "210");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item2, "ptOffset_x", "105");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item2, "ptOffset_y", "105");
			element.appendChild(devAnno_Resource_Item2);

			Element devAnno_Resource_Item3 = pDoc.createElement("Anno_Resource_Item");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item3, "resIndex", "3");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item3, "dataLen", fileLen[3] + "");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item3, "format", "1002");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item3, "picWidth", "210");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item3, "picHeight", "210");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item3, "ptOffset_x", "105");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item3, "ptOffset_y", "105");
			element.appendChild(devAnno_Resource_Item3);

			Element devAnno_Resource_Item4 = pDoc.createElement("Anno_Resource_Item");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item4, "resIndex", "4");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item4, "dataLen", fileLen[4] + "");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item4, "format", "1002");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item4, "picWidth", "210");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item4, "picHeight", "210");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item4, "ptOffset_x", "105");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item4, "ptOffset_y", "105");
			element.appendChild(devAnno_Resource_Item4);

			Element devAnno_Resource_Item5 = pDoc.createElement("Anno_Resource_Item");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item5, "resIndex", "5");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item5, "dataLen", fileLen[5] + "");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item5, "format", "1002");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item5, "picWidth", "210");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item5, "picHeight", "210");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item5, "ptOffset_x", "105");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item5, "ptOffset_y", "105");
			element.appendChild(devAnno_Resource_Item5);

			Element devAnno_Resource_Item6 = pDoc.createElement("Anno_Resource_Item");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item6, "resIndex", "6");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item6, "dataLen", fileLen[6] + "");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item6, "format", "1002");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item6, "picWidth", "210");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item6, "picHeight", "210");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item6, "ptOffset_x", "105");
			XmlUtils.appendTextElement(pDoc, devAnno_Resource_Item6, "ptOffset_y", "105");
			element.appendChild(devAnno_Resource_Item6);

			pDoc.appendChild(element);
			pDoc.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(pDoc);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Annot_InitResource" + ex.toString());
		}
		// Command 800 sends the XML together with byData; if building the document fails, the path
		// payload is still sent with empty XML.
		return conference.confHandleMsg(confHandle, 800, strXml, byData);
	}

	/**
	 * Moves the laser pointer to integer coordinates using command 808.
	 */
	public int sendLaserMoveTo(int ciid, int pointX, int pointY) {
		String strXml = "";
		try {
			Document pDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = pDoc.createElement("MSG");
			element.setAttribute("type", "Annot_LaserMoveto");

			XmlUtils.appendTextElement(pDoc, element, "ciid", ciid + "");
			XmlUtils.appendTextElement(pDoc, element, "point_x", pointX + "");
			XmlUtils.appendTextElement(pDoc, element, "point_y", pointY + "");

			pDoc.appendChild(element);
			pDoc.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(pDoc);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Annot_LaserMoveto" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 808, strXml, null);
	}

	public int sendLaserCreate(int ciid, int sizeX, int sizeY, int localIndex) {
		String strXml = "";
		try {
			Document pDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = pDoc.createElement("MSG");
			element.setAttribute("type", "Annot_LaserCreate");

			XmlUtils.appendTextElement(pDoc, element, "ciid", ciid + "");
			XmlUtils.appendTextElement(pDoc, element, "size_x", sizeX + "");
			XmlUtils.appendTextElement(pDoc, element, "size_y", sizeY + "");
			// localIndex is always written here, even when negative, unlike
			// sendAnnotCustomerUpdate, which leaves out negative values.
			XmlUtils.appendTextElement(pDoc, element, "localIndex", localIndex + "");

			pDoc.appendChild(element);
			pDoc.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(pDoc);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Annot_LaserCreate" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 807, strXml, null);
	}

	public int stopLaser(int ciid) {
		// Uses the versionless buildMessage helper with only ciid, sent as command 809.
		String strXml = XmlUtils.buildMessage("Annot_LaserStop", "ciid", "" + ciid);
		return conference.confHandleMsg(confHandle, 809, strXml, null);
	}

	/**
	 * Registers three custom annotation definitions under one ciid, each an extendType with a
	 * fixed flag value, sent as command 801.
	 */
	public int registerAnnotTypes(int ciid) {
		String strXml = "";
		try {
			Document pDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = pDoc.createElement("MSG");
			element.setAttribute("type", "Annot_RegCustomerType");

			XmlUtils.appendTextElement(pDoc, element, "ciid", ciid + "");

			// extendType runs 0, 1, 2 in document order, and each definition is a separate
			// DsDefineAnnot child of the root.
			Element voeDsDefineAnnot1 = pDoc.createElement("DsDefineAnnot");
			XmlUtils.appendTextElement(pDoc, voeDsDefineAnnot1, "extendType", "0");
			XmlUtils.appendTextElement(pDoc, voeDsDefineAnnot1, "flag", "48");
			element.appendChild(voeDsDefineAnnot1);

			Element voeDsDefineAnnot2 = pDoc.createElement("DsDefineAnnot");
			XmlUtils.appendTextElement(pDoc, voeDsDefineAnnot2, "extendType", "1");
			XmlUtils.appendTextElement(pDoc, voeDsDefineAnnot2, "flag", "56");
			element.appendChild(voeDsDefineAnnot2);

			Element voeDsDefineAnnot3 = pDoc.createElement("DsDefineAnnot");
			XmlUtils.appendTextElement(pDoc, voeDsDefineAnnot3, "extendType", "2");
			XmlUtils.appendTextElement(pDoc, voeDsDefineAnnot3, "flag", "26");
			element.appendChild(voeDsDefineAnnot3);

			pDoc.appendChild(element);
			pDoc.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(pDoc);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Annot_RegCustomerType" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 801, strXml, null);
	}

	/**
	 * 删除标注，同时更新当前选中标注的画笔参数
	 *
	 * @param ciid
	 * @param penType
	 * @param newStyle
	 * @param newColor
	 * @param newWidth
	 * @return
	 */
	public int sendAnnotDelete(int ciid, int penType, int newStyle, int newColor, int newWidth) {

		// Same MSG type as deleteAnnot but a different command, 819 instead of 818, and it also
		// carries the pen type, style, colour and width.
		String strXml = "";
		try {
			Document pDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = pDoc.createElement("MSG");
			element.setAttribute("type", "Annot_Delete");

			XmlUtils.appendTextElement(pDoc, element, "ciid", ciid + "");
			XmlUtils.appendTextElement(pDoc, element, "penType", penType + "");
			XmlUtils.appendTextElement(pDoc, element, "new_style", newStyle + "");
			XmlUtils.appendTextElement(pDoc, element, "new_color", newColor + "");
			XmlUtils.appendTextElement(pDoc, element, "new_width", newWidth + "");

			pDoc.appendChild(element);

			pDoc.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(pDoc);

		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("Annot_Delete" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 819, strXml, null);

	}

	/**
	 * Logs, then sends command 684 with an empty XML string and no payload.
	 */
	public int beginAnnot() {

		if (null != logger) {
			logger.info("ConfAnnoHandler...asBeginAnnot", "asBeginAnnot ");
		}
		return conference.confHandleMsg(confHandle, 684, "", null);
	}

	public int detachAs(long ulParam1) {
		// The value goes into the XML under lParam1 with version "1" and is sent as command 607.
		String strXml = XmlUtils.buildVersionMessage("asDetach", "1", "lParam1", ulParam1 + "");
		return conference.confHandleMsg(confHandle, 607, strXml, null);
	}

	public int sendCommand685() {
		// Command 685 is sent with an empty XML string, not null.
		return conference.confHandleMsg(confHandle, 685, "", null);
	}

	public int stopAsCapture() {
		// Command 604 is sent with an empty XML string.
		return conference.confHandleMsg(confHandle, 604, "", null);
	}

	public int getAsParam(long portType) {
		// Only the native status is returned here; getAsParam itself does not read any parameter
		// values back.
		String strXml = XmlUtils.buildVersionMessage("As_GetParam", "1", "ulPorpType", portType + "");
		return conference.confHandleMsg(confHandle, 602, strXml, null);
	}

	/**
	 * The message id, wparam and lparam are longs written in decimal form after version "1", and
	 * sent as command 610.
	 */
	public int sendAsInputMsg(long inputIidMsg, long inputWParam, long inputLpParam) {

		String strXml = "";
		try {
			Document pDoc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = pDoc.createElement("MSG");
			element.setAttribute("type", "As_InputMsg");
			XmlUtils.appendTextElement(pDoc, element, "version", "1");
			XmlUtils.appendTextElement(pDoc, element, "msgid", inputIidMsg + "");
			XmlUtils.appendTextElement(pDoc, element, "wparam", inputWParam + "");
			XmlUtils.appendTextElement(pDoc, element, "lparam", inputLpParam + "");

			pDoc.appendChild(element);

			pDoc.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(pDoc);

		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("As_InputMsg" + ex.toString());
		}

		return conference.confHandleMsg(confHandle, 610, strXml, null);
	}

	/**
	 * 通知底层辅流窗口大小变化了
	 *
	 * @param width
	 * @param height
	 * @param bitcount2
	 * @param bstart
	 */
	public void notifyAsResolutionChanged(int width, int height, int bitcount2, int bstart) {
		// Reuses the As_ViewCreate type and command 620 from setAsViewSize, adding view_bstart,
		// and logs under a different label.
		String strXml = "";
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element element = document.createElement("MSG");
			element.setAttribute("type", "As_ViewCreate");
			XmlUtils.appendTextElement(document, element, "version", "1");
			XmlUtils.appendTextElement(document, element, "view_width", width + "");
			XmlUtils.appendTextElement(document, element, "view_height", height + "");
			XmlUtils.appendTextElement(document, element, "view_bitcount", bitcount2 + "");
			XmlUtils.appendTextElement(document, element, "view_bstart", bstart + "");

			document.appendChild(element);
			// 忽略头部的standalone属性
			document.setXmlStandalone(true);
			strXml = XmlUtils.documentToString(document);
		} catch (ParserConfigurationException ex) {
			if (null != logger)
				logger.error("As_ResolutionChanged" + ex.toString());
		}
		// The native status is discarded, as it is in setAsViewSize.
		conference.confHandleMsg(confHandle, 620, strXml, null);

	}

	public int saveAsPic(String filePath) {
		// The path goes into the XML as given, with version "1", through the shared helper, and is
		// sent as command 693.
		String strXml = XmlUtils.buildVersionMessage("AS_SavePic", "1", "filepath", filePath);
		return conference.confHandleMsg(confHandle, 693, strXml, null);
	}

	public void setAsBgColor(int bgColor) {
		// Sends the colour as a decimal int with command 698; the native status is discarded
		// because this method returns void.
		String strXml = XmlUtils.buildVersionMessage("AS_SetBgColor", "1", "color", bgColor + "");
		conference.confHandleMsg(confHandle, 698, strXml, null);
	}

}
