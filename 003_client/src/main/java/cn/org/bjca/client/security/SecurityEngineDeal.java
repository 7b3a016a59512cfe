/*
 * Sets up a client for a server addressed by ip and port, and hands out one engine per application
 * name. Callers may first use the static setters to choose the profile directory, log location and
 * configuration properties. Then getInstance runs the one-time init: log path, config load, debug
 * flag, connection pool. Next it builds a DefaultSecurityEngineDeal, probes the server with it,
 * and caches it in listApp under the application name. Later calls for that name get the cached
 * engine. Each operation past the setup is abstract and gets its body from the concrete engine.
 */
package cn.org.bjca.client.security;

import bjca.org.util.LoggerUtil;

import cn.org.bjca.client.config.PropertiesConfig;
import cn.org.bjca.client.config.PropertiesConfigForSVS;
import cn.org.bjca.client.exceptions.ApplicationNotFoundException;
import cn.org.bjca.client.exceptions.CommonClientException;
import cn.org.bjca.client.exceptions.InitException;
import cn.org.bjca.client.exceptions.ParameterInvalidException;
import cn.org.bjca.client.exceptions.ParameterOutRangeException;
import cn.org.bjca.client.exceptions.ParameterTooLongException;
import cn.org.bjca.client.exceptions.SVSConnectException;
import cn.org.bjca.client.exceptions.UnkownException;
import cn.org.bjca.client.framework.SVSAddress;
import cn.org.bjca.client.framework.transport.Transport;
import cn.org.bjca.client.utils.GetPathUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Abstract base whose concrete side, as far as this class constructs it, is
 * DefaultSecurityEngineDeal. The static members share process-wide state: logger settings,
 * PropertiesConfig, the PropertiesConfigForSVS address list and the listApp cache. Any setup call
 * therefore affects every engine in the JVM, not one instance.
 */
