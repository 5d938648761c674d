/*
 * Forwards to utilcode's EncryptUtils of the same name; AccountTest hashes passwords with it.
 */
package com.zq.civil_servant.utils;

public class EncryptUtils {

    //MD5 加密，大写十六进制
    public static String encryptMD5ToString(String data) {
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(data);
    }
}
