/*
 * Defines the timestamp module's error codes, each pairing a numeric code with a message text.
 * While the enum initializes, each constant looks up its text in the timestampError resource
 * bundle for the default locale, keyed by the code in lowercase hex. If no entry is found, it
 * keeps the English text given here. description() builds the text that TSAException uses as its
 * message. It can add a subcode to the number and append a detail message.
 */
package cfca.sadk.timestamp.exception;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * TimeStamp Error
 * 
 */
@SuppressWarnings("nls")
public enum TSAErrorCode {

	/******************* timestamp配置异常 : 0x6000000x *******************/
	timestampConfigFileMissing(0x60000000, "TimestampConfig file missing"),
	/**
	 * The second argument is only a fallback: errorInfo may hold a localized text from the
	 * resource bundle instead, so code should not compare errorInfo against these literals.
	 */
	timestampConfigLoadFailure(0x60000001, "TimestampConfig load failure"),
	timestampConfigSaveFailure(0x60000002, "TimestampConfig save failure"),
	timestampConfigEncryptFailure(0x60000003, "TimestampConfig encrypt password failure"),
	timestampConfigDecryptFailure(0x60000004, "TimestampConfig decrypt password failure"),

	/******************* 服务端地址异常 : 0x6000001x ~ 0x6000002x *******************/
	serverUrlInvalidMalformedURL(0x60000010, "serverUrl invalid malformedURL"),
	/**
	 * Among server URL errors, the 0x6000001x codes concern building the connection and the
	 * 0x6000002x codes concern sending and receiving messages.
	 */
	serverUrlNotSupportProtocol(0x60000011, "serverUrl not support protocol other than http or https"),
	serverUrlHTTPSRequireSSLContext(0x60000012, "serverUrl https require SSLContext"),
	serverUrlHTTPAddBasicAuthFailure(0x60000013, "serverUrl add basic authorization failure"),
	/**
	 * Numbering within a group is not contiguous: after 0x60000013 this jumps to 0x60000020, and
	 * no constant uses 0x60000014 through 0x6000001f.
	 */
	serverUrlSendHTTPRequestFailure(0x60000020, "serverUrl http request send failure"),
	serverUrlSendHTTPFailure(0x60000021, "serverUrl http message send failure"),
	serverUrlSendShortagePacket(0x60000022, "serverUrl http message send too small"),
	serverUrlSendExceedMaxPacket(0x60000023, "serverUrl http message send too large"),
	serverUrlRecvHTTPFailure(0x60000024, "serverUrl http message receive failure"),
	serverUrlRecvShortagePacket(0x60000025, "serverUrl http message receive too small"),
	serverUrlRecvInvalidPacket(0x60000026, "serverUrl http message receive invalid tsa"),

