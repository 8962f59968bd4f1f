// 替身：淘宝 SDK 的字符串工具，只含本项目调用的成员
package com.taobao.api.internal.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtils {

    public static Date parseDateTime(String str) {
        try {
            // Parses in the JVM zone; the real SDK uses GMT+8.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
