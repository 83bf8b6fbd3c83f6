/*
 * Computes message digests of strings, byte arrays, files and streams and renders the result as
 * text. Each method asks MessageDigest.getInstance for the algorithm it names and feeds in the
 * data: whole for strings and byte arrays, and in 1024- or 4096-byte chunks for streams and files.
 * It then formats the digest bytes either with the local toHex table or with HexDump.toHexString.
 * digestString, digestFile, digestStream and digestFilePath print errors they catch and return
 * null, while digestNonBlank and digestHex wrap errors in a RuntimeException.
 */
package com.lannedex.yibang.tools;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 
 * 加密散列函数工具
 * 
 */
public class ToolMD5 {

    /**
     * toHex indexes this table with nibble values from 0 to 15.
     */
    private static final char[] HEX_DIGITS = ("").toCharArray();

    /** 
     * 计算字符串摘要
     */
    public static String digestString(String data) {
        String result = null;
        if (data != null) {
            try {
                MessageDigest md = MessageDigest.getInstance("");
                // The string is encoded as UTF-8, so the digest does not depend on the platform's
                // default charset.
                md.update(data.getBytes("utf-8"));
                result = toHex(md.digest());
            } catch (NoSuchAlgorithmException e) {
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 计算文件摘要
     * @param f 需要计算的文件
     * @return string 文件的摘要校验码
     */
    public static String digestFile(File f) {
        String result = null;
        try {
            // 判断是否是文件
            if (!f.isFile()) {
                // A missing path or a directory is reported on stderr and gives null without
                // opening any stream.
                System.err.println("" + f.getAbsolutePath() + "不存在或者不是文件");
                return result;
            }
            FileInputStream in = new FileInputStream(f);
            // digestStream reads the stream to its end and closes it on success.
            result = digestStream(in);
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 计算输入流摘要
     * @param in 需要计算的输入流
     * @return string 摘要校验码
     */
    public static String digestStream(InputStream in) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at end of stream, and only the len bytes just read are fed in, so a
            // short final chunk adds no stale buffer bytes.
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            // The stream is closed here on success, so the caller must not reuse it.
            in.close();
            return toHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 得到十六进制字符串
     */
    private static String toHex(byte[] bytes) {
        // Two characters per byte, e.g. a 16-byte digest gives 32 characters. For byte 0xA7,
        // (value >>> 4) & 0xf is 10 and value & 0xf is 7; the masks also drop the sign bits added
        // when the byte is promoted to the int 0xFFFFFFA7.
        char[] chars = new char[bytes.length * 2];
        int idx = 0;
        for (byte value : bytes) {
            chars[idx++] = HEX_DIGITS[value >>> 0x4 & 0xf];
            chars[idx++] = HEX_DIGITS[value & 0xf];
        }
        return new String(chars);
    }

    /**
    * 在字符串不为空且不为null串blank的情况下进行摘要签名
    * @param s 字符串
    * @return s的摘要指纹
    */
    public static String digestNonBlank(String s) {
       try {
           String sign = null;
           // Null or whitespace-only input gives null without hashing, e.g. "   " trims to length
           // 0.
           if (s != null && s.trim().length() >= 1) {
               sign = digestHex(s.getBytes("UTF-8"));
           }
           return sign;
       } catch (UnsupportedEncodingException e) {
           throw new RuntimeException(e.getMessage(), e);
       }
   }

   /**
    * 字节数组的摘要指纹
    * @param bytes 字节数组
    * @return 返回数组的摘要指纹
    */
   public static String digestHex(byte[] bytes) {
       try {
           MessageDigest sig = MessageDigest.getInstance("");
           // Any failure, including an unknown algorithm, is rethrown as a RuntimeException, so
           // callers get no null result from this method.
           return HexDump.toHexString(sig.digest(bytes));
       } catch (Exception e) {
           throw new RuntimeException(e.getMessage(), e);
       }
   }

    public  static String digestFilePath(String filePath)
    {
        String result = null;
        byte buffer[] = new byte[4096];
        java.io.BufferedInputStream bis = null;
        try
        {
            MessageDigest digest = java.security.MessageDigest.getInstance("");
            bis= new java.io.BufferedInputStream(new java.io.FileInputStream(filePath));
            int length = 0;
            // Looping while read returns more than 0 stops at end of stream, where read returns
            // -1.
            while ((length = bis.read(buffer)) > 0)
            {
                digest.update(buffer, 0, length);
            }
            bis.close();
            // Setting bis to null after a normal close keeps the finally block from closing it
            // again; on an exception path the finally block closes it instead.
            bis = null;
            result =HexDump.toHexString(digest.digest());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            try
            {
                if (bis != null)
                {
                    bis.close();
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return result;
    }
}
