package com.tellerel.sdk2.utils;

import android.util.Base64;

import com.tellerel.sdk2.base.KyzhSpDatas;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数工具：时间戳、md5、签名、AES 加解密
 * <p>
 * 约定：
 * time 为秒级时间戳字符串；md5 为 32 位小写十六进制；
 * aesEcb 为 AES/ECB/PKCS5Padding，UTF-8 明文，密钥 AES_KEY，结果 Base64(NO_WRAP)；
 * getHttpSing(a, b, ...) = md5(a + b + ... + KyzhSpDatas.LOGIN_KEY)，null 按空串拼接；
 * 支付签名（KyzhLib.startPay）为 md5(cp_order + serverid + amount + roleid + KyzhSpDatas.PAY_KEY)。
 */
public class RequestUtils {
    //SDK 的 AES 密钥（16 位）
    private static final String AES_KEY = "YOUR_AES_KEY_16B";

    public static String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String md5(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 请求签名：按参数顺序拼接，再拼接登录密钥后取 md5
     */
    public static String getHttpSing(String... values) {
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (value != null) {
                builder.append(value);
            }
        }
        builder.append(KyzhSpDatas.LOGIN_KEY == null ? "" : KyzhSpDatas.LOGIN_KEY);
        return md5(builder.toString());
    }

    public static String aesEcb(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String aesEcbDecode(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] bytes = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
