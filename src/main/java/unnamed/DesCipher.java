/*
 * Decrypts Base64 text with DES using a Base64-encoded key and returns the plaintext trimmed.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public abstract class DesCipher {
    /**
     * DESKeySpec uses the first 8 decoded key bytes and throws InvalidKeyException when fewer than
     * 8 are present.
     */
    private static Key buildDesKey(String key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(Base64.decode(key, Base64.DEFAULT)));
    }

    public static String decryptDes(String data, String key) throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The plain DES transformation leaves mode and padding to the provider defaults.
        Cipher decryptCipher = Cipher.getInstance("DES");
        decryptCipher.init(Cipher.DECRYPT_MODE, buildDesKey(key));
        // Bytes are decoded with the platform default charset, and trim() strips leading and
        // trailing characters up to U+0020.
        return new String(decryptCipher.doFinal(Base64.decode(data, Base64.DEFAULT)), Charset.defaultCharset()).trim();
    }

}
