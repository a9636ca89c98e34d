/*
 * Answers the KMC commands with a master key that START loads or makes and STOP drops; KMC_ENCRYPT
 * and KMC_DECRYPT need START first and are refused until then. START takes the first 32-byte
 * Base64 key that it finds in the store file or its backup; otherwise it makes a random one and
 * writes it to both. ENCRYPT and DECRYPT use the SHA-256 of the Key and IV strings as their AES
 * key instead. Each cipher text is Base64 of a random 12-byte nonce followed by the GCM output
 * with its 16-byte tag, so anything shorter than 28 bytes is refused.
 */
package standin.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the key-management (KMC) and crypto part of the native meeting SDK (module 4 of
 * HwmPrivateNativeSDK.sendPrivateJsonMsg): a master key that it makes and keeps in the key store
 * file the app names, AES-GCM encryption and decryption with it, PBKDF2 key derivation and random
 * strings. Not the maker's algorithms; ciphers made here are only read back here.
 */
final class Kmc {
    static final int DERIVE_KEY = 262145;
    static final int ENCRYPT = 262146;
    static final int DECRYPT = 262147;
    static final int REAL_RANDOM = 262148;
    static final int START = 262149;
    static final int STOP = 262150;
    static final int KMC_ENCRYPT = 262151;
    static final int KMC_DECRYPT = 262152;
    static final int DERIVE_KEY_EX = 262153;
    static final int SET_LOG_PATH = 262157;

    private static final SecureRandom RANDOM = new SecureRandom();

    private byte[] masterKey;

    /**
     * Handles one request; returns the reply's param, or throws GeneralSecurityException for a
     * refused one (the caller replies with a nonzero result).
     */
    JSONObject handle(int cmd, JSONObject param) throws JSONException, GeneralSecurityException {
        JSONObject out = new JSONObject();
        switch (cmd) {
            case START:
                masterKey = loadOrMakeKey(param.optString("KeyStoreFile"), param.optString("KeyStoreFileBak"));
                break;
            case STOP:
                masterKey = null;
                break;
            case SET_LOG_PATH:
                break;
            case REAL_RANDOM:
                out.put("realrandom", randomHex(param.optInt("RandLen", 16)));
                break;
            case KMC_ENCRYPT:
                byte[] plain = Base64.getDecoder().decode(param.optString("PlainText").replaceAll("\\s", ""));
                out.put("CiperText", seal(requireKey(), plain));
                break;
            case KMC_DECRYPT:
                out.put("PlainText", new String(open(requireKey(), param.optString("CiperText")), StandardCharsets.UTF_8));
                break;
            case ENCRYPT:
                out.put("CipherText", seal(keyOf(param.optString("Key"), param.optString("IV")),
                    param.optString("PlainText").getBytes(StandardCharsets.UTF_8)));
                break;
            case DECRYPT:
                out.put("PlainText", new String(open(keyOf(param.optString("Key"), param.optString("IV")),
                    param.optString("cipher")), StandardCharsets.UTF_8));
                break;
            case DERIVE_KEY:
            case DERIVE_KEY_EX:
                out.put("derivedkey", derive(param.optString("salt"), param.optString("iv"), param.optInt("dklen", 32)));
                break;
            default:
                throw new GeneralSecurityException("unknown kmc command " + cmd);
        }
        return out;
    }

    private byte[] requireKey() throws GeneralSecurityException {
        if (masterKey == null) {
            throw new GeneralSecurityException("kmc not started");
        }
        return masterKey;
    }

    /** The key store file holds the master key; a missing or unreadable one gets a new key. */
    private static byte[] loadOrMakeKey(String storeFile, String backupFile) {
        for (String path : new String[] {storeFile, backupFile}) {
            try {
                File file = new File(path);
                if (!path.isEmpty() && file.isFile()) {
                    byte[] key = Base64.getDecoder().decode(new String(Files.readAllBytes(file.toPath()),
                        StandardCharsets.US_ASCII).trim());
                    if (key.length == 32) {
                        return key;
                    }
                }
            } catch (Exception e) {
                // an unreadable store is replaced below
            }
        }
        byte[] key = new byte[32];
        RANDOM.nextBytes(key);
        for (String path : new String[] {storeFile, backupFile}) {
            try {
                if (!path.isEmpty()) {
                    File file = new File(path);
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    Files.write(file.toPath(), Base64.getEncoder().encode(key));
                }
            } catch (Exception e) {
                // the key then lives for this run only
            }
        }
        return key;
    }

    static String randomHex(int length) {
        byte[] bytes = new byte[(length + 1) / 2];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.substring(0, length);
    }

    private static byte[] keyOf(String key, String iv) throws GeneralSecurityException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(key.getBytes(StandardCharsets.UTF_8));
        digest.update(iv.getBytes(StandardCharsets.UTF_8));
        return digest.digest();
    }

    private static String derive(String secret, String salt, int length) throws GeneralSecurityException {
        byte[] saltBytes = (salt.isEmpty() ? secret : salt).getBytes(StandardCharsets.UTF_8);
        PBEKeySpec spec = new PBEKeySpec(secret.toCharArray(), saltBytes, 10000, length * 8);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        StringBuilder sb = new StringBuilder();
        for (byte b : key) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String seal(byte[] key, byte[] plain) throws GeneralSecurityException {
        byte[] nonce = new byte[12];
        RANDOM.nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        byte[] sealed = cipher.doFinal(plain);
        byte[] out = Arrays.copyOf(nonce, nonce.length + sealed.length);
        System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    private static byte[] open(byte[] key, String text) throws GeneralSecurityException {
        byte[] in;
        try {
            in = Base64.getDecoder().decode(text.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("not a cipher text");
        }
        if (in.length < 28) {
            throw new GeneralSecurityException("cipher text too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, in, 0, 12));
        return cipher.doFinal(in, 12, in.length - 12);
    }
}