	/******************* https配置异常 : 0x6000003x ~ 0x6000006x *******************/
	httpsMissingTrustManager(0x60000030, "https missing trustManager"),
	httpsSSLContentInstanceFailure(0x60000031, "https instance failure"),
	httpsSSLContentInitFailure(0x60000032, "https init with trustManager/keyManager failure"),
	/**
	 * The key manager codes 0x60000040 to 0x60000048 and the trust manager codes 0x60000050 to
	 * 0x60000058 list the same failures in the same order, so adding 0x10 to a key manager code
	 * gives its trust manager twin, e.g. 0x60000043 becomes 0x60000053.
	 */
	httpsSSLKeyManagerFilePathMissing(0x60000040, "https keyManager init failure with jksKeyFilePath missing"),
	httpsSSLKeyManagerFilePathNotFound(0x60000041, "https keyManager init failure with jksKeyFilePath not found"),
	httpsSSLKeyManagerFilePasswordMissing(0x60000042, "https keyManager init failure with jksKeyStoreFilePassword missing"),
	httpsSSLKeyManagerFilePasswordInvalid(0x60000043, "https keyManager init failure with jksKeyStoreFilePassword invalid"),
	httpsSSLKeyManagerAlgorithmInvalid(0x60000044, "https keyManager init failure with algorithm invalid"),
	httpsSSLKeyManagerKeyStoreInvalid(0x60000045, "https keyManager init failure with keystore invalid"),
	httpsSSLKeyManagerCertificateInvalid(0x60000046, "https keyManager init failure with certificate invalid"),
	httpsSSLKeyManagerIOError(0x60000047, "https keyManager init failure with IOException"),
	httpsSSLKeyManagerUnknownError(0x60000048, "https keyManager init failure with Exception"),
	httpsSSLTrustManagerFilePathMissing(0x60000050, "https trustManager init failure with jksTrustFilePath missing"),
	httpsSSLTrustManagerFilePathNotFound(0x60000051, "https trustManager init failure with jksTrustFilePath not found"),
	httpsSSLTrustManagerFilePasswordMissing(0x60000052, "https trustManager init failure with jksTrustStoreFilePassword missing"),
	httpsSSLTrustManagerFilePasswordInvalid(0x60000053, "https trustManager init failure with jksTrustStoreFilePassword invalid"),
	httpsSSLTrustManagerAlgorithmInvalid(0x60000054, "https trustManager init failure with algorithm invalid"),
	httpsSSLTrustManagerKeyStoreInvalid(0x60000055, "https trustManager init failure with keystore invalid"),
	httpsSSLTrustManagerCertificateInvalid(0x60000056, "https trustManager init failure with certificate invalid"),
	httpsSSLTrustManagerIOError(0x60000057, "https trustManager init failure with IOException"),
	httpsSSLTrustManagerUnknownError(0x60000058, "https trustManager init failure with Exception"),
	httpsSSLContextManagerBuildFailureMissingConfig(0x60000060, "SSLContextManager build failure when missing timestampConfig"),
	httpsSSLContextManagerBuildFailureMissingHttpURL(0x60000061, "SSLContextManager build failure with missing timestampConfig@HttpURL"),
	httpsSSLContextManagerBuildFailureInvalidHttpURL(0x60000062, "SSLContextManager build failure with invalid timestampConfig@HttpURL"),
	httpsSSLContextManagerBuildFailureNotSupportProtocol(0x60000063, "SSLContextManager build failure with unsupport timestampConfig@HttpURL"),
	httpsSSLContextManagerBuildFailureRequiredTrustFile(0x60000064, "SSLContextManager build failure with missing timestampConfig@trustFile"),
	
	/******************* 客户端认证异常 : 0x6000007x *******************/
	businessTrustFilenameInvalid(0x60000070, "businessTrust filename invalid other than sm2/p12/pfx"),
	/**
	 * SM2 and RSA variants sit at adjacent codes with SM2 first, e.g. private key failures at
	 * 0x60000071 and 0x60000072, and checking failures up to 0x60000079 and 0x6000007a.
	 */
	businessTrustGetSM2PrivatekeyFailure(0x60000071, "businessTrust GetSM2Privatekey failure"),
	businessTrustGetRSAPrivatekeyFailure(0x60000072, "businessTrust GetRSAPrivatekey failure"),
	businessTrustGetSM2CertFailure(0x60000073, "businessTrust GetSM2Cert failure"),
	businessTrustGetRSACertFailure(0x60000074, "businessTrust GetRSACert failure"),
	businessTrustSM2FileCheckingSignedFailure(0x60000075, "businessTrust checkSM2File failure when do sign"),
	businessTrustRSAFileCheckingSignedFailure(0x60000076, "businessTrust checkRSAFile failure when do sign"),
	businessTrustSM2FileCheckingVerifyFailure(0x60000077, "businessTrust checkSM2File failure when do verify"),
	businessTrustRSAFileCheckingVerifyFailure(0x60000078, "businessTrust checkRSAFile failure when do verify"),
	businessTrustSM2FileCheckingNotMatch(0x60000079, "businessTrust checkSM2File not match"),
	/**
	 * Integer.toHexString writes the hex digits a to f in lowercase, so this entry is looked up as
	 * "0x6000007a"; a bundle key written "0x6000007A" would not match, and the English text would
	 * be kept.
	 */
	businessTrustRSAFileCheckingNotMatch(0x6000007a, "businessTrust checkRSAFile not match"),
	businessTrustCertFileInvalid(0x6000007b, "businessTrust invalid trustCertFile"),

