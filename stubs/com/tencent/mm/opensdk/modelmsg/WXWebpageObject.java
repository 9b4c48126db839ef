// Plain stand-in for the WeChat open SDK (share): the served jar fails bytecode verification on this host, and sharing
// goes through the WeChat app, which is not here.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
