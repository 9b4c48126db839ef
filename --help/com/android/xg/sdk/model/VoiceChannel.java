package com.android.xg.sdk.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * Serializable. equals and hashCode use only the IP address, port, user name, password and
 * channel. Two instances that differ only in type, device, room, TIM or TRTC fields still compare
 * equal.
 */
public class VoiceChannel implements Serializable {
    private int voiceChannelType;
    private int deviceId;
    private String ipAddress;
    private int port;
    private String userName;
    private String password;
    private String channel;
    private int sdkAppId;
    private String curUserId;
    private String curUserSig;
    /**
     * Starts at -1, while the other int fields start at Java's default of 0.
     */
    private int curRoomID = -1;
    public String timIdentifier = ""; //tim群组identifier
    private String trtcVoiceChannelUrl;

    public VoiceChannel() {
    }

    /**
     * Sets exactly the five fields that equals and hashCode read. All other fields keep their
     * defaults.
     */
    public VoiceChannel(String ipAddress, int port, String userName,
                        String password, String channel) {
        this.ipAddress = ipAddress;
        this.port = port;
        this.userName = userName;
        this.password = password;
        this.channel = channel;
    }

    public int getVoiceChannelType() {
        return voiceChannelType;
    }

    public void setVoiceChannelType(int voiceChannelType) {
        this.voiceChannelType = voiceChannelType;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(final String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public int getPort() {
        return port;
    }

    public void setPort(final int port) {
        this.port = port;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(final String channel) {
        this.channel = channel;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }

    public void setSdkAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public String getCurUserId() {
        return curUserId;
    }

    public void setCurUserId(String curUserId) {
        this.curUserId = curUserId;
    }

    public String getCurUserSig() {
        return curUserSig;
    }

    public void setCurUserSig(String curUserSig) {
        this.curUserSig = curUserSig;
    }

    public int getCurRoomID() {
        return curRoomID;
    }

    public void setCurRoomID(int curRoomID) {
        this.curRoomID = curRoomID;
    }

    public String getTrtcVoiceChannelUrl() {
        return trtcVoiceChannelUrl;
    }

    public void setTrtcVoiceChannelUrl(String TrtcVoiceChannelUrl) {
        this.trtcVoiceChannelUrl = TrtcVoiceChannelUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses instanceof, so a subclass instance can compare equal to this class. Objects.equals
        // treats two null strings as equal.
        if (obj instanceof VoiceChannel) {
            VoiceChannel that = (VoiceChannel) obj;
            return getPort() == that.getPort()
                    && Objects.equals(getIpAddress(), that.getIpAddress())
                    && Objects.equals(getUserName(), that.getUserName())
                    && Objects.equals(getPassword(), that.getPassword())
                    && Objects.equals(getChannel(), that.getChannel());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Must hash the same fields that equals compares. A change to one method needs the same
        // change to the other.
        return Objects.hash(getIpAddress(), getPort(), getUserName(), getPassword(), getChannel());
    }
}
