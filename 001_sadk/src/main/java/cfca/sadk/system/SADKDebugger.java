/*
 * Sets up SADK logging once and formats values for log output. setDebugger builds one shared
 * instance under double-checked locking, but only when CompatibleConfig.LOGKACK_AUTOLOAD_SETTING
 * is true. Building it runs loadLoggerResource, which configures logback from the first
 * logback-cfca-sadk.xml found in /etc, then config/, then the class path. The static dump
 * overloads turn keys, certificates, ASN.1 objects, streams and raw data into short strings: null
 * becomes "none", private and secret keys show only their algorithm or public parts, inputs over
 * dumpLength become a marker, and most overloads turn an exception into a type-specific failure
 * label.
 */
package cfca.sadk.system;

import cfca.ch.qos.logback.classic.LoggerContext;
import cfca.ch.qos.logback.classic.joran.JoranConfigurator;
import cfca.org.slf4j.ILoggerFactory;
import cfca.org.slf4j.Logger;
import cfca.org.slf4j.LoggerFactory;
import cfca.sadk.algorithm.common.CBCParam;
import cfca.sadk.algorithm.common.GenKeyAttribute;
import cfca.sadk.algorithm.common.Mechanism;
import cfca.sadk.algorithm.sm2.SM2PrivateKey;
import cfca.sadk.algorithm.sm2.SM2PublicKey;
import cfca.sadk.lib.crypto.Session;
import cfca.sadk.lib.crypto.card.SM2Key;
import cfca.sadk.lib.crypto.card.c200.ECCCardPrivateKey;
import cfca.sadk.lib.crypto.card.c200.ECCCardPublicKey;
import cfca.sadk.lib.crypto.card.c200.SM2CardKey;
import cfca.sadk.lib.crypto.card.c200.SM2CardPrivateKey;
import cfca.sadk.lib.crypto.card.c200.SM2CardPublicKey;
import cfca.sadk.org.bouncycastle.asn1.ASN1Encodable;
import cfca.sadk.org.bouncycastle.asn1.ASN1Primitive;
import cfca.sadk.org.bouncycastle.asn1.util.ASN1Dump;
import cfca.sadk.org.bouncycastle.util.encoders.Hex;
import cfca.sadk.x509.certificate.X509Cert;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.Key;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;

import javax.crypto.SecretKey;

/**
 * 
 * Singleton Debugger
 * 
 */
final public class SADKDebugger {

    static final Logger LOG = LoggerFactory.getLogger(SADKDebugger.class);

    /**
     * Size limit for dump(String), dump(byte[]) and dumpBase64: 10 * 1024 = 10240 chars or bytes;
     * 10240 is still dumped, 10241 becomes "more than 10K".
     */
    static final int dumpLength = 10 * 1024;

    /**
     * Volatile so a thread that reads a non-null reference outside the lock also sees the fully
     * built instance.
     */
    private static volatile SADKDebugger singleton;

    /**
     * Private so instances come only from setDebugger.
     */
    private SADKDebugger() {

    }

    /**
     * Returns null while the setting is false and singleton has not been assigned; once built,
     * later calls return the same instance without loading again.
     */
    public static SADKDebugger setDebugger() {

        boolean settinged = CompatibleConfig.LOGKACK_AUTOLOAD_SETTING;
        {
            LOG.info("LOGKACK_AUTOLOAD_SETTING: " + settinged);
        }
        if (settinged) {
            // Double-checked locking: the outer test skips the lock once built, the inner test
            // stops a thread that waited on the lock from building a second instance.
            if (singleton == null) {
                synchronized (SADKDebugger.class) {
                    if (singleton == null) {
                        SADKDebugger shareable = new SADKDebugger();
                        try {
                            shareable.loadLoggerResource();
                        } catch (Exception e) {
                            {
                                LOG.error("loadLoggerResource Failure", e);
                                e.printStackTrace();
                            }
                        } catch (Throwable e) {
                            {
                                LOG.error("loadLoggerResource Failure", e);
                                e.printStackTrace();
                            }
                        } finally {
                            // The finally block runs even when loading throws, so
                            // Environments.environments() is called and the instance is published
                            // whatever the outcome; loading is not retried on later calls.
                            Environments.environments();
                            singleton = shareable;
                        }
                    }
                }
            }
        }
        return singleton;
    }

