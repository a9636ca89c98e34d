/*
 * Holds the process-wide settings of a native conferencing SDK and turns each Java request into a
 * small XML message that it passes to a JNI method. Every builder creates an MSG root whose type
 * attribute names the request. It appends a version element of 0 and one text element per
 * argument, serializes the document through XmlUtils, and then returns or discards the native
 * result. DPI, log levels, paths and camera names live in instance fields and are read only when
 * initSDK or initSDK2 builds its message, so they must be set first. multicallback and
 * pingcallback route incoming events to listeners registered by handle or through setPingCallback.
 */
package com.huawei.media.data;

import android.content.Context;
import android.opengl.EGLContext;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import unnamed.ConferenceClient;
import unnamed.DataListener2;
import unnamed.LogUtil;
import unnamed.ProgressCallback;
import unnamed.XmlUtils;

/**
 * Only one instance exists, reached through getInstance, because the constructor is private.
 */
public class Conference {
    static boolean IsOpenLogPrint = false;
    /**
     * Declared volatile so the double-checked locking in getInstance cannot hand another thread a
     * partly constructed object.
     */
    private static volatile Conference instance = null;
    /**
     * The defaults of 260 are sent as dev_dpi_x and dev_dpi_y unless setDpi changes them before
     * initialization.
     */
    private float devXDpi = 260.0F;           // 设备的X DPI
    private float devYDpi = 260.0F;           // 设备的Y DPI
    /**
     * All three levels start at 1. setLogLevel changes them only for the next init message, while
     * setLogLevelDynamic also pushes them to the native side at once.
     */
    private int sdkLogLevel = 1;        // SDK输出日志等级
    private int agentLogLevel = 1;      // 代理日志等级
    private int mediaLogLevel = 1;      // Media输出日志等级
    /**
     * If setPath is never called, these empty strings are sent as they are in log_path and
     * temp_path.
     */
    private String logPath = "";          // Log文件存放路径
    private String tempPath = "";         // 临时文件存放路径
    /**
     * 50 * 1024 evaluates to 51200 and is written verbatim as sdk_log_max_size.
     */
    private int sdkLogMaxFileSize = 50 * 1024; // SDK日志文件最大上限
    private String frontCameraName = "";
    private String backCameraName = "";
    /**
     * Wrapped in Collections.synchronizedMap so that add, remove and lookup from different threads
     * see a consistent map. There is one listener per handle, and a second addCallback for the
     * same handle replaces the first.
     */
    Map<Integer, DataListener2> callbackMap = Collections.synchronizedMap(new HashMap<Integer, DataListener2>());
    /**
     * Holds a single ping listener. While it is null, pingcallback drops events and only logs a
     * warning.
     */
    private ProgressCallback pingCB = null;
    /**
     * Fetched once when the instance is built, yet every use below is still guarded against null.
     */
    private LogUtil logUtil = LogUtil.getInstance();

    /**
     * Must be set through setConfInstance before exitSDK2, which dereferences it directly.
     */
    private ConferenceClient conf = null;

    public void OpenLogPrint(boolean isEnable) {
        IsOpenLogPrint = isEnable;
    }