public abstract class SecurityEngineDeal
  implements SuperEngine
{
  /**
   * Runs once when the class loads, before any static method can execute. Debug, system and error
   * logs thus have their file names before setLogPath, setProfilePath or init point the logger at
   * a directory.
   */
  static
  {
    // The three names only choose files; the directory comes later from LoggerUtil.setLogPath, so
    // these names combine with whatever path is set last.
    LoggerUtil.setDebugName("SVSClient_debug.log");
    LoggerUtil.setSystemName("SVSClient_system.log");
    LoggerUtil.setErrorName("SVSClient_error.log");
  }

  /**
   * Synchronized on the class, the same lock the registration block in getInstance(appName) takes,
   * so these settings are not changed while an engine is being registered. A null argument fails
   * with NullPointerException at the size check.
   */
  public static synchronized boolean setProperties(Properties configPro)
  {
    // An empty set returns false before PropertiesConfig is touched, leaving any earlier
    // configuration in place.
    if (configPro.size() == 0) {
      return false;
    }
    // Properties are handed over first and loadConfig runs after them, so the load sees the
    // supplied values. The result of loadConfig is not consulted; a non-empty input yields true.
    PropertiesConfig.setProperties(configPro);
    PropertiesConfig.loadConfig();

    return true;
  }

  /**
   * Sets the profile directory and the log path together. Example: rootPath "/opt/client" gives
   * the log path "/opt/client/logs/". init sets the log path again from
   * GetPathUtil.getProfileDir() whenever it runs, after this call.
   */
  public static synchronized void setProfilePath(String rootPath)
  {
    GetPathUtil.setProfileDir(rootPath);
    // The path is built from rootPath as given, with a literal "/" separator, unlike the _M
    // variant, which reads the directory back from GetPathUtil.
    LoggerUtil.setLogPath(rootPath + "/logs/", false);
  }

  /**
   * Variant that lets GetPathUtil.setProfileDir_M decide the stored directory, then builds the log
   * path from what getProfileDir returns. It uses the OS separator rather than "/".
   */
  public static synchronized void setProfilePath_M(String rootPath)
  {
    GetPathUtil.setProfileDir_M(rootPath);
    // Example: if getProfileDir returns "C:\client" and the separator is "\", the log path becomes
    // "C:\client\logs\". The order matters: setProfileDir_M must run first or the old directory
    // would be read.
    LoggerUtil.setLogPath(GetPathUtil.getProfileDir() + GetPathUtil.getOsFileSeparator() + "logs" + GetPathUtil.getOsFileSeparator());
  }
  /**
   * One-time setup that getInstance triggers while listApp is empty. It returns false on the first
   * failing step, and the steps after it are skipped. Nothing here records success, so if no
   * engine gets registered, the next getInstance call runs every step again, including the
   * connection pool setup.
   */
  private static boolean init() {
    // The log path is set before any other step so that config loading and pool setup log under
    // the profile directory. This replaces a path set earlier by setLogPath or setProfilePath.
    LoggerUtil.setLogPath(GetPathUtil.getProfileDir() + "/logs/");
    // Config is loaded from file only when no properties are present. Properties already supplied
    // through setProperties are kept, not reloaded.
    if (PropertiesConfig.getProperties().size() == 0) {
      boolean isSuccess = PropertiesConfig.loadConfig();
      if (!isSuccess) {
        return false;
      }
    }
    // Taken from the loaded configuration, so it must come after the load above; run earlier, it
    // would read the flag before the config is in place.
    LoggerUtil.setDebug(PropertiesConfig.isDebug());

    // The pool is set up only after configuration is available. A false result stops init before
    // the version banner, so the banner marks a completed setup.
    boolean isConnPoolSuccess = Transport.initConnectionPool();
    if (!isConnPoolSuccess) {
      return false;
    }
    // Printed to standard output as well as to the system log, once per successful init.
    System.out.println("BJCA Client Version:2.0 build201812121600");
    LoggerUtil.systemlog("BJCA Client Version:2.0 build201812121600");

    return true;
  }

  /**
   * Points the whole client at the single server ip:port and then returns the engine for appName.
   * The address list is static, so the new address applies to every engine already handed out, not
   * just this one.
   */
  public static SecurityEngineDeal getInstance(String appName, String ip, int port)
          throws ApplicationNotFoundException, SVSConnectException, InitException
  {
    // Stays null only until one of the two branches below assigns it; neither branch returns null
    // without throwing first.
    SecurityEngineDeal securityEngineDeal = null;
    // init loads the configured addresses, so it runs first and ip:port then replaces them before
    // the probe for a new appName. A failed init is reported by getInstance below, which runs it
    // again.
    if (listApp.size() == 0) {
      // Runs only while no engine has been registered yet. After the first engine is cached, the
      // configured addresses are no longer reloaded by this method.
      init();
    }
    // Builds the single address that replaces the configured list.
    SVSAddress svsAddress = new SVSAddress();
    svsAddress.setIp(ip);
    svsAddress.setPort(port);
    // The list is cleared and refilled, so afterwards it holds exactly this one address, whatever
    // the configuration listed. Two calls with different ip:port leave only the second.
    ArrayList addList = PropertiesConfigForSVS.getAddressList();
    addList.clear();
    addList.add(svsAddress);
    // Written back so PropertiesConfigForSVS holds the one-entry list even if getAddressList
    // handed out a separate list.
    PropertiesConfigForSVS.setAddressList(addList);

    // A cached engine is reused without another probe. Otherwise the full path runs: probe and
    // registration.
    if (listApp.containsKey(appName)) {
      // Returns the cached engine without checking it against ip:port; no probe of the new address
      // takes place on this path.
      securityEngineDeal = (SecurityEngineDeal)listApp.get(appName);
    }
    else {
      // Throws InitException if init fails here, SVSConnectException if the probe cannot reach the
      // server, and ApplicationNotFoundException if the server rejects the name.
      securityEngineDeal = getInstance(appName);
    }

    return securityEngineDeal;
  }

  /**
   * Cached engines are returned from a lock-free check. Only a miss enters the class lock, where
   * the check is repeated before an engine is built. Two threads asking for the same new name thus
   * register one engine, and the second gets the first one's instance.
   */
  public static SecurityEngineDeal getInstance(String appName)
          throws SVSConnectException, ApplicationNotFoundException, InitException
  {
    // An empty cache is the only sign that init has not yet succeeded, since entries are added
    // only after a successful probe.
    if (listApp.size() == 0) {
      boolean isSuccess = init();
      if (!isSuccess) {
        // The failing step's reason goes only to the logs. Callers see this fixed message whether
        // config loading or pool setup failed.
        throw new InitException("SecurityEngineDeal initialization error! Please check connection configure!");
      }
    }
    // A hit here never takes the lock, so steady-state lookups do not contend with registrations.
    if (listApp.containsKey(appName)) {
      return (SecurityEngineDeal)listApp.get(appName);
    }
    synchronized (SecurityEngineDeal.class) {
      // Repeated under the lock because another thread may have registered the same name between
      // the unlocked check and entering this block.
      if (listApp.containsKey(appName)) {
        return (SecurityEngineDeal)listApp.get(appName);
      }
      // The engine is built but not yet visible to other callers; it joins listApp only after the
      // probe below succeeds.
      DefaultSecurityEngineDeal safeEng = new DefaultSecurityEngineDeal(appName);
      try
      {
        // probe the server to verify connectivity and that the application exists
        safeEng.getActiveThreadNum();
      } catch (SVSConnectException e) {
        // The caught exception is replaced by a new one with a fixed message, so its own message
        // and cause do not reach the caller.
        throw new SVSConnectException("Connection error! Please check network connections!");
      }
      catch (ParameterOutRangeException pe)
      {
        // The probe reporting ParameterOutRangeException is read as an unknown application name.
        // Nothing is cached, so a later call with the same name probes again.
        throw new ApplicationNotFoundException("The application name is not exist!");
      }

      // Reached only after a successful probe, so every cached engine passed its probe at least
      // once. From now on init is skipped for every name.
      listApp.put(appName, safeEng);

      return safeEng;
    }
  }

  /**
   * Each operation below is abstract and is bound to the engine for the application name it was
   * created with. Checked exceptions are declared per method, so callers must handle exactly the
   * set listed on each.
   */
  public abstract boolean saveCert(String cert)
          throws SVSConnectException, ParameterTooLongException;

  public abstract String getCert(String certSn)
          throws SVSConnectException, ParameterTooLongException;

  public abstract boolean containsCert(String certSn)
          throws SVSConnectException, ParameterTooLongException;

  /**
   * Returns an int rather than a boolean; the meaning of each value is fixed by the implementing
   * class, not here.
   */
  public abstract int verifySignatureBySN(String certSn, String inData, String signValue)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException;

  public abstract int validateAndSaveCert(String cert)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException;

  public abstract int verifySignatureByCertOrSN(String cert, String certSn, String inData, String signValue)
          throws ParameterTooLongException, SVSConnectException, ParameterOutRangeException, ParameterInvalidException;

  public abstract String getAllCert()
          throws SVSConnectException;

  /**
   * Paging takes an index and a size; how the index is counted and what a size of zero yields is
   * left to the implementation.
   */
  public abstract String getPageCerts(int pageIndex, int pageSize)
          throws SVSConnectException;

  public abstract String getConditionCerts(String condition1, String condition2, String condition3, int pageIndex, int pageSize)
          throws SVSConnectException;

  public abstract int getConditionCertsLength(String condition1, String condition2, String condition3)
          throws SVSConnectException;

  public abstract String getAllTempCert()
          throws SVSConnectException;

  public abstract String getAllTempKeyCertInfo()
          throws SVSConnectException;

  /**
   * The String and byte[] overloads declare the same exceptions, so either form can replace the
   * other without changing the caller's handlers.
   */
  public abstract String signDataReAllInfo(String inData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract String signDataReAllInfo(byte[] inData)
          throws SVSConnectException, ParameterTooLongException;

  /**
   * Unlike the signing methods, this one also declares ParameterInvalidException and
   * UnkownException, so bad input or an unclassified server answer surfaces as checked exceptions
   * rather than a return value.
   */
  public abstract int verifySignedDataByAllInfo(String signedData)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnkownException;

  public abstract int verifySignedDataByAllInfo(byte[] signedData)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnkownException;

  public abstract int deleteCert(String certSn)
          throws SVSConnectException, ParameterTooLongException;

  public abstract int deleteTempCert(String certSn)
          throws SVSConnectException, ParameterTooLongException;

  public abstract int deleteTempKeyCertInfo(String certSn)
          throws SVSConnectException, ParameterTooLongException;

  public abstract boolean saveKeyCertInfo(String certSn, String keyCertInfo)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException;

  public abstract String updateKeyCert(String cert)
          throws SVSConnectException, ParameterTooLongException;

  public abstract String getServerCertificate()
          throws SVSConnectException;

  public abstract String getTSServerCertificate()
          throws SVSConnectException;

  public abstract String genRandom(int length)
          throws SVSConnectException, ParameterOutRangeException;

  public abstract String getCertInfo(String cert, int type)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException;

  public abstract String getCertInfoByOid(String cert, String oid)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException;

  public abstract int validateCert(String cert)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, ParameterOutRangeException;

  public abstract String signData(String inData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract String signData(byte[] inData)
          throws SVSConnectException, ParameterTooLongException;

  /**
   * Declares no SVSConnectException; connection failures here must arrive as CommonClientException
   * or another declared type. It also declares UnsupportedEncodingException, so a character-set
   * conversion can fail the call.
   */
  public abstract String signDataWithoutZ(byte[] plainData)
          throws ParameterTooLongException, ParameterInvalidException, CommonClientException, UnsupportedEncodingException;

  public abstract boolean verifySignedDataWithoutZ(String signatureData, byte[] plainData, String certOrKeyId)
          throws ParameterTooLongException, ParameterInvalidException, CommonClientException, UnsupportedEncodingException;

  public abstract byte[] signDataAndTime(byte[] inData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract byte[] signDataReByte(byte[] inData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract byte[] signDataNoDER(byte[] inData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract boolean verifySignedData(String cert, String inData, String signValue)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnkownException;

  public abstract boolean verifySignedData(String cert, byte[] inData, String signValue)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnkownException;

  public abstract boolean verifySignedData(String cert, byte[] inData, byte[] signValue)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnkownException;

  public abstract boolean verifySignedDataNoDER(String cert, byte[] inData, byte[] signValue)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnkownException;

  public abstract String verifySignedDataAndCert(String cert, byte[] inData, byte[] signValue)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnkownException;

  public abstract String signFile(String filePath)
          throws SVSConnectException;

  public abstract boolean verifySignedFile(String cert, String filePath, String signValue)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnkownException;

  public abstract String symmEncryptData(String key, String inData)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException;

  public abstract byte[] symmEncryptData(String key, byte[] inData)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException;

  /**
   * Takes the algorithm as a plain int; values outside the accepted range are reported through
   * ParameterOutRangeException rather than checked at compile time.
   */
  public abstract byte[] symmEncryptData(byte[] key, byte[] inData, int algorithm)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException;

  /**
   * Adds an explicit IV and a padding switch to the three-argument form. The same exceptions are
   * declared, so callers can move between the two forms without new handlers.
   */
  public abstract byte[] symmEncryptDataIsPadding(byte[] key, byte[] inData, int algorithm, byte[] iv, boolean isPadding)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException;

  public abstract byte[] symmDecryptData(byte[] key, byte[] inData, int algorithm)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException;

  public abstract byte[] symmDecryptDataIsPadding(byte[] key, byte[] inData, int algorithm, byte[] iv, boolean isPadding)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException;

  /**
   * The file operations also declare InitException, which the in-memory variants do not, so they
   * can fail on setup as well as on input or connection.
   */
  public abstract boolean encryptFile(String key, String inFile, String outFile)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, InitException;

  public abstract boolean decryptFile(String key, String inFile, String outFile)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, InitException;

  public abstract String symmDecryptData(String key, String inData)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException;

  public abstract byte[] symmDecryptData(String key, byte[] inData)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException;

  public abstract String signDataByP7Attach(String inData)

          throws SVSConnectException, ParameterTooLongException;

  public abstract String signDataByP7Attach(byte[] inData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract String signDataByP7Detach(byte[] inData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract boolean verifySignedDataByP7Attach(String signedData)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException;

  public abstract String verifySignedDataByP7Detach(byte[] inData, String signedData)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnkownException;

  public abstract String getP7SignatureInfo(String signedData, int type)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException;

  public abstract byte[] getP7SignatureInfo(byte[] signedData, int type)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException;

  public abstract String signDataByXML(String xmlData)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException;

  public abstract String signDataByXML(byte[] xmlData)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException;

  public abstract boolean verifySignedDataByXML(String signedXml)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException;

  public abstract boolean verifySignedDataByXML(byte[] signedXml)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException;

  public abstract String getXMLSignatureInfo(String signedXml, int type)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException;

  public abstract String getXMLSignatureInfo(byte[] signedXml, int type)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException;

  public abstract String pubKeyEncrypt(String cert, String inData)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException;

  public abstract byte[] pubKeyEncrypt(String cert, byte[] inData)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException;

  public abstract String priKeyDecrypt(String encryptedData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract byte[] priKeyDecrypt(byte[] encryptedData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract byte[] encodeEnvelopedData(String cert, byte[] inData)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException;

  public abstract boolean encodeEnvelopedFile(String cert, String inFile, String outFile)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, ParameterOutRangeException, InitException;

  public abstract boolean decodeEnvelopedFile(String inFile, String outFile)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, ParameterOutRangeException, InitException;

  public abstract byte[] decodeEnvelopedData(byte[] envelopedData)
          throws SVSConnectException, ParameterTooLongException;

  /**
   * These helpers declare no checked exceptions at all, so any failure must show up as an
   * unchecked exception or in the returned value.
   */
  public abstract String base64Encode(byte[] data);

  public abstract byte[] base64Decode(String data);

  public abstract byte[] hashData(String inData);

  public abstract byte[] hashData(byte[] inData);

  /**
   * The three-argument form takes a certificate and a user id beside the data; the one-argument
   * forms take the data alone.
   */
  public abstract byte[] hashData(String cert, byte[] inData, String userId);

  public abstract String createTimeStampRequest(String inData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract String createTimeStampRequest(byte[] inData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract String createTimeStamp(String request)
          throws SVSConnectException, ParameterTooLongException;

  public abstract String createTimeStampNoCert(String request)
          throws SVSConnectException, ParameterTooLongException;

  public abstract String createTSByOriginalData(String inData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract String createTSByOriginalData(byte[] inData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract boolean verifyTimeStamp(String timeStamp)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException;

  public abstract int verifyTimeStamp(String timeStamp, byte[] inData)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException;

  public abstract boolean verifyTimeStampByCert(String timeStamp, String cert)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException;

  public abstract int verifyTimeStampByCert(String timeStamp, String cert, byte[] inData)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException;

  public abstract String getTimeStampInfo(String timeStamp, int type)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException;

  /**
   * Declares no exceptions and reports its outcome only through the boolean. Whether it removes
   * the engine from listApp is left to the implementation.
   */
  public abstract boolean finalizeEngine();

  public abstract byte[] signHashedData(byte[] hashedData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract byte[] signHashedDataPkcs7_detach(byte[] hashedData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract boolean verifySignHashedDataPkcs7_detach(byte[] hashedData, byte[] signedData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract boolean verifySignatureByHashedData(String cert, byte[] hashedData, byte[] signValue)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnkownException;

  public abstract byte[] createP7DetachedAndTimeStampedData(byte[] inData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract byte[] signP7DetachedAndTS(byte[] plainData)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract int verifyP7DetachedAndTimeStampedData(byte[] signedData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract int verifyP7DetachedAndTS(byte[] plainData, byte[] signedData)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException, ParameterOutRangeException, ParameterInvalidException, UnkownException;

  public abstract String getP7DetachedAndTimeStampedDataInfo(byte[] signedData, int type)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException;

  public abstract boolean verifyP7DetachedSignature(byte[] inData, byte[] signedData)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnkownException;

  public abstract String createTSRequest(byte[] inData, boolean withCert)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException;

  public abstract String createTS(String request)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException;

  public abstract int verifyTS(String timeStamp, byte[] inData)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException;

  public abstract int verifyTSByCert(String timeStamp, String cert, byte[] inData)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException;

  public abstract String getTSInfo(String timeStamp, int type)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException;

  /**
   * Returns a raw Map and takes options as an int array; the keys, value types and the length the
   * array must have are defined by the implementation.
   */
  public abstract Map getP10(byte[] dn, byte[] publicKey, int[] options)
          throws SVSConnectException, UnkownException, ParameterOutRangeException, ParameterInvalidException;

  public abstract String getPriKey(String keyId)
          throws SVSConnectException, ParameterTooLongException;

  public abstract boolean savePriKey(String keyId, String priKey)
          throws SVSConnectException, ParameterTooLongException;

  public abstract int deletePriKey(String keyId)
          throws SVSConnectException, ParameterTooLongException;

  public abstract byte[] getSignData(String keyId, byte[] inData, byte[] extData, int[] options)
          throws SVSConnectException, UnkownException, ParameterOutRangeException, ParameterInvalidException;

  public abstract byte[] getSignDataForGm(String keyId, byte[] inData, byte[] extData, int[] options)
          throws SVSConnectException, UnkownException, ParameterOutRangeException, ParameterInvalidException;

  public abstract byte[] signBigData(byte[] inData)
          throws SVSConnectException, ParameterTooLongException;

  public abstract boolean verifySignedBigData(String cert, byte[] inData, byte[] signValue)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnkownException;

  /**
   * Synchronized with the other static setters. Example: logPath "/var/app" gives
   * "/var/app/logs/". init sets the log path again from the profile directory whenever it runs, so
   * a call made before init is followed by that one.
   */
  public static synchronized void setLogPath(String logPath)
  {
    LoggerUtil.setLogPath(logPath + "/logs/");
  }

  /**
   * Combines two byte arrays the caller already holds, p7Data and timeStamp, into one byte[]
   * result.
   */
  public abstract byte[] generateP7DetachedByP7AndTimeStampedData(byte[] p7Data, byte[] timeStamp)
          throws SVSConnectException, ParameterTooLongException;

  public abstract String generatP7CounterSign(String signedData)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract String verifyP7CounterSign(byte[] counterSignedData)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract String createTSRequestByFile(String filePath, boolean withCert)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnsupportedEncodingException, CommonClientException;

  public abstract int verifyTSByFile(String timeStamp, String filePath)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnsupportedEncodingException, CommonClientException, ParameterOutRangeException, UnkownException;

  public abstract String getServerCertBySn(String certSn)
          throws SVSConnectException, ParameterInvalidException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract byte[] getJksByAppName(String appName)
          throws UnsupportedEncodingException, CommonClientException, ParameterTooLongException;

  public abstract byte[] getP7bByAppName(String appName)
          throws UnsupportedEncodingException, CommonClientException, ParameterTooLongException;

  public abstract byte[] generatP7CounterSignYbq(byte[] signedData, String extInfo)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract String verifyP7CounterSignYbq(byte[] counterSignedData, byte[] inData)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  /**
   * The five trailing String fields are passed through with the data; what they hold and how they
   * are stored is up to the implementation.
   */
  public abstract boolean verifySignedDataAndSaveData(String cert, String inData, String signValue, String field1, String field2, String field3, String field4, String field5)
          throws UnsupportedEncodingException, CommonClientException, ParameterTooLongException;

  public abstract int verifyStampDataAndSaveData(String timeStamp, String inData, String field1, String field2, String field3, String field4, String field5)
          throws UnsupportedEncodingException, CommonClientException, ParameterTooLongException;

  /**
   * Carries six trailing fields where the in-memory variant above carries five, so the two calls
   * are not interchangeable.
   */
  public abstract boolean verifySignedFileAndSaveData(String cert, String filePath, String signValue, String field1, String field2, String field3, String field4, String field5, String field6)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnkownException, UnsupportedEncodingException, CommonClientException;

  public abstract int verifyTSByFileAndSaveData(String timeStamp, String filePath, String field1, String field2, String field3, String field4, String field5, String field6)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnsupportedEncodingException, CommonClientException, ParameterOutRangeException, UnkownException;

  /**
   * Takes no arguments and returns an int count or status; which local records it sends is decided
   * entirely by the implementation.
   */
  public abstract int saveLocalDataToTSMS()
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnsupportedEncodingException, CommonClientException, ParameterOutRangeException, UnkownException;

  public abstract int saveLocalStampDataToTSMS()
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, UnsupportedEncodingException, CommonClientException, ParameterOutRangeException, UnkownException;

  public abstract String getLocalSignedData(int pageIndex, int pageSize)
          throws UnsupportedEncodingException, CommonClientException, ParameterTooLongException;

  public abstract String getLocalStampData(int pageIndex, int pageSize)
          throws UnsupportedEncodingException, CommonClientException, ParameterTooLongException;

  public abstract boolean verifySignedData(byte[] cert, byte[] inData, byte[] signValue)
          throws UnsupportedEncodingException, CommonClientException, ParameterTooLongException;

  public abstract boolean saveAuditLog(String auditLog)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract String getConditionAuditLog(String condition1, String condition2, String condition3, String condition4, String condition5, int pageIndex, int pageSize)
          throws SVSConnectException, UnsupportedEncodingException, CommonClientException;

  public abstract int getConditionAuditLogLength(String condition1, String condition2, String condition3, String condition4, String condition5)
          throws SVSConnectException, UnsupportedEncodingException, CommonClientException;

  public abstract byte[] decodeEnvelopedData_MOF(byte[] envelopedData)
          throws SVSConnectException, ParameterTooLongException;

  /**
   * Returns a raw List built from a byte[] request; element types are not fixed by this signature.
   */
  public abstract List getBusinessLog(byte[] request)
          throws SVSConnectException, UnsupportedEncodingException, CommonClientException;

  public abstract List getTssBusinessLog(byte[] request)
          throws SVSConnectException, UnsupportedEncodingException, CommonClientException;

  public abstract String generateCert(String dn, int validity, int keyType)
          throws SVSConnectException, ParameterTooLongException;

  public abstract String getPubKey(String keyId)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract boolean savePubKey(String keyId, String pubKey)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract String getPriKey_Bidding(String keyId)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract boolean savePriKey_Bidding(String keyId, String priKey)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract String getGenerateCert(String keyId)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract boolean saveGenerateCert(String keyId, String cert)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract byte[] decodeP7Envelope(String envelopedData, String keyId)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract boolean saveSystemInfo(String type, String info)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract String getSystemInfo(String type, String condition, int pageIndex, int pageSize)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract int getSystemInfoLength(String type, String condition)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract boolean saveTssSystemInfo(String type, String info)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract String getTssSystemInfo(String type, String condition, int pageIndex, int pageSize)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract int getTssSystemInfoLength(String type, String condition)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract String genBJTSN(String userInfo)
          throws SVSConnectException, ParameterTooLongException;

  public abstract String genBJTSNwithoutSFZ(String userInfo)
          throws SVSConnectException, ParameterTooLongException;

  public abstract String genBJTSN(String userInfo, int type)
          throws SVSConnectException, ParameterTooLongException;

  public abstract String genBJTSNwithoutSFZ(String userInfo, int type)
          throws SVSConnectException, ParameterTooLongException;

  public abstract boolean genBJTKey(String userInfo)
          throws SVSConnectException, ParameterTooLongException;

  public abstract String getHashAlg()
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  /**
   * Declares only CommonClientException and ParameterTooLongException, with no
   * SVSConnectException, so connection trouble must surface through the former.
   */
  public abstract boolean saveCertReqInfo(String id, String reqInfo)
          throws CommonClientException, ParameterTooLongException;

  public abstract String getCertReqInfoList(String condition, int pageIndex, int pageSize)
          throws CommonClientException, ParameterTooLongException;

  public abstract String signDataByID(String id, String inData)
          throws CommonClientException, ParameterTooLongException, UnsupportedEncodingException;

  public abstract String signHashDataByID(String id, byte[] hashedData)
          throws CommonClientException, ParameterTooLongException, UnsupportedEncodingException;

  public abstract boolean verifySignedDataByID(String id, String inData, String signValue)
          throws CommonClientException, ParameterTooLongException, UnsupportedEncodingException;

  public abstract boolean verifySignedHashDataByID(String id, byte[] hashedData, String signValue)
          throws CommonClientException, ParameterTooLongException, UnsupportedEncodingException;

  public abstract String getCertByID(String id)
          throws CommonClientException, ParameterTooLongException, UnsupportedEncodingException;

  public abstract String getCertReqInfoTotal(String condition)
          throws CommonClientException, ParameterTooLongException, UnsupportedEncodingException;

  public abstract String getCertReqInfoByID(String id)
          throws CommonClientException, ParameterTooLongException, UnsupportedEncodingException;

  /**
   * Takes no input and returns bytes. Its result can serve as the key argument of authRequest,
   * which takes a byte[] key.
   */
  public abstract byte[] initKey()
          throws SVSConnectException, ParameterOutRangeException, ParameterTooLongException, ParameterInvalidException;

  /**
   * Declares UnsupportedEncodingException, so a character-set conversion inside the call can fail
   * it.
   */
  public abstract byte[] authRequest(byte[] request, byte[] key)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, UnsupportedEncodingException;

  public abstract String signDataByP7DetachForJit(byte[] plainData)
          throws SVSConnectException, ParameterTooLongException, UnsupportedEncodingException, CommonClientException;

  public abstract String verifySignedDataByP7DetachForJit(byte[] plainData, String signature)
          throws CommonClientException, UnsupportedEncodingException, ParameterTooLongException;

  public abstract byte[] encodeEnvelopedDataForJit(String cert, byte[] inData)
          throws CommonClientException, UnsupportedEncodingException, ParameterTooLongException;

  public abstract byte[] decodeEnvelopedDataForJit(byte[] envelopedData)
          throws CommonClientException, UnsupportedEncodingException, ParameterTooLongException;

  public abstract String verifySignedDataPkcs7_detach_hash_ForCPIC(byte[] hashedData, byte[] signedData)
          throws CommonClientException, UnsupportedEncodingException, ParameterTooLongException;

  public abstract byte[] verifyAndDecodeP7SignEnvelop(String envelopedData, String cert, boolean needVerify)
          throws CommonClientException, UnsupportedEncodingException, ParameterTooLongException;

  public abstract boolean verifySignedDataByP7AttachWithHash(String signedData)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, CommonClientException, UnsupportedEncodingException;

  public abstract String createStandardTSRequest(byte[] inData, boolean withCert)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, CommonClientException, UnsupportedEncodingException;

  public abstract String createStandardTS(String request)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, CommonClientException, UnsupportedEncodingException;

  public abstract int verifyStandardTS(String timeStamp, byte[] inData)
          throws SVSConnectException, ParameterTooLongException, ParameterInvalidException, CommonClientException, UnsupportedEncodingException;

  /**
   * Like the other standard-variant timestamp methods, it declares CommonClientException and
   * UnsupportedEncodingException beside the parameter exceptions, so handlers written for
   * getTSInfo need those two as well.
   */
  public abstract String getStandardTSInfo(String timeStamp, int type)
          throws SVSConnectException, ParameterTooLongException, ParameterOutRangeException, ParameterInvalidException, CommonClientException, UnsupportedEncodingException;
}