    /**
     * Tries three sources in order and stops at the first that exists; every failure is logged and
     * swallowed, never thrown, so setDebugger always continues.
     */
    private final void loadLoggerResource() {
        String name = "logback-cfca-sadk.xml";
        StringBuffer message = new StringBuffer();
        message.append("\nLoading logback-cfca-sadk.xml Running:");
        message.append("\n 1. From AbsolutePath /etc/logback-cfca-sadk.xml");
        message.append("\n 2. From RelativePath config/logback-cfca-sadk.xml");
        message.append("\n 3. From jarFIle  *.jar/logback-cfca-sadk.xml");
        {
            LOG.info(message.toString());
        }
        try {
            ILoggerFactory lr = LoggerFactory.getILoggerFactory();
            // The cast needs logback as the slf4j binding; any other factory raises
            // ClassCastException, which the catch below logs.
            LoggerContext lc = (LoggerContext) lr;
            JoranConfigurator jc = new JoranConfigurator();
            jc.setContext(lc);
            // reset discards the current logback configuration before a new one is applied; if no
            // source is found the context stays in this reset state.
            lc.reset();
            String out = null;
            //1
            File in = new File("/etc/" + name);
            if (in.exists() && in.isFile()) {
                out = "Loading logback-cfca-sadk.xml from AbsolutePath[have]: " + in.getAbsolutePath();
                {
                    LOG.info(out);
                }
                jc.doConfigure(in);
                out = "Loading logback-cfca-sadk.xml Finished: " + in.getAbsolutePath();
                {
                    LOG.info(out);
                }
                return;
            }
            out = "Loading logback-cfca-sadk.xml from AbsolutePath[none]: " + in.getAbsolutePath();
            {
                LOG.info(out);
            }
            //2
            in = new File("config/" + name);
            if (in.exists() && in.isFile()) {
                out = "Loading logback-cfca-sadk.xml from RelativePath[have]: " + in.getAbsolutePath();
                {
                    LOG.info(out);
                }
                jc.doConfigure(in);
                out = "Loading logback-cfca-sadk.xml Finished: " + in.getAbsolutePath();
                {
                    LOG.info(out);
                }
                return;
            }
            out = "Loading logback-cfca-sadk.xml from AbsolutePath[none]: " + in.getAbsolutePath();
            {
                LOG.info(out);
            }
            //3
            out = "Loading logback-cfca-sadk.xml from  *.jar/logback-cfca-sadk.xml";
            {
                LOG.info(out);
            }
            // The class loader of this class searches its class path, including jars, for the bare
            // name; null means not found.
            URL jar = SADKDebugger.class.getClassLoader().getResource(name);
            if (jar != null) {
                out = "Loading logback-cfca-sadk.xml from jarFile: " + jar;
                {
                    LOG.info(out);
                }
                jc.doConfigure(jar);
                out = "Loading logback-cfca-sadk.xml Finished: " + jar;
                {
                    LOG.info(out);
                }
                return;
            }
            out = "Loading logback-cfca-sadk.xml from jarFile[none]: " + jar;
            {
                LOG.info(out);
            }
            // Reached only when none of the three sources exists.
            message = new StringBuffer();
            message.append("\nLoading logback-cfca-sadk.xml Failure: ");
            message.append("\n 1. From AbsolutePath /etc/logback-cfca-sadk.xml");
            message.append("\n 2. From RelativePath config/logback-cfca-sadk.xml");
            message.append("\n 3. From jarFIle  *.jar/logback-cfca-sadk.xml");
            {
                LOG.error(message.toString());
            }
        } catch (Exception e) {
            {
                LOG.error("loadLoggerResource logback-cfca.xm Failure", e);
                e.printStackTrace();
            }
        } catch (Throwable e) {
            {
                LOG.error("loadLoggerResource logback-cfca.xm Failure", e);
                e.printStackTrace();
            }
        }
    }