	/******************* timeStamp请求签名异常 : 0x6000008x *******************/
	signedFailureInvalidCertValidate(0x60000080, "signed failure with invalid cert validate"),
	signedFailureMissingSignedPrivateKey(0x60000081, "signed failure with missing signedPrivateKey"),
	signedFailureMissingSignedCert(0x60000082, "signed failure with missing signedCert"),
	signedFailureMissingMessageImprint(0x60000083, "signed failure with missing messageImprint"),
	signedFailureMissingNonceOptional(0x60000084, "signed failure with missing nonceOptional"),
	signedFailureGetEncodedMessageImprint(0x60000085, "signed failure when getEncoded of messageImprint"),
	signedFailureGetEncodedNonceOptional(0x60000086, "signed failure when getEncoded of nonceOptional"),
	signedFailureHashedMessage(0x60000087, "signed failure when done hashedMessage"),
	signedFailureP7SignByHash(0x60000088, "signed failure when done P7SignByHash"),

	/******************* timeStamp客户端异常 *******************/
	timestampClientMissingPolicyMode(0x60001000, "TimestampHelper missing parameter@PolicyMode"),
	/**
	 * Client parameter codes start a new block at 0x60001000; 0x6000100e and 0x6000100f are
	 * unassigned before the response checks that begin at 0x60001010.
	 */
	timestampClientMissingConfig(0x60001001, "TimestampClient missing parameter@timestampConfig"),
	timestampClientMissingHashAlgorithm(0x60001002, "TimestampClient missing parameter@hashAlgorithm"),
	timestampClientMissingSourceMessage(0x60001003, "TimestampClient missing parameter@sourceMessage"),
	timestampClientMissingSourceStream(0x60001004, "TimestampClient missing parameter@sourceStream"),
	timestampClientMissingMessageImprint(0x60001005, "TimestampClient missing parameter@messageImprint"),
	timestampClientMessageImprintMissingAlgorithm(0x60001006, "TimestampClient messageImprint missing hashAlgorithm"),
	timestampClientMessageImprintMissingHashedMessage(0x60001007, "TimestampClient messageImprint missing hashedMessage"),
	timestampClientMessageImprintInvalid(0x60001008, "TimestampClient invalid parameter@messageImprint"),
	timestampClientMessageImprintInvalidHashAlgorithm(0x60001009, "TimestampClient messageImprint invalid hashAlgorithm"),
	timestampClientMessageImprintMissingSourceData(0x6000100a, "TimestampClient messageImprint missing sourceData"),
	timestampClientMessageImprintBuildFailure(0x6000100b, "TimestampClient messageImprint build failure"),
	timestampClientRequestMessageBuildFailure(0x6000100c, "TimestampClient requestMessage build failure"),
	timestampClientBuildRequestorFailure(0x6000100d, "TimestampClient requestor build failure"),
	timestampClientResponseNonceMissing(0x60001010, "TimestampClient response without nonce"),
	timestampClientResponseNonceInvalid(0x60001011, "TimestampClient response with invalid nonce"),
	timestampClientResponsePolicyIdMissing(0x60001012, "TimestampClient response without policyId"),
	timestampClientResponsePolicyIdInvalid(0x60001013, "TimestampClient response with invalid policyId)"),
	timestampClientResponseMessageImprintMissing(0x60001014, "TimestampClient response without messageImprint"),
	timestampClientResponseMessageImprintInvalid(0x60001015, "TimestampClient response with invalid messageImprint)"),
	timestampClientResponseSignedDataOrSignedCertInvalid(0x60001016, "TimestampClient response with invalid signedData or invalid signedCert"),
	timestampClientRequesterNotSetting(0x60001017, "TimestampClient requester not setting"),
	/**
	 * 0x6000ffff closes the 0x6000xxxx client block, but description() adds any subcode without
	 * bounds, so subcode 1 yields 0x60010000, a value outside the block.
	 */
	timestampClientResponseFailure(0x6000ffff, "TimestampClient response failure"),
	