    /**
     * Sends the address as a SetLocalIp message and returns the native result unchanged. If the
     * XML parser cannot be configured, the error is logged and the native call still runs with an
     * empty string.
     */
    public int SetLocalIp(String strLocalIP) {
        int ret = -1;
        String initString = "";
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element rootElement = doc.createElement("MSG");
            rootElement.setAttribute("type", "SetLocalIp");
            XmlUtils.appendTextElement(doc, rootElement, "version", "0");
            XmlUtils.appendTextElement(doc, rootElement, "LocalIp", strLocalIP);
            doc.appendChild(rootElement);
            doc.setXmlStandalone(true);
            initString = XmlUtils.documentToString(doc);
        } catch (ParserConfigurationException e) {
            if (logUtil != null) {
                logUtil.log("SetLocalIp" + e.toString());
            }
            initString = "";
        }
        ret = confSetLocalIp(initString);
        return ret;
    }

    /**
     * Follows the same pattern as SetLocalIp with a LogPath element. It acts on the native side
     * directly and is independent of the logPath field that initSDK sends.
     */
    public int SetLogPath(String strLogPath) {
        int ret = -1;
        String initString = "";
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element rootElement = doc.createElement("MSG");
            rootElement.setAttribute("type", "SetLogPath");
            XmlUtils.appendTextElement(doc, rootElement, "version", "0");
            XmlUtils.appendTextElement(doc, rootElement, "LogPath", strLogPath);
            doc.appendChild(rootElement);
            doc.setXmlStandalone(true);
            initString = XmlUtils.documentToString(doc);
        } catch (ParserConfigurationException e) {
            if (logUtil != null) {
                logUtil.log("SetLogPath" + e.toString());
            }
            initString = "";
        }
        ret = confSetLogPath(initString);
        return ret;
    }

    /**
     * Packs the tunnel connection settings into a Stg_Start message and starts the native tunnel
     * with it. Numbers become decimal text through string concatenation. For acProxyUserName,
     * acProxyPassword and ca, the + "" concatenation turns a null reference into the text null,
     * whereas acUserName and acPassword are passed to appendTextElement as they are.
     */
    public int Stg_Start(String utf8ShareLibName, long ulLocalAddress, String acServerURL, int usServerPort,
                         String acUserName, String acPassword, int usTunnelMode, String acProxyUrl, int usProxyPort, String acProxyUserName,
                         String acProxyPassword, String ca, int verifymode) {

        int ret = -1;
        String initString = "";
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element rootElement = doc.createElement("MSG");
            rootElement.setAttribute("type", "Stg_Start");
            XmlUtils.appendTextElement(doc, rootElement, "version", "0");
            XmlUtils.appendTextElement(doc, rootElement, "utf8ShareLibName", utf8ShareLibName);
            XmlUtils.appendTextElement(doc, rootElement, "ulLocalAddress", ulLocalAddress + "");
            XmlUtils.appendTextElement(doc, rootElement, "acServerURL", acServerURL);
            XmlUtils.appendTextElement(doc, rootElement, "usServerPort", usServerPort + "");
            XmlUtils.appendTextElement(doc, rootElement, "acUserName", acUserName);
            XmlUtils.appendTextElement(doc, rootElement, "acPassword", acPassword);
            XmlUtils.appendTextElement(doc, rootElement, "usTunnelMode", usTunnelMode + "");
            XmlUtils.appendTextElement(doc, rootElement, "acProxyUrl", acProxyUrl);
            XmlUtils.appendTextElement(doc, rootElement, "usProxyPort", usProxyPort + "");
            XmlUtils.appendTextElement(doc, rootElement, "acProxyUserName", acProxyUserName + "");
            XmlUtils.appendTextElement(doc, rootElement, "acProxyPassword", acProxyPassword + "");
            XmlUtils.appendTextElement(doc, rootElement, "ca", ca + "");
            XmlUtils.appendTextElement(doc, rootElement, "verifymode", verifymode + "");


            doc.appendChild(rootElement);
            doc.setXmlStandalone(true);
            initString = XmlUtils.documentToString(doc);
        } catch (ParserConfigurationException e) {
            if (logUtil != null) {
                logUtil.log("Stg_Start" + e.toString());
            }
        }
        // On a parser failure initString keeps its initial empty value, so the native call
        // receives an empty string, as in SetLocalIp.
        ret = confStartStgNet(initString);
        return ret;
    }

    private Conference() {

    }

    public void addCallback(int handle, DataListener2 listener) {
        callbackMap.put(handle, listener);
    }

    /**
     * The unsynchronized first test avoids taking the class lock once the instance exists. The
     * second test inside the lock stops two racing threads from each creating an instance.
     */
    public static Conference getInstance() {
        if (instance == null) {
            synchronized (Conference.class) {
                if (instance == null) {
                    instance = new Conference();
                }
            }
        }
        return instance;
    }

    // 销毁SDK
    public void exitSDK() {
        confUnInit();

    }

    /**
     * Clears the client's handle to 0 before native teardown. The client must already have been
     * registered with setConfInstance, or the first line throws NullPointerException.
     */
    public void exitSDK2() {
        conf.setConfHandle(0);
        confUnInit();
    }

    public float getDevXdpi() {
        return devXDpi;
    }

    public float getDevYdpi() {
        return devYDpi;
    }

    // 初始化SDK
    public void initSDK(boolean selfThread, int devtype) {
        // Builds the initSDK message from the current field values. os_type is fixed at 5 and
        // conf_mode at 0, and SelfThread is written as 1 whatever selfThread holds, which is the
        // difference from initSDK2.
        String initString = "";
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element rootElement = doc.createElement("MSG");
            rootElement.setAttribute("type", "initSDK");
            XmlUtils.appendTextElement(doc, rootElement, "version", "0");
            XmlUtils.appendTextElement(doc, rootElement, "os_type", "5");
            XmlUtils.appendTextElement(doc, rootElement, "dev_type", devtype + "");
            XmlUtils.appendTextElement(doc, rootElement, "SelfThread", "1");
            XmlUtils.appendTextElement(doc, rootElement, "dev_dpi_x", devXDpi + "");
            XmlUtils.appendTextElement(doc, rootElement, "dev_dpi_y", devYDpi + "");
            XmlUtils.appendTextElement(doc, rootElement, "media_log_level", mediaLogLevel + "");
            XmlUtils.appendTextElement(doc, rootElement, "sdk_log_level", sdkLogLevel + "");
            XmlUtils.appendTextElement(doc, rootElement, "agent_log_level", agentLogLevel + "");
            XmlUtils.appendTextElement(doc, rootElement, "log_path", logPath);
            XmlUtils.appendTextElement(doc, rootElement, "temp_path", tempPath);
            XmlUtils.appendTextElement(doc, rootElement, "sdk_log_max_size", sdkLogMaxFileSize + "");
            XmlUtils.appendTextElement(doc, rootElement, "camera_back", backCameraName);
            XmlUtils.appendTextElement(doc, rootElement, "camera_front", frontCameraName + "");
            XmlUtils.appendTextElement(doc, rootElement, "conf_mode", "0");
            doc.appendChild(rootElement);
            doc.setXmlStandalone(true);
            initString = XmlUtils.documentToString(doc);
        } catch (ParserConfigurationException e) {
            if (logUtil != null) {
                logUtil.log("initSDK" + e.toString());
            }
        }
        // The int result of confInit is discarded, so callers cannot see from here whether native
        // initialization succeeded.
        confInit(initString);
    }

    /**
     * Identical to initSDK except that SelfThread follows the argument, 1 for true and 0 for
     * false, and errors are logged under initSDK2.
     */
    public void initSDK2(boolean selfThread, int devtype) {
        String initString = "";
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element rootElement = doc.createElement("MSG");
            rootElement.setAttribute("type", "initSDK");
            XmlUtils.appendTextElement(doc, rootElement, "version", "0");
            XmlUtils.appendTextElement(doc, rootElement, "os_type", "5");
            XmlUtils.appendTextElement(doc, rootElement, "dev_type", devtype + "");
            XmlUtils.appendTextElement(doc, rootElement, "SelfThread", selfThread ? "1" : "0");
            XmlUtils.appendTextElement(doc, rootElement, "dev_dpi_x", devXDpi + "");
            XmlUtils.appendTextElement(doc, rootElement, "dev_dpi_y", devYDpi + "");
            XmlUtils.appendTextElement(doc, rootElement, "media_log_level", mediaLogLevel + "");
            XmlUtils.appendTextElement(doc, rootElement, "sdk_log_level", sdkLogLevel + "");
            XmlUtils.appendTextElement(doc, rootElement, "agent_log_level", agentLogLevel + "");
            XmlUtils.appendTextElement(doc, rootElement, "log_path", logPath);
            XmlUtils.appendTextElement(doc, rootElement, "temp_path", tempPath);
            XmlUtils.appendTextElement(doc, rootElement, "sdk_log_max_size", sdkLogMaxFileSize + "");
            XmlUtils.appendTextElement(doc, rootElement, "camera_back", backCameraName);
            XmlUtils.appendTextElement(doc, rootElement, "camera_front", frontCameraName + "");
            XmlUtils.appendTextElement(doc, rootElement, "conf_mode", "0");
            doc.appendChild(rootElement);
            doc.setXmlStandalone(true);
            initString = XmlUtils.documentToString(doc);
        } catch (ParserConfigurationException e) {
            if (logUtil != null) {
                logUtil.log("initSDK2" + e.toString());
            }
        }
        confInit(initString);
    }

    /**
     * Scans /proc/cpuinfo line by line in lower case and returns true if any line contains both
     * neon and features. Read and close errors are swallowed and yield whatever was found so far,
     * which is false if the file cannot be opened.
     */
    private static boolean getNeon() {
        FileReader fstream = null;
        BufferedReader in = null;
        boolean ret = false;
        try {
            fstream = new FileReader("/proc/cpuinfo");
            if (fstream != null) {
                try {
                    in = new BufferedReader(fstream, 1024);
                    String line;
                    while ((line = in.readLine()) != null) {
                        line = line.toLowerCase();
                        if (line.contains("neon") && line.contains("features")) {
                            ret = true;
                        }
                    }
                } catch (IOException e) {
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        } catch (IOException e) {
        } finally {
            if (fstream != null) {
                try {
                    fstream.close();
                } catch (IOException e) {
                }
            }
        }
        return ret;
    }

    /**
     * Routes a data event to the listener registered for handle. Events for a handle with no
     * listener are dropped silently.
     */
    public void multicallback(int handle, int mainType, int subType, long reserve, String data,
                              byte[] buffer) {
        // A negative reserve is read as an unsigned 32-bit value that was sign-extended. Adding 1L
        // << 32, which is 4294967296, maps -1 to 4294967295 and -2147483648 to 2147483648, while
        // non-negative values pass through unchanged.
        if (reserve < 0) {
            reserve = reserve + (1L << 32);
        }
        DataListener2 listener = callbackMap.get(handle);
        if (listener != null) {
            listener.onData(mainType, subType, reserve, data, buffer);
        }
    }

    // 发送Ping IP列表请求
    public int pingIpList(String[] strIpList, int nCount, int useTLS, int timeOut) {
        // Sends a PingIpList message with the joined list, the count, the TLS flag and the
        // timeout, and returns the native result directly.
        int ret = -1;
        String initString = "";
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element rootElement = doc.createElement("MSG");
            rootElement.setAttribute("type", "PingIpList");
            XmlUtils.appendTextElement(doc, rootElement, "version", "0");
            String haha = "";
            // Joins the first nCount entries, each followed by a semicolon, so {"a", "b"} with
            // nCount 2 gives a;b;. nCount 0 yields an empty ipaddrs. nCount must not exceed
            // strIpList.length, or the indexing throws before any message is sent.
            for (int k = 0; k < nCount; k++) {
                haha += strIpList[k];
                haha += ";";
            }
            XmlUtils.appendTextElement(doc, rootElement, "ipaddrs", haha);
            XmlUtils.appendTextElement(doc, rootElement, "count", nCount + "");
            XmlUtils.appendTextElement(doc, rootElement, "UseTls", useTLS + "");
            XmlUtils.appendTextElement(doc, rootElement, "dwTimeOut", timeOut + "");
            doc.appendChild(rootElement);
            doc.setXmlStandalone(true);
            initString = XmlUtils.documentToString(doc);
        } catch (ParserConfigurationException e) {
            if (logUtil != null) {
                logUtil.log("pingIpList" + e.toString());
            }
        }

        ret = confPingRequest(initString);
        return ret;
    }

    /**
     * Forwards a ping result to the listener set by setPingCallback after logging the id, address,
     * type and server status. With no listener the result is lost and only a warning is logged.
     */
    public void pingcallback(int nPingID, String dst_addr, int nType, int dwRtt, int stream_status, int svr_status) {
        if (pingCB != null) {
            if (logUtil != null) {
                logUtil.info(" conference", "pingcallback nPingID : " + nPingID + ", dst_addr : " + dst_addr + ", nType : " + nType + ", svr_status : " + svr_status +
                        ", pingCB:" + pingCB);
            }
            pingCB.onEvent(nPingID, dst_addr, nType, dwRtt, stream_status, svr_status);
        } else {
            if (logUtil != null) {
                logUtil.warn("conference", "pingCB == null ");
            }
        }
    }

    public void removeCallback(int handle) {
        callbackMap.remove(handle);
    }

    /**
     * The argument order is back name first, then front name. Both names are read only by the next
     * initSDK or initSDK2 call.
     */
    public void setCaneraName(String backName, String frontName) {
        frontCameraName = frontName;
        backCameraName = backName;
    }

    public void setConfInstance(ConferenceClient c) {
        conf = c;
    }

    // 设置宽高的DPI
    public void setDpi(float x, float y) {
        // Stored only. The values take effect in the next init message, and the native side is not
        // told at once.
        devXDpi = x;
        devYDpi = y;
    }

    // 设置SDK的日志输出等级
    public void setLogLevel(int nVideo, int nSDK, int nAgent) {
        mediaLogLevel = nVideo;
        sdkLogLevel = nSDK;
        agentLogLevel = nAgent;
    }

    /**
     * Updates the stored levels so that a later init reuses them, and applies them to the running
     * native SDK immediately through confLogConfig, whose result is ignored.
     */
    public void setLogLevelDynamic(int nVideo, int nSDK, int nAgent) {
        mediaLogLevel = nVideo;
        sdkLogLevel = nSDK;
        agentLogLevel = nAgent;
        confLogConfig(nVideo, nSDK, nAgent);
    }

    // 设置SDK日志文件的最大空间使用
    public void setLogMaxFileSize(int size) {
        // Stored only, and read when the next init message is built.
        sdkLogMaxFileSize = size;
    }

    /**
     * Stored only. The next init message sends them as log_path and temp_path.
     */
    public void setPath(String logPath, String tempPath) {
        this.logPath = logPath;
        this.tempPath = tempPath;
    }

    /**
     * Replaces any previous listener. Passing null turns later ping results into warnings.
     */
    public void setPingCallback(ProgressCallback callback) {
        if (logUtil != null) {
            logUtil.info("Conference", "setPingCallback : " + callback);
        }
        pingCB = callback;
    }

    /**
     * These are JNI entry points. confInit receives the serialized XML from initSDK or initSDK2,
     * and confUnInit is reached through exitSDK and exitSDK2.
     */
    private native int confInit(String inPlanJsonData);
    private native int confLogConfig(int mediaLogLevel, int sdkLogLevel, int agentLogLevel);

    private native int confUnInit();
    public native int confRenderInit();
    public native int setAndroidObjects(Context context);

    public native int confHandleMsg(int handleId, int callId, String msg, byte[] content);
    public native int confHandleViewTextureId(int handleId, EGLContext context, int textureColor, int width,
                                              int height);
    public native int confHandleViewYuvData(int handleId, String tempData, ByteBuffer YBuf, ByteBuffer UBuf, ByteBuffer VBuf);

    public native int confMultiNew(MultiCallback callback, String types, int pipeId, byte[] destIp);
    public native int confPingRequest(String strIpList);
    public native int confRelease(int handleId);

    public native int confRenderDraw(int index, int drawIndex, float rate, int overlap, int rotatetype, int docId);
    public native int confRenderPreDraw(int index, int drawId, float rate, int width, int height);
    public native int confRenderResize(int index, int x, int y, int width);

    public native int confSetLocalIp(String strUtf8LocalIP);
    public native int confSetLogPath(String utf8path);

    /**
     * Receives the Stg_Start XML built by Stg_Start, while confStopStgNet takes no message.
     */
    public native int confStartStgNet(String stgJsonData);
    public native int confStopStgNet();

}
