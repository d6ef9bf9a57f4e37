package click.mobindo.shomareyar.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The names the server sends are Base64 text of AES/CBC/PKCS5Padding over their UTF-8 bytes, with
 * the fixed key and IV below (a protocol encoding shared with the server).
 */
public class EasyAES {
    private static final byte[] KEY = "CallerIdNames16!".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "CallerIdIv000016".getBytes(StandardCharsets.UTF_8);

    /**
     * Returns "" for null, and a text that is not such a cipher text as it came, so it still shows.
     */
    public static String decrypt(String text) {
        if (text == null) return "";
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
            return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return text;
        }
    }
}