	/******************* timeStamp TST解析异常 : 0x60002xxx ~ 0x60003xxx *******************/
	timestampTSASignedDataInvalid(0x60002000, "timestamp TSASignedData encode invalid"),
	timestampTSASignedDataMissingStatusInfo(0x60002001, "timestamp TSASignedData missing statusInfo"),
	timestampTSASignedDataMissingStatusCode(0x60002002, "timestamp TSASignedData missing statusCode"),
	timestampTSASignedDataUnknownStatusCode(0x60002003, "timestamp TSASignedData unknown statusCode"),
	timestampTSASignedDataMissingTimeStampToken(0x60002004, "timestamp TSASignedData missing timeStampToken"),
	timestampTSASignedDataContainTimeStampToken(0x60002005, "timestamp TSASignedData contain timeStampToken"),
	timestampTSASignedDataMissingFailInfo(0x60002006, "timestamp TSASignedData missing failInfo"),
	timestampTSASignedDataInvalidFailInfo(0x60002007, "timestamp TSASignedData invalid failInfo"),
	timestampTSASignedDataPKIFreeTextFailure(0x60002008, "timestamp TSASignedData freeText fetch failure"),
	timestampTSASignedDataInvalidContentInfo(0x60002009, "timestamp TSASignedData invalid content"),
	timeStampTokenInfoMissingHashAlgorithm(0x60003001, "timeStampTokenInfo missing hashAlgorithm"),
	timeStampTokenInfoInvalidHashAlgorithm(0x60003002, "timeStampTokenInfo invalid hashAlgorithm"),
	timeStampTokenInfoMissingHashedMessage(0x60003003, "timeStampTokenInfo missing hashedMessage"),
	timeStampTokenInfoInvalidHashedMessage(0x60003004, "timeStampTokenInfo invalid hashedMessage"),
	/**
	 * Thrown by the TSTInfo constructor when its generation time cannot be formatted as text.
	 */
	timeStampTokenInfoGenTimeFormatFailure(0x60003005, "timeStampTokenInfo genTime format failure"),
	timeStampTokenInfoAccuracyFetchFailure(0x60003006, "timeStampTokenInfo accuracy fetch failure"),
	timeStampTokenInfoExtensionsFetchFailure(0x60003007, "timeStampTokenInfo extensions fetch failure"),
	timeStampTokenInfoNonceFetchFailure(0x60003008, "timeStampTokenInfo nonce fetch failure"),
	timeStampTokenInfoPolicyFetchFailure(0x60003009, "timeStampTokenInfo policy fetch failure"),
	timeStampTokenInfoSerialNumberFetchFailure(0x6000300a, "timeStampTokenInfo serialNumber fetch failure"),
	timeStampTokenInfoTsaNameFetchFailure(0x6000300b, "timeStampTokenInfo tsaName fetch failure"),
	timeStampTokenInfoVersionFetchFailure(0x6000300c, "timeStampTokenInfo version fetch failure"),
	
	/******************* timeStamp TST签名异常 : 0x60004xxx ~ 0x60005xxx *******************/
	timeStampTokenValidationFailure(0x60004000, "timeStampToken contentInfo object not for a timestamp"),
	timeStampTokenFailureWithTSAException(0x60004001, "timeStampToken construct throw TSAException"),
	timeStampTokenFailureWithIllegalArgumentException(0x60004002, "timeStampToken construct throw IllegalArgumentException"),
	timeStampTokenFailureWithIOException(0x60004003, "timeStampToken construct throw IOException"),
	timeStampTokenFailureWithException(0x60004004, "timeStampToken construct throw Exception"),
	timeStampTokenSourceDataFetchFailure(0x60004005, "timeStampToken sourceData fetch failure"),
	timeStampTokenSignedCertFetchFailure(0x60004006, "timeStampToken signedCert fetch failure"),
	timeStampTokenSignedCertMissing(0x60004007, "timeStampToken signedCert missing"),
	timeStampTokenSignedCertMoreThanOne(0x60004008, "timeStampToken signedCert more than one"),
	timeStampTokenSignedCertFetchCertBytesFailure(0x60004009, "timeStampToken signedCert fetch certBytes failure"),
	timeStampTokenSignedCertConvertToX509CertFailure(0x6000400a, "timeStampToken signedCert convert to X509Cert failure"),
	timeStampTokenSignedAttributesMissing(0x6000400b, "timeStampToken missing signedAttributes"),
	timeStampTokenSignedTimeMissing(0x6000400c, "timeStampToken missing signing-time attribute value"),
	timeStampTokenSignedTimeInvalid(0x6000400d, "timeStampToken invalid signing-time attribute value"),
	timeStampTokenSignedTimeRequiredSingle(0x6000400e, "timeStampToken signing-time attribute MUST have a single attribute value"),
	timeStampTokenSignedTimeInvalidStructure(0x6000400f, "timeStampToken signing-time attribute value not a valid 'Time' structure"),
	timeStampTokenSignedDataInvalidSignature(0x60005001, "timeStampToken signature not valid"),
	timeStampTokenSignedCertInvalidValidate(0x60005002, "timeStampToken signercert validate not valid"),
	timeStampTokenSignedCertInvalidSignature(0x60005003, "timeStampToken signercert signature not valid"),
	timeStampTokenSignedCertIsRevoked(0x60005004, "timeStampToken signercert is revoked"),
	
