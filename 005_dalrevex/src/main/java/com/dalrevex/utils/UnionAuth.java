/*
 * Builds one process-wide SSLSocketFactory from a client key and trusted CA certificates.
 * getInstance lazily creates a UnionAuth, whose configSSLContext fills its own SSLContext from the
 * first usable of three sources: an available SSLConfiger from Loader, the SSL settings map when
 * SSL is enabled, or plain JVM defaults. In the settings-map path, certificates come from
 * comma-separated file names under CERTPATH, resolved by getCertificates and findFile. The key
 * comes either from one PKCS12 .pfx file (getKeyStoreFromPFX) or from a separate RSA key file
 * parsed by Parser. The socket factory is taken from the context only after that configuration has
 * run.
 */
package com.dalrevex.utils;

import com.dalrevex.config.Loader;
import com.dalrevex.config.SSLConfiger;
import com.dalrevex.error.ConfigMistakeException;
import com.dalrevex.parser.Parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UnionAuth {

    /**
     * Cached factory shared by all callers; it stays null until a getInstance call succeeds, so a
     * failed attempt leaves it null and the next call tries again.
     */
    private static SSLSocketFactory sslSocketFactory = null;
    /**
     * Each UnionAuth owns one context, which is usable only after configSSLContext has called init
     * on it.
     */
    private final SSLContext sslContext = SSLContext.getInstance("SSL");;
    private static final Logger logger = LoggerFactory.getLogger(UnionAuth.class);

    /**
     * Synchronized on the class so concurrent first calls build a single factory; later calls
     * return the cached one without reading configuration again.
     */
    public static synchronized SSLSocketFactory getInstance() throws Exception {
        if (sslSocketFactory == null)
            sslSocketFactory = new UnionAuth().getSSLSocketFactory();

        return sslSocketFactory;
    }

    public UnionAuth() throws Exception {}

    /**
     * The context must be configured first, since getSocketFactory on an uninitialised SSLContext
     * throws; any error is logged and rethrown unchanged.
     */
    public SSLSocketFactory getSSLSocketFactory() throws Exception {
        try {
            configSSLContext();
            SSLSocketFactory sslFactory = sslContext.getSocketFactory();
            return sslFactory;
        } catch (Exception e) {
            logger.error("generate SSLContext failed.", e);
            throw e;
        }

    }

    /**
     * generate certificate store chains
     *
     * @param path
     * @param chains
     * @return
     * @throws Exception
     */
    Certificate[] getCertificates(String path, String chains) throws Exception {
        // A null or empty list yields an empty array without touching the file system.
        if (chains == null || chains.isEmpty())
            return new Certificate[0];

        // Each name is trimmed separately, so "a.cer, b.cer" reads a.cer and b.cer; the array has
        // one slot per split entry, in list order, before sorting.
        String[] certs = chains.split(",");
        CertificateFactory factory = CertificateFactory.getInstance("X509");

        Certificate[] certificates = new Certificate[certs.length];
        for (int i = 0, size = certs.length; i < size; i++) {
            // A blank entry, such as one between two adjacent commas, is skipped and its slot
            // stays null.
            if (certs[i].trim().isEmpty())
                continue;

            File file = findFile(path, certs[i].trim());
            // findFile returns null when the directory or the file is missing, so this check turns
            // that into an error naming both path and file.
            Checker.checkNotNull(file, "path:%s file:%s is not exists.", path, certs[i].trim());

            InputStream stream = new FileInputStream(file);

            // The stream is closed in finally, whether parsing succeeds or throws.
            try {
                certificates[i] = factory.generateCertificate(stream);
            } finally {
                stream.close();
            }
        }

        return CertHelper.sortCertificates(certificates);
    }

    /**
     * find file by filename from some path
     *
     * @param path
     * @param filename
     * @return
     */
    File findFile(String path, String filename) {
        // Returns the named file directly inside path, or null when path is not an existing
        // directory or the joined name is not an existing regular file; both misses are only
        // logged at info level.
        File pathdir = new File(path);
        logger.info("from path:{} found certificate file:{}", path, filename);

        if (!pathdir.exists() || !pathdir.isDirectory()) {
            logger.info("path:{} is not exists or is not directory.", path);
            return null;
        }

        // The name is appended to the absolute directory path with the platform separator, e.g.
        // "certs" and "ca.cer" give "<working dir>/certs/ca.cer" on Unix.
        String filepath = new StringBuilder(pathdir.getAbsolutePath()).append(File.separator).append(filename).toString();
        File file = new File(filepath);
        if (!file.exists() || !file.isFile()) {
            logger.info("file:{} is not exists or is not file.", filename);
            return null;
        }

        return file;
    }

    void configSSLContext() throws Exception {
        // First choice: a ready SSLConfiger supplies trust certificates, key chain and private key
        // directly, and it wins even when the settings map also has SSL entries.
        if (Loader.getInstance().getSSLConfiger() != null && Loader.getInstance().getSSLConfiger().available()) {
            SSLConfiger sslConfiger = Loader.getInstance().getSSLConfiger();

            KeyStore trustKeyStore = KeyStore.getInstance("JKS");
            // load(null) creates an empty in-memory store, which is required before entries can be
            // added.
            trustKeyStore.load(null);
            Certificate[] certificates = sslConfiger.getTrustCerts();
            // Trust entries are aliased by index ("0", "1", ...), so every certificate gets its
            // own alias.
            for (int i = 0, size = certificates.length; i < size; i++)
                trustKeyStore.setCertificateEntry(String.valueOf(i), certificates[i]);

            Certificate[] certchain = sslConfiger.getChains();
            PrivateKey privateKey = sslConfiger.getPrivateKey();
            KeyStore keyStore = KeyStore.getInstance("JKS");
            keyStore.load(null);
            // The single key entry sits under alias "1"; the same password must be given to the
            // KeyManagerFactory below, or the key cannot be recovered.
            keyStore.setKeyEntry("1", privateKey, sslConfiger.getDEFAULT_PASSWORD().toCharArray(), certchain);

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("SunX509");
            trustManagerFactory.init(trustKeyStore);
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("SunX509");
            keyManagerFactory.init(keyStore, sslConfiger.getDEFAULT_PASSWORD().toCharArray());

            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);

        } else if (Loader.getInstance().getSslBox().size() > 0 && Loader.getInstance().isEnableSSL()) {

            // Second choice: SSL is enabled and the settings map is non-empty. CERTPATH names the
            // directory, CAFILENAME the CA files, CERTFILENAME the client chain or .pfx,
            // VKFILENAME the key file, and PASSWORD the key password.
            logger.info("enable SSL, and init SSL.");
            String path = (String) Loader.getInstance().getSslBox().get("CERTPATH");
            String trustFiles = (String) Loader.getInstance().getSslBox().get("CAFILENAME");
            Certificate[] certificates = this.getCertificates(path, trustFiles);
            KeyStore trustKeyStore = KeyStore.getInstance("JKS");
            trustKeyStore.load(null);
            for (int i = 0, size = certificates.length; i < size; i++)
                trustKeyStore.setCertificateEntry(String.valueOf(i), certificates[i]);

            String keychains = (String) Loader.getInstance().getSslBox().get("CERTFILENAME");
            String keyFile = (String) Loader.getInstance().getSslBox().get("VKFILENAME");
            // PASSWORD is required, because it is dereferenced in both key branches below.
            String passwd = (String) Loader.getInstance().getSslBox().get("PASSWORD");

            KeyStore keyStore = KeyStore.getInstance("JKS");
            keyStore.load(null);

            // Any ".pfx" in the CERTFILENAME list selects the PKCS12 path; getKeyStoreFromPFX
            // reports every failure as null, which is turned here into a ConfigMistakeException.
            if (keychains != null && keychains.contains(".pfx")) {
                keyStore = getKeyStoreFromPFX(path, keychains, passwd, keyStore);
                if (keyStore == null)
                    throw new ConfigMistakeException("init with wrong pfx certificate.");
            } else {
                // Otherwise the chain comes from the listed certificate files and the key from a
                // separate RSA key file, read with the same password.
                Certificate[] certchain = this.getCertificates(path, keychains);
                PrivateKey privateKey = Parser.loadRSAPrivateKey(findFile(path, keyFile), passwd);
                keyStore.setKeyEntry("1", privateKey, passwd.toCharArray(), certchain);
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("SunX509");
            trustManagerFactory.init(trustKeyStore);
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("SunX509");
            keyManagerFactory.init(keyStore, passwd.toCharArray());

            // With no CA files configured, passing null trust managers makes the context fall back
            // to the JVM's default trust store rather than an empty one.
            if (certificates == null || certificates.length == 0) {
                sslContext.init(keyManagerFactory.getKeyManagers(), null, null);
            } else {
                sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);
            }

        } else {
            // Neither source is usable, so the context is initialised with JVM default managers
            // and getSocketFactory still works.
            logger.warn("unable to setting SSL, please fix with right trustCertificates!");
            sslContext.init(null, null, null);
        }
    }

    /**
     * Builds the key entry from exactly one .pfx file plus any extra certificate files listed
     * beside it, writes it into keyStore under alias "1", and returns keyStore, or null on any
     * failure.
     */
    KeyStore getKeyStoreFromPFX(String path, String chains, String password, KeyStore keyStore) {
        try {
            if (chains == null || chains.isEmpty())
                return null;

            // Names are not trimmed before the ".pfx" test. Each other non-empty name gets a
            // leading comma, so "a.pfx,b.cer,c.cer" collects ",b.cer,c.cer", and substring(1)
            // drops the first comma.
            String[] certs = chains.split(",");
            //获取证书文件名称
            String pfxFileName = "";
            StringBuilder otherCers = new StringBuilder();
            for (int i = 0; i < certs.length; i++) {
                if (certs[i].isEmpty())
                    continue;

                if (certs[i].contains(".pfx")) {
                    // A second .pfx name is rejected; the exception is caught below, so the caller
                    // sees null.
                    if (pfxFileName.length() > 0)
                        throw new ConfigMistakeException("pfx certificate can't more than 1.");
                    pfxFileName = certs[i];
                } else {
                    otherCers.append(",").append(certs[i]);
                }
            }
            Certificate[] certificates = new Certificate[0];
            if (otherCers.toString().length() > 0) {
                certificates = this.getCertificates(path, otherCers.toString().substring(1));
            }

            Key vk = null;
            // Slot 0 is reserved for the leaf certificate from the pfx, followed by the extra
            // certificates in list order.
            Certificate[] allCerts = new Certificate[certificates.length + 1];
            // All spaces are removed from the pfx name, e.g. " my id.pfx" becomes "myid.pfx";
            // unlike getCertificates, the directory is not checked first.
            String pfxName = new StringBuilder().append(path).append(File.separator).append(pfxFileName.replace(" ", "").trim()).toString();
            KeyStore inputKeyStore = KeyStore.getInstance("PKCS12");
            FileInputStream fis = new FileInputStream(pfxName);
            char[] nPassword = password.toCharArray();
            inputKeyStore.load(fis, nPassword);
            Enumeration<String> enums = inputKeyStore.aliases();
            // Every alias is scanned, so when the pfx holds several key entries the last one
            // enumerated wins, and only the first certificate of its chain is kept.
            while (enums.hasMoreElements()) {
                String keyAlias = enums.nextElement();
                if (inputKeyStore.isKeyEntry(keyAlias)) {
                    vk = inputKeyStore.getKey(keyAlias, password.toCharArray());
                    allCerts[0] = inputKeyStore.getCertificateChain(keyAlias)[0];
                }
            }

            if (vk == null || allCerts[0] == null) {
                throw new ConfigMistakeException("init with wrong pfx certificate.");
            }

            for (int i = 0; i < certificates.length; i++) {
                allCerts[1 + i] = certificates[i];
            }
            allCerts = CertHelper.sortCertificates(allCerts);

            // The pfx password also protects the key in the target store, matching the password
            // the caller later gives KeyManagerFactory.
            keyStore.setKeyEntry("1", vk, password.toCharArray(), allCerts);
            return keyStore;

        } catch (Exception e) {
            // Any failure, including the duplicate-pfx check, is printed and reported as null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * fake trust manager
     */
    class FakeTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            // do nothing
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            // do nothing
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * This is configured only after getSSLSocketFactory has run on the same instance.
     */
    public SSLContext getSslContext() {
        return sslContext;
    }

}