    /**
     * toString(16) gives lowercase hex with no leading zeros and a minus sign for negatives: 255
     * becomes "[hex]ff", -16 becomes "[hex]-10".
     */
    public static final String dump(BigInteger o) {
        String ret = null;
        if (o == null) {
            ret = "none";
        } else {
            ret = "[hex]" + o.toString(16);
        }
        return ret;
    }

    /**
     * Only the class name is shown, never any state of the session.
     */
    public static final String dump(Session o) {
        String ret = null;
        if (o == null) {
            ret = "none";
        } else {
            ret = "[session]" + o.getClass().getName();
        }
        return ret;
    }

    /**
     * Streams are identified by class name only; nothing is read or written, so the stream
     * position is unchanged.
     */
    public static final String dump(InputStream in) {
        String ret = null;
        if (in == null) {
            ret = "none";
        } else {
            ret = "[stream]" + in.getClass().getName();
        }
        return ret;
    }

    public static final String dump(OutputStream out) {
        String ret = null;
        if (out == null) {
            ret = "none";
        } else {
            ret = "[stream]" + out.getClass().getName();
        }
        return ret;
    }

    public static final String dump(Mechanism mechanism) {
        String ret = null;
        try {
            if (mechanism == null) {
                ret = "none";
            } else {
                ret = mechanism.getMechanismType();
                Object param = mechanism.getParam();
                //iv
                if (param != null && param instanceof CBCParam) {
                    byte[] iv = ((CBCParam) param).getIv();
                    String ivOut = iv == null ? "none" : "[hex]" + Hex.toHexString(iv);
                    ret = ret + " iv=" + ivOut;

                }
            }
        } catch (Exception e) {
            ret = "FailureMechanism";
        }
        return ret;
    }

    public static final String dump(String o) {
        String ret = null;
        if (o == null) {
            ret = "none";
        } else if (o.length() > dumpLength) {
            ret = "more than 10K";
        } else {
            ret = o;
        }
        return ret;
    }

    /**
     * Returns a StringBuffer, not a String; if an exception occurs after the key's toString was
     * appended, the failure label follows that partial text.
     */
    public static final StringBuffer dump(PublicKey o) {
        StringBuffer ret = new StringBuffer();
        try {
            if (o == null) {
                ret.append("none");
            } else {
                ret.append(o);
                ret.append("\n PublicKeyEncoding: [hex]" + Hex.toHexString(o.getEncoded()));
            }
        } catch (Exception e) {
            ret.append("FailurePublicKey");
        }
        return ret;
    }

    /**
     * Chosen when the argument's compile-time type is PrivateKey; the RSA branch shows the modulus
     * and the SM2 branch the public point, so no private value is written.
     */
    public static final String dump(PrivateKey o) {
        String ret = null;
        try {
            if (o == null) {
                ret = "none";
            } else if (o instanceof RSAPrivateKey) {
                BigInteger modulus = ((RSAPrivateKey) o).getModulus();
                String modulusStr = modulus == null ? "" : modulus.toString(16);
                ret = o.getAlgorithm() + ":  modulus= " + modulusStr;
            } else if (o instanceof SM2PrivateKey) {
                // A null public key or coordinate throws inside the try and yields
                // "FailurePrivateKey".
                SM2PublicKey pub = ((SM2PrivateKey) o).getSM2PublicKey();
                BigInteger x = pub.getPubX_Int();
                BigInteger y = pub.getPubY_Int();
                ret = o.getAlgorithm() + ":  pubx =" + x.toString(16) + " puby =" + y.toString(16);
            } else {
                ret = o.getAlgorithm() + ":  hidden";
            }
        } catch (Exception e) {
            ret = "FailurePrivateKey";
        }
        return ret;
    }