	/******************* TimestampHelper异常 : 0x60007xxx *******************/
	timestampHelperMissingTimestampConfig(0x60007001, "timestampHelper missing timestampConfig"),

	/*********************** 服务端异常：[发送请求并接受响应后， 统一校验异常类别] ***********************/
	/******************* http响应异常 : 0x4xxxxxxx *******************/
	statusHttpError(0x40000000, "TSA response failure with HTTPStatusInfo"),
	/******************* timestamp验证异常 : 0x5xxxxxxx *******************/
	statusVerifiedError(0x50000000, "Timestamp verified failure"),
	/******************* pki状态异常 : 0x7xxxxxxx *******************/
	statusPkiError(0x70000000, "TSA response failure with PKIStatusInfo"),

	/******************* 未知异常 *******************/
	UnknownError(-1, "TSA response failure with HTTPStatusInfo");


	// 错误码
	public final int errorCode;
	// 错误信息
	public final String errorInfo;

	/**
	 * Runs once per constant when the enum class initializes, so the default locale at that moment
	 * is used; later changes to Locale.getDefault() do not refresh errorInfo.
	 */
	TSAErrorCode(final int errorCode, final String errorInfo) {

		String errInfo;
		try {
			// getBundle and getString throw MissingResourceException when the bundle or key is
			// absent; the catch turns any such exception into the fallback text, so a missing
			// bundle or key does not stop the enum from loading.
			ResourceBundle resources = ResourceBundle.getBundle("timestampError", Locale.getDefault());
			// The key is "0x" plus the code in lowercase hex, e.g. serverUrlInvalidMalformedURL
			// looks up "0x60000010", and UnknownError's -1 becomes "0xffffffff" because
			// toHexString prints the two's-complement bits.
			errInfo = resources.getString("0x" + Integer.toHexString(errorCode));
		} catch (Exception e) {
			errInfo = errorInfo;
		}
		this.errorCode = errorCode;
		this.errorInfo = errInfo;
	}

	/**
	 * Package-private shorthand for the bare code line, with no subcode and no detail, used by
	 * TSAException constructors that take only a code.
	 */
	final String description() {
		return description(0);
	}

	/**
	 * Package-private; adds the subcode to the printed number but appends no detail message.
	 */
	final String description(final int subcode) {
		return description(subcode, null);
	}
	
	/**
	 * Public form for callers outside the package: the subcode is fixed at 0, and a null message
	 * gives the same text as description().
	 */
	public String description(String message) {
		return description(0, message);
	}
	
	/**
	 * Builds "0x<hex>-<name>: <errorInfo>", where hex is errorCode + subcode and name is the
	 * constant name, left-aligned and padded with spaces to 24 characters; longer names are not
	 * cut. Example: UnknownError (12 characters) with subcode 0 gives "0xffffffff-UnknownError",
	 * then 12 spaces, then ": " and its errorInfo.
	 */
	public String description(final int subcode, String message) {
		// super.toString() is Enum.toString, which returns the declared constant name, e.g.
		// "statusHttpError".
		String name = super.toString();
		// The sum uses int arithmetic and can wrap: statusPkiError 0x70000000 plus subcode
		// 0x10000000 gives 0x80000000, a negative int printed as "80000000"; a negative subcode
		// lowers the code, e.g. -1 on 0x60000010 gives "6000000f".
		String code = Integer.toHexString(this.errorCode + subcode);
		String desc = null;
		if(message == null) {
			desc = String.format("0x%s-%-24s: %s", code, name, this.errorInfo);
		} else {
			// A non-null message goes on its own line after a newline and two tabs, so the detail
			// sits indented below the code line in logs and stack traces.
			desc = String.format("0x%s-%-24s: %s\n\t\t%s", code, name, this.errorInfo, message);
		}
		return desc;
	}

}
