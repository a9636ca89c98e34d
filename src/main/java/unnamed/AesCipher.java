/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS5 padding. Both public methods
 * build a fresh Cipher through createCipher and finish in one doFinal call, so the static IV is
 * the only state the calls share.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCipher {
    /**
     * Sixteen bytes, the AES block size that CBC needs for its IV. The same array serves every
     * call, so output from encrypt only decrypts here with the same key.
     */
    private static final byte[] iv = { 100, 23, 84, 114, 72, 0, 4, 97, 73, 97, 2,
            52, 84, 102, 18, 32 };

    private static Cipher createCipher(byte[] key, int cipherMode)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException
    {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // init throws InvalidKeyException unless the key is 16, 24 or 32 bytes long.
        instance.init(cipherMode, secretKeySpec, ivParameterSpec);
        return instance;
    }

    public static byte[] decrypt(byte[] key, byte[] data) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        // 2 is Cipher.DECRYPT_MODE. A wrong key usually fails the padding check with
        // BadPaddingException.
        return createCipher(key, 2).doFinal(data);
    }

    public static byte[] encrypt(byte[] key, byte[] data) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        // 1 is Cipher.ENCRYPT_MODE. Padding rounds the output up to a multiple of 16, so 20 bytes
        // of input give 32.
        return createCipher(key, 1).doFinal(data);
    }
}
