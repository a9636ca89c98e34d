/*
 * Mutable holder for one media session's parameters: connection and identity strings, media and
 * control integers, two long time values and a byte payload. Setters store values as given without
 * checks, and getters return them unchanged, so string fields and the payload are null until set.
 * The only coupling between members is payloadLength, which must be set before setPayload because
 * it sizes the copy.
 */
package unnamed;

public class MediaSessionInfo {
    private String address;
    private String confName;
    private String userId;
    private String userName;
    private String deviceId;
    private String password;
    private String roomId;
    private String sessionKey;
    private String nonce;
    private String ticket;
    private String token;
    private String secret;
    private String region;
    /**
     * Filled only by setPayload as a new array of exactly payloadLength bytes; getPayload hands
     * out this array itself, so a caller's changes to it alter the stored payload.
     */
    private byte payload[];

    private int mode;
    private int port;
    private int count;
    private int level;
    private int width;
    private int height;
    private int channels;
    private int index;
    private int bitrate;
    private int quality;
    private int frameRate;
    private int priority;
    private int flag;
    private int status;
    private int sampleRate;
    /**
     * Holds the copy size for setPayload; changing it later does not resize a payload already
     * stored.
     */
    private int payloadLength;
    private int retryCount;

    private long timeStamp;
    private long timeout;


    /**
     * Priority, flag, timeout, count and index start at zero here; the other numeric fields also
     * start at zero by Java defaults and every reference field at null.
     */
    public MediaSessionInfo(){
        priority = 0;
        flag = 0;
        timeout = 0L;
        // count has no setter in this class, so getCount returns this zero.
        count = 0;
        index = 0;
    }

    public String getAddress(){
        return address;
    }

    public int getBitrate(){
        return bitrate;
    }
    public int getChannels(){
        return channels;
    }
    public int getCount(){
        return count;
    }
    public String getDeviceId(){
        return deviceId;
    }
    public int getFlag(){
        return flag;
    }
    public int getFrameRate(){
        return frameRate;
    }
    public int getHeight(){
        return height;
    }
    public int getIndex(){
        return index;
    }
    public int getLevel(){
        return level;
    }
    public int getMode(){
        return mode;
    }
    public String getConfName(){
        return confName;
    }
    public String getNonce(){
        return nonce;
    }
    public String getPassword(){
        return password;
    }
    /**
     * Returns null until setPayload has been called with non-null data.
     */
    public byte[] getPayload(){
        return payload;
    }
    public int getPort(){
        return port;
    }
    public int getPriority(){
        return priority;
    }
    public int getQuality(){
        return quality;
    }
    public int getRetryCount(){
        return retryCount;
    }
    public String getRegion(){
        return region;
    }
    public String getRoomId(){
        return roomId;
    }
    public int getSampleRate(){
        return sampleRate;
    }
    public String getSecret(){
        return secret;
    }
    public String getSessionKey(){
        return sessionKey;
    }
    public int getStatus(){
        return status;
    }
    public String getTicket(){
        return ticket;
    }
    public long getTimeout(){
        return timeout;
    }
    public long getTimeStamp(){
        return timeStamp;
    }
    public String getToken(){
        return token;
    }
    public String getUserId(){
        return userId;
    }
    public String getUserName(){
        return userName;
    }
    public int getWidth(){
        return width;
    }



    public void setAddress(String address){
        this.address = address;
    }
    public void setBitrate(int bitrate){
        this.bitrate = bitrate;
    }
    public void setChannels(int channels){
        this.channels = channels;
    }

    public void setDeviceId(String deviceId){
        this.deviceId = deviceId;
    }
    public void setFlag(int flag){
        this.flag = flag;
    }
    public void setFrameRate(int frameRate){
        this.frameRate = frameRate;
    }
    public void setHeight(int height){
        this.height = height;
    }
    public void setIndex(int index){
        this.index = index;
    }
    public void setLevel(int level){
        this.level = level;
    }
    public void setMode(int mode){
        this.mode = mode;
    }
    public void setConfName(String confName){
        this.confName = confName;
    }
    public void setNonce(String nonce){
        this.nonce = nonce;
    }
    public void setPassword(String password){
        this.password = password;
    }
    // copies the first payloadLength bytes of data
    public void setPayload(byte data[]){
        // Null data leaves any earlier payload in place instead of clearing it.
        if (data == null)
            return;
        // With payloadLength still at its default 0 this stores an empty array; a negative length
        // throws NegativeArraySizeException before anything is copied.
        payload = new byte[payloadLength];
        // data must hold at least payloadLength bytes: for example payloadLength 8 with a 5-byte
        // array throws IndexOutOfBoundsException and leaves payload as the new zero-filled array,
        // while a 12-byte array keeps only bytes 0 to 7.
        System.arraycopy(data, 0, payload, 0, payloadLength);
    }
    /**
     * Only affects later setPayload calls; it is not compared with payload.length anywhere.
     */
    public void setPayloadLength(int payloadLength){
        this.payloadLength = payloadLength;
    }
    public void setPort(int port){
        this.port = port;
    }
    public void setPriority(int priority){
        this.priority = priority;
    }
    public void setQuality(int quality){
        this.quality = quality;
    }
    public void setRetryCount(int retryCount){
        this.retryCount = retryCount;
    }
    public void setRegion(String region){
        this.region = region;
    }
    public void setRoomId(String roomId){
        this.roomId = roomId;
    }
    public void setSampleRate(int sampleRate){
        this.sampleRate = sampleRate;
    }
    public void setSecret(String secret){
        this.secret = secret;
    }
    public void setSessionKey(String sessionKey){
        this.sessionKey = sessionKey;
    }
    public void setTicket(String ticket){
        this.ticket = ticket;
    }
    /**
     * Stored as given; this class attaches no unit to timeout or timeStamp.
     */
    public void setTimeout(long timeout){
        this.timeout = timeout;
    }
    public void setTimeStamp(long timeStamp){
        this.timeStamp = timeStamp;
    }
    public void setToken(String token){
        this.token = token;
    }
    public void setUserId(String userId){
        this.userId = userId;
    }
    public void setUserName(String userName){
        this.userName = userName;
    }
    public void setWidth(int width){
        this.width = width;
    }
}
