/*
 * Encrypts text with an RSA public key embedded as a Base64 X.509 string and returns the
 * ciphertext as Base64; it also decrypts chunked ciphertext with a caller-supplied private key.
 * encryptString chains parsePublicKey, encryptByPublicKey and encodeBase64 in that order. PKCS#1
 * padding limits how much one RSA operation can take, so both directions split the data into fixed
 * blocks and concatenate the results.
 */
package com.lannedex.yibang.utils;

import android.util.Base64;

import com.lannedex.yibang.tools.ToolLog;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    /**
     * Base64 text of an X.509-encoded public key; encryptString parses it again on every call.
     */
    private static final String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCB3+vZiljKQ2qEH8MF+PP3uUYJgeqxmIv7+x18xS+/6VbGSAO4dYMqO2u0dzndLmLdQK44FjkcljAtwXEkAKRuUnmtgzbKYuSfapi/RHyJkGI8MolLU5yyJMfiVPzj400rHzvqJU/6cFttTnniUnHW7TIOqso5UdlGEXwICh3sBwIDAQAB";

    public static PublicKey parsePublicKey(String key) throws NoSuchAlgorithmException,
            InvalidKeySpecException {
        // generatePublic throws InvalidKeySpecException if the decoded bytes are not an X.509 RSA
        // key.
        byte[] keyBytes = Base64.decode(key.getBytes(), Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        return kf.generatePublic(keySpec);
    }


    /**
     * 转换为字符串base64
     * @param array 字节数组
     * @return base64字符串
     */
    public static String encodeBase64(byte[] array){
        return new String(Base64.encode(array, Base64.NO_WRAP));
    }



    /**
     * 公钥分段加密
     *
     * @param bytes 待加密内容
     * @param publicKey 公钥，通过parsePublicKey生成
     * @return 加密后的字节，内容为空时返回 null
     */
    public static byte[] encryptByPublicKey(byte[] bytes, PublicKey publicKey)
            throws Exception {
        Cipher cipher  = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // 每段最多100个byte，逐段加密后拼接
        byte[] cache = null;
        // PKCS#1 v1.5 padding takes 11 bytes, so a 100-byte block needs a modulus of at least 111
        // bytes. For example, 250 plaintext bytes split into blocks of 100, 100 and 50, and each
        // block yields one modulus-sized ciphertext. Empty input skips the loop and returns null.
        int MAX_ENCRYPT_BLOCK = 100;
        for (int offSet = 0; offSet < bytes.length; offSet += MAX_ENCRYPT_BLOCK) {
            // subarray clamps the end index to the array length, so the last block may be shorter.
            // addAll with a null first array returns a copy of the second, which starts the
            // concatenation on the first pass.
            cache = org.apache.commons.lang3.ArrayUtils.addAll(cache,
                    cipher.doFinal(org.apache.commons.lang3.ArrayUtils.subarray(bytes, offSet,
                            offSet + MAX_ENCRYPT_BLOCK)));
        }
        return cache;
    }

    /**
     * 密钥分段解密
     * @param encode 密文字节
     * @param privateKey 密钥
     * @return 明文字节，密文为空时返回 null
     * */
    public static byte[] decryptByPrivateKey(byte[] encode, PrivateKey privateKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // 每段128个byte，逐段解密后拼接
        byte[] cache = null;
        // Ciphertext is read in 128-byte blocks, the size of one block under a 1024-bit key. A
        // different key size, or a length that is not a multiple of 128, makes doFinal fail.
        int MAX_ENCRYPT_BLOCK = 128;
        for (int offSet = 0; offSet < encode.length; offSet += MAX_ENCRYPT_BLOCK) {
            cache = org.apache.commons.lang3.ArrayUtils.addAll(cache,
                    cipher.doFinal(org.apache.commons.lang3.ArrayUtils.subarray(encode, offSet,
                            offSet + MAX_ENCRYPT_BLOCK)));
        }
        return cache;
    }



    public static String decryptToString(byte[] encode, PrivateKey key) throws Exception{
        return new String(decryptByPrivateKey(encode, key));
    }

    /**
     * Any failure in parsing, encryption or encoding is logged and turns into an empty string, so
     * no exception reaches the caller.
     */
    public static String encryptString(String content){
        String encryContent="";
        try {
            PublicKey key = RSAUtils.parsePublicKey(publicKey);
            // getBytes uses the platform default charset, which the decrypting side must also use.
            byte[] encryTxt = RSAUtils.encryptByPublicKey(content.getBytes(), key);
            encryContent = RSAUtils.encodeBase64(encryTxt);
        }catch (Exception e){
            ToolLog.logError("加密失败，请重试！");
            encryContent = "";
        }
        return encryContent;
    }

}
