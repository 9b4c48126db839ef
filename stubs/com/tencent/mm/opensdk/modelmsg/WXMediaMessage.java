// Plain stand-in for the WeChat open SDK (share): the served jar fails bytecode verification on this host, and sharing
// goes through the WeChat app, which is not here.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public final WXWebpageObject mediaObject;
    public String title;
    public byte[] thumbData;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
