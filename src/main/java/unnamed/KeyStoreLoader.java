/*
 * Makes the stream-and-password constructor of KeyStoreLoaderBase public, adding no behaviour. The
 * declared exceptions pass straight through from the base constructor.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class KeyStoreLoader extends KeyStoreLoaderBase {
    public KeyStoreLoader(InputStream inputStream, String password) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, IllegalArgumentException {
        super(inputStream, password);
    }
}
