// Stand-in for Getui push's com.igexin.sdk.message.GTTransmitMessage (never delivered: no push server).
package com.igexin.sdk.message;

public class GTTransmitMessage {
}