    /**
     * Private key shown by algorithm only; public key shown as hex of its encoding followed
     * directly by its toString, with no separator.
     */
    public static final StringBuffer dump(KeyPair o) {
        StringBuffer ret = new StringBuffer();
        try {
            if (o == null) {
                ret.append("none");
            } else {
                ret.append("\n PrivateKey: " + o.getPrivate().getAlgorithm() + ": hidden ");
                ret.append("\n PublicKeyEncoding: [hex]" + Hex.toHexString(o.getPublic().getEncoded()));
                ret.append(o.getPublic());
            }
        } catch (Exception e) {
            ret.append("FailureMechanism");
        }
        return ret;
    }

    public static final String dump(Key key) {
        String ret = null;
        try {
            if (key == null) {
                ret = "none";
            } else {
                // secret material is never written out
                if (key instanceof PrivateKey || key instanceof SecretKey) {
                    ret = key.getAlgorithm() + ": hidden ";
                } else {
                    // No separator between algorithm and hex: an RSA public key gives "RSA[hex]"
                    // followed by its encoding.
                    ret = key.getAlgorithm() + "[hex]" + Hex.toHexString(key.getEncoded());
                }
            }
        } catch (Exception e) {
            ret = "FailureKey";
        }
        return ret;
    }

    /**
     * A present object with no IV gives "null", not "none", so the two cases stay distinguishable.
     */
    public static final String dump(CBCParam o) {
        String ret = null;
        try {
            if (o == null) {
                ret = "none";
            } else {
                ret = o.getIv() == null ? "null" : "[hex]" + Hex.toHexString(o.getIv());
            }
        } catch (Exception e) {
            ret = "FailureCBCParam";
        }
        return ret;
    }

    public static final String dump(ASN1Encodable o) {
        String ret = null;
        try {
            if (o == null) {
                ret = "none";
            } else {
                // The true argument selects ASN1Dump's verbose output.
                ret = ASN1Dump.dumpAsString(o, true);
            }
        } catch (Exception e) {
            ret = "FailureASN1Encodable";
        }
        return ret;
    }

    /**
     * Same behaviour as the ASN1Encodable overload, chosen when the compile-time type is
     * ASN1Primitive.
     */
    public static final String dump(ASN1Primitive o) {
        String ret = null;
        try {
            if (o == null) {
                ret = "none";
            } else {
                ret = ASN1Dump.dumpAsString(o, true);
            }
        } catch (Exception e) {
            ret = "FailureASN1Primitive";
        }
        return ret;
    }

    public static final String dump(X509Cert o) {
        String ret = null;
        try {
            if (o == null) {
                ret = "none";
            } else {
                ret = o.toString();
            }
        } catch (Exception e) {
            ret = "FailureX509Cert";
        }
        return ret;
    }

    /**
     * Certificates are joined by their toString with no separator; an empty array is treated like
     * null.
     */
    public static final String dump(X509Cert[] o) {
        String ret = null;
        try {
            if (o == null || o.length == 0) {
                ret = "none";
            } else {
                StringBuffer out = new StringBuffer();
                for (int i = 0; i < o.length; i++) {
                    out.append(o[i]);
                }
                ret = out.toString();
            }
        } catch (Exception e) {
            ret = "FailureX509Cert";
        }
        return ret;
    }

    /**
     * A 10240-byte array gives "[hex]" plus 20480 hex chars; one byte more gives the marker.
     */
    public static final String dump(byte[] o) {
        String ret = null;
        try {
            if (o == null) {
                ret = "none";
            } else if (o.length > dumpLength) {
                ret = "more than 10K";
            } else {
                ret = "[hex]" + Hex.toHexString(o);
            }
        } catch (Exception e) {
            ret = "FailureData";
        }
        return ret;
    }

