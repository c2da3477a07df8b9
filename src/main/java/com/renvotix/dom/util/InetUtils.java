/*
 * Formats a long as dotted IPv4 text from its low 32 bits, highest byte first: 3232235777 gives
 * 192.168.1.1.
 */
package com.renvotix.dom.util;

public class InetUtils {
    public static String longToIp(long ip) {
        return ((ip >> 24) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                (ip & 0xFF);
    }
}