    /**
     * Nothing is encoded here: the bytes are turned into text with the platform default charset
     * and labelled "[base64]".
     */
    public static final String dumpBase64(byte[] o) {
        String ret = null;
        try {
            if (o == null) {
                ret = "none";
            } else if (o.length > dumpLength) {
                ret = "more than 10K";
            } else {
                ret = "[base64]" + new String(o);
            }
        } catch (Exception e) {
            ret = "FailureData";
        }
        return ret;
    }

    /**
     * Shows only getDefaultZ in hex, or "noneZ" when it is null; its failure label reads
     * "failureSM2CardKey".
     */
    public static String dump(SM2Key o) {
        String ret = null;
        try {
            if (o == null) {
                ret = "none";
            } else {
                ret = o.getDefaultZ() == null ? "noneZ" : Hex.toHexString(o.getDefaultZ());
            }
        } catch (Exception e) {
            ret = "failureSM2CardKey";
        }
        return ret;
    }

    /**
     * This and the following card-key and GenKeyAttribute overloads return the object's own
     * toString, so their output depends entirely on those classes.
     */
    public static String dump(SM2CardKey o) {
        String ret = null;
        try {
            if (o == null) {
                ret = "none";
            } else {
                ret = o.toString();
            }
        } catch (Exception e) {
            ret = "failureSM2CardKey";
        }
        return ret;
    }

    public static String dump(SM2CardPrivateKey o) {
        String ret = null;
        try {
            if (o == null) {
                ret = "none";
            } else {
                ret = o.toString();
            }
        } catch (Exception e) {
            ret = "failureSM2CardPrivateKey";
        }
        return ret;
    }

    public static String dump(SM2CardPublicKey o) {
        String ret = null;
        try {
            if (o == null) {
                ret = "none";
            } else {
                ret = o.toString();
            }
        } catch (Exception e) {
            ret = "failureSM2CardPublicKey";
        }
        return ret;
    }

    public static String dump(ECCCardPrivateKey o) {
        String ret = null;
        try {
            if (o == null) {
                ret = "none";
            } else {
                ret = o.toString();
            }
        } catch (Exception e) {
            ret = "failureECCCardPrivateKey";
        }
        return ret;
    }

    public static String dump(ECCCardPublicKey o) {
        String ret = null;
        try {
            if (o == null) {
                ret = "none";
            } else {
                ret = o.toString();
            }
        } catch (Exception e) {
            ret = "failureECCCardPublicKey";
        }
        return ret;
    }

    public static String dump(GenKeyAttribute o) {
        String ret = null;
        try {
            if (o == null) {
                ret = "none";
            } else {
                ret = o.toString();
            }
        } catch (Exception e) {
            ret = "failureGenKeyAttribute";
        }
        return ret;
    }

    /**
     * Chosen over dump(PublicKey) when the compile-time type is SM2PublicKey; same layout, and the
     * same partial text before the label on failure.
     */
    public static final StringBuffer dump(SM2PublicKey o) {
        StringBuffer ret = new StringBuffer();
        try {
            if (o == null) {
                ret.append("none");
            } else {
                ret.append(o);
                ret.append("\n PublicKeyEncoding: [hex]" + Hex.toHexString(o.getEncoded()));
            }
        } catch (Exception e) {
            ret.append("FailurePublicKey");
        }
        return ret;
    }

    /**
     * Unlike dump(PrivateKey), this overload never shows the public point; which one runs depends
     * on the compile-time type of the argument.
     */
    public static final String dump(SM2PrivateKey o) {
        String ret = null;
        try {
            if (o == null) {
                ret = "none";
            } else {
                ret = o.getAlgorithm() + ": hidden";
            }
        } catch (Exception e) {
            ret = "FailurePrivateKey";
        }
        return ret;
    }
}
