/*
 * Plain data holder whose private fields are the message fields, each with a getter that returns
 * the stored value and a setter that replaces it, with no checks, conversion or defaults. All
 * fields but two are Strings starting at null; asxCiperData and asxPlainData are byte arrays.
 * Nothing here ties one field to another, so related or similarly spelt fields must each be set on
 * their own.
 */
package com.dalrevex.bean;

/**
 * 报文体，字段名即报文中的域名(XML元素名、TLV域名)；String 字段按域收发，未赋值(null)的不发送
 */
public class body {

	/**
	 * accNo, accNo1 and accNo2 are three independent fields; setting accNo fills neither numbered
	 * variant, and a reader of accNo1 sees null unless setAccNo1 was called.
	 */
	private String accNo;
	private String accNo1;
	private String accNo2;
	private String activeCode;
	private String activeDate;
	/**
	 * Day counts such as alarmDay, effectiveDays, maxEffectiveDays and validDays are held as text,
	 * so "7" and "07" stay different values and no range is checked.
	 */
	private String alarmDay;
	private String algFlag;
	private String algorithmID;
	private String algorithmMode;
	private String apduCmdHead;
	private String appendPrintNum;
	private String appExtension;
	private String applyTime;
	private String appName;
	private String arc;
	private String arpc;
	private String arqc;
	private String arqcData;
	private String ascFlag;
	/**
	 * A byte array rather than a String, so the String-field rule in the class comment does not
	 * cover it; the setter keeps the caller's array itself.
	 */
	private byte[] asxCiperData;
	/**
	 * Stored the same way as asxCiperData: the array reference is kept, so later changes the
	 * caller makes to it are visible through this body.
	 */
	private byte[] asxPlainData;
	private String atc;
	private String authCode;
	/**
	 * Lengths such as authCodeLen, cipherDataLen, dataLen, idLen, keyLen, pinLen and uniqueIDLen
	 * are Strings derived from nothing, so after changing a value its length field must be updated
	 * by hand.
	 */
	private String authCodeLen;
	private String authCodeType;
	private String bankID;
	private String cardBin;
	/**
	 * cert, certData and certValue are separate Strings; none is parsed or validated here, so
	 * malformed text is stored as given.
	 */
	private String cert;
	private String certData;
	private String certExist;
	private String certExportFlag;
	private String certID;
	private String certName;
	private String certValue;
	private String certVersion;
	/**
	 * The field name is the wire name, capitals included, so this element is CFYJ exactly;
	 * renaming the field renames the message field.
	 */
	private String CFYJ;
	private String challengeCode;
	private String changeFlag;
	private String checkData;
	/**
	 * checkData1 and checkData2 use bare digits while names such as signData01 use 01; the two
	 * styles are not interchangeable, because each name is its own element.
	 */
	private String checkData1;
	private String checkData2;
	private String checkFlag;
	private String checkFlag1;
	private String checkFlag2;
	private String checkValue;
	/**
	 * ciperData, cipherData and criperData are three separate fields with three element names; a
	 * value set in one is not seen in the others, so the spelling must match what the service
	 * reads.
	 */
	private String ciperData;
	private String cipherData;
	private String cipherDataLen;
	private String compCOEF;
	private String compD;
	private String compDMP1;
	private String compDMQ1;
	private String compM;
	/**
	 * component1 to component9 are nine unrelated slots; numOfComponent is a separate String that
	 * nothing here compares with how many components are set.
	 */
	private String component1;
	private String component2;
	private String component3;
	private String component4;
	private String component5;
	private String component6;
	private String component7;
	private String component8;
	private String component9;
	private String compP;
	private String compQ;
	/**
	 * Time and date fields such as createTime, applyTime, reqTime, activeDate and expirationDate
	 * are text with no format check or parsing.
	 */
	private String createTime;
	private String creator;
	private String creatorType;
	private String criperData;
	/**
	 * Capital-initial names such as CRLFlag, CVV, EF04, IV, PVV and QCode keep their capitals in
	 * the message, because the field name is the element name.
	 */
	private String CRLFlag;
	private String CVV;
	private String data;
	private String dataFillMode;
	private String dataLen;
	private String dataType;
	private String dataVerificationCode;
	/**
	 * The suffixes 01, 02 and 03 are part of the names, so dataVerificationCode01 is a different
	 * element from dataVerificationCode and from any name ending in 1.
	 */
	private String dataVerificationCode01;
	private String dataVerificationCode02;
	private String dataVerificationCode03;
	private String decimalFlag;
	private String decimalTable;
	private String derPK;
	/**
	 * desAccNo, dstAccNo, oriAccNo and srcAccNo are four distinct fields; each prefix family keeps
	 * its own names and values.
	 */
	private String desAccNo;
	private String desFormat;
	private String desKeyName;
	private String desName;
	private String desPIN;
	/**
	 * desPINBlock and desPinBlock differ only by case; XML element names are case-sensitive, so
	 * these are two distinct fields and setting one leaves the other null.
	 */
	private String desPINBlock;
	private String desPinBlock;
	private String digest;
	private String discreteData;
	private String discreteNum;
	private String divData;
	private String dstAccNo;
	private String dstCiphertext;
	private String dstKeyIndex;
	private String dstKeyName;
	private String dstKeyType;
	private String dstKeyVersion;
	private String dstMode;
	private String dstName;
	private String edkName;
	/**
	 * EF04, EF06, EF08 and EF10 are four separate fields, with no field for the numbers in
	 * between.
	 */
	private String EF04;
	private String EF06;
	private String EF08;
	private String EF10;
	private String effectiveDays;
	private String enabled;
	private String encFillData;
	private String encFillOffset;
	private String encMode;
	private String encryptAlgorithmID;
	private String encryptFillData;
	private String encryptFillOffset;
	private String encryptFlag;
	private String expirationDate;
	private String exportFlag;
	private String exportLmkKey;
	private String fieldName;
	private String fileName;
	private String fillMode;
	private String flag;
	private String format;
	private String format1;
	private String format2;
	private String formatName;
	/**
	 * The underscore is part of the name; inGC_Data and outGC_Data are separate fields, not filled
	 * from this one.
	 */
	private String GC_Data;
	private String hash;
	private String hashID;
	private String hsmCmdReq;
	private String hsmCmdRes;
	private String hsmGroupID;
	private String hsmIP;
	private String iccAppNum;
	/**
	 * ICCExpires01 to ICCExpires03 and icExpires are independent; their prefixes differ in case
	 * and each maps to its own element.
	 */
	private String ICCExpires01;
	private String ICCExpires02;
	private String ICCExpires03;
	private String iccPAN;
	private String iccType;
	private String icDerPK;
	private String icExpires;
	private String icStandard;
	/**
	 * id and idLen are both free text; idLen is not computed from id.
	 */
	private String id;
	private String idLen;
	private String inDiscreteData;
	private String inDiscreteNum;
	private String info;
	private String inGC_Data;
	private String inKeyFlag;
	private String inKeyIndex;
	private String inKeyName;
	private String inputFlag;
	private String inScheme;
	private String ip;
	/**
	 * IV, iv and iv_cbc are three different fields; a value reaches only the one whose exact name
	 * was set.
	 */
	private String IV;
	private String iv;
	private String iv_cbc;
	/**
	 * ivMac and ivmac differ in the case of one letter and are distinct fields, as are their
	 * accessors getIvMac and getIvmac.
	 */
	private String ivMac;
	private String ivmac;
	private String kekName;
	private String keyApplyPlatform;
	private String keyByPk;
	private String keyDiscreteData;
	private String keyDiscreteNum;
	private String keyDistributePlatform;
	private String keyFormat;
	private String keyGroup;
	private String keyID;
	private String keyIndex;
	private String keyLen;
	/**
	 * keyName, keyName1 and keyName2 are independent; the numbered ones are not filled from
	 * keyName.
	 */
	private String keyName;
	private String keyName1;
	private String keyName2;
	/**
	 * keyNameOfPVK and keyNameOfPvk, like keyNameOfZPK and keyNameOfZpk below, are case variants
	 * with separate storage.
	 */
	private String keyNameOfPVK;
	private String keyNameOfPvk;
	private String keyNameOfZPK;
	private String keyNameOfZpk;
	private String keyPlatformID;
	private String keyPrefix;
	private String keySuffix;
	private String keyType;
	private String keyUpdateTime;
	/**
	 * keyValue, keyValue1 and keyValue2 are three separate values; setting one changes neither of
	 * the others.
	 */
	private String keyValue;
	private String keyValue1;
	private String keyValue2;
	private String keyVersion;
	/**
	 * A String field named length, unrelated to any array length; it holds whatever text the
	 * caller sets.
	 */
	private String length;
	private String lengthOfRSA;
	private String lenOfDot;
	/**
	 * lenOfMsgHead is held as text like every other field; nothing in this class reads it.
	 */
	private String lenOfMsgHead;
	private String lockCode;
	private String mac;
	private String macAlgorithmID;
	private String macData;
	private String macFillData;
	private String macFillOffset;
	private String macFlag;
	private String macOffset;
	private String masterKey;
	private String matrixColumnNum;
	private String matrixRowNum;
	private String maxEffectiveDays;
	private String minPinLen;
	private String mkDvsData;
	private String mode;
	private String note1;
	private String note2;
	private String numOfComponent;
	/**
	 * Flag-like fields such as oldVersionKeyIsUsed, exportFlag and updateKeyFlag are Strings, not
	 * booleans, so any text, the empty string included, is accepted.
	 */
	private String oldVersionKeyIsUsed;
	private String organizationName;
	private String orgData;
	private String oriAccNo;
	private String oriFormat;
	private String oriKeyName;
	private String oriName;
	private String oriPIN;
	private String oriPINBlock;
	/**
	 * otp, otp1 and otp2 are independent fields, each null until its own setter is called.
	 */
	private String otp;
	private String otp1;
	private String otp2;
	private String outDiscreteData;
	private String outDiscreteNum;
	private String outGC_Data;
	private String outKeyFlag;
	private String outKeyIndex;
	private String outKeyName;
	private String outputFlag;
	private String outScheme;
	private String p7bFileName;
	private String pan;
	private String passwd;
	private String pfxFileName;
	private String pin;
	private String pinBlock;
	private String pinBlock1;
	private String pinBlockByLMK;
	private String pinByMD5;
	private String pinByPK;
	/**
	 * pinByZPK, pinByZpk and pinByZPK2 are three separate fields; the numbered one is not a second
	 * value of either case variant.
	 */
	private String pinByZPK;
	private String pinByZpk;
	private String pinByZPK2;
	private String pinFactor;
	private String pinLen;
	private String pinMode;
	private String pinOffset;
	private String pinOfSM3;
	private String pinSoftEncrypt;
	private String pinType;
	private String pix;
	/**
	 * pk, pkValue, pkName and pkKeyName are separate fields; none is derived from another.
	 */
	private String pk;
	private String pkcs7Env;
	private String pkDiscreteData;
	private String pkDiscreteNum;
	private String pkDvsData;
	private String pkExponent;
	private String pkKeyName;
	private String pkName;
	private String pkType;
	private String pkValue;
	private String plainData;
	private String plainPin;
	private String protectDiscreteData;
	private String protectDiscreteNum;
	private String protectFlag;
	private String protectKey;
	private String protectKeyIndex;
	private String protectKeyName;
	private String protectKeyType;
	private String protectKeyVersion;
	private String pvkName;
	private String PVV;
	/**
	 * QCode and QCodeLen keep their leading capital Q in field and accessor names; QCodeLen is not
	 * derived from QCode.
	 */
	private String QCode;
	private String QCodeLen;
	private String randData;
	/**
	 * random and randData are distinct fields with distinct element names.
	 */
	private String random;
	private String reason;
	private String recordNo;
	private String referenceNumber;
	private String remark;
	private String reqTime;
	private String resetCode;
	private String rootDiscreteData;
	private String rootDiscreteNum;
	private String rootKeyName;
	private String rootKeyVersion;
	private String rsaName;
	private String scheme;
	private String securityFileData;
	private String sequenceNum;
	private String serialNo;
	private String serverInfo;
	/**
	 * serviceCode here is just another body field; setting it changes only this value.
	 */
	private String serviceCode;
	private String serviceVersion;
	private String sessionData;
	private String sessionFactor;
	private String sessionFlag;
	private String sha1;
	/**
	 * sign, signData, signCertData and signStaticData are separate fields; none is filled from
	 * another.
	 */
	private String sign;
	private String signCertData;
	private String signData;
	private String signData01;
	private String signData02;
	private String signData03;
	private String signFlag;
	private String signStaticData;
	private String site;
	/**
	 * SM2KeyName begins with capitals and a digit; the getter and setter keep that spelling.
	 */
	private String SM2KeyName;
	private String softPin;
	private String srcAccNo;
	private String srcCiphertext;
	private String srcKeyIndex;
	private String srcKeyName;
	private String srcKeyType;
	private String srcKeyVersion;
	private String srcMode;
	private String status;
	private String tag;
	private String termID;
	private String termType;
	private String tokenID;
	private String totalNum;
	/**
	 * uniqueID and uniqueIDLen are stored independently; the length is not checked against the
	 * value.
	 */
	private String uniqueID;
	private String uniqueIDLen;
	private String updateKeyFlag;
	private String userID;
	private String usingUnit;
	private String validDays;
	/**
	 * verifyArqc is a separate field from arqc and arqcData; none is filled from another.
	 */
	private String verifyArqc;
	private String verifyFlag;
	private String version;
	private String vkIndex;
	private String vkName;
	private String vkStoreLocation;
	private String vkValue;
	private String windowsType;
	/**
	 * zekKeyName1 and zekKeyName2 carry a numeric suffix with no unnumbered zekKeyName field.
	 */
	private String zekKeyName1;
	private String zekKeyName2;
	/**
	 * zpk1ByPk and zpk2Name place their digits differently; they are not two members of one
	 * numbered series.
	 */
	private String zpk1ByPk;
	private String zpk2Name;
	/**
	 * zpkKeyName, zpkName and keyNameOfZPK are three separately stored names.
	 */
	private String zpkKeyName;
	/**
	 * Last field; a field added here has no accessors until a getter and setter pair is written
	 * like those below.
	 */
	private String zpkName;

	/**
	 * Returns the stored reference, null until setAccNo is called; every getter below behaves the
	 * same way.
	 */
	public String getAccNo() {
		return accNo;
	}

	/**
	 * Replaces the value with no check; passing null returns the field to its unset state, and an
	 * empty string is kept as set.
	 */
	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

	/**
	 * Reads accNo1 only, never falling back to accNo when it is null.
	 */
	public String getAccNo1() {
		return accNo1;
	}

	public void setAccNo1(String accNo1) {
		this.accNo1 = accNo1;
	}

	public String getAccNo2() {
		return accNo2;
	}

	public void setAccNo2(String accNo2) {
		this.accNo2 = accNo2;
	}

	public String getActiveCode() {
		return activeCode;
	}

	public void setActiveCode(String activeCode) {
		this.activeCode = activeCode;
	}

	public String getActiveDate() {
		return activeDate;
	}

	public void setActiveDate(String activeDate) {
		this.activeDate = activeDate;
	}

	public String getAlarmDay() {
		return alarmDay;
	}

	public void setAlarmDay(String alarmDay) {
		this.alarmDay = alarmDay;
	}

	public String getAlgFlag() {
		return algFlag;
	}

	public void setAlgFlag(String algFlag) {
		this.algFlag = algFlag;
	}

	public String getAlgorithmID() {
		return algorithmID;
	}

	public void setAlgorithmID(String algorithmID) {
		this.algorithmID = algorithmID;
	}

	public String getAlgorithmMode() {
		return algorithmMode;
	}

	public void setAlgorithmMode(String algorithmMode) {
		this.algorithmMode = algorithmMode;
	}

	public String getApduCmdHead() {
		return apduCmdHead;
	}

	public void setApduCmdHead(String apduCmdHead) {
		this.apduCmdHead = apduCmdHead;
	}

	public String getAppendPrintNum() {
		return appendPrintNum;
	}

	public void setAppendPrintNum(String appendPrintNum) {
		this.appendPrintNum = appendPrintNum;
	}

	public String getAppExtension() {
		return appExtension;
	}

	public void setAppExtension(String appExtension) {
		this.appExtension = appExtension;
	}

	public String getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getArc() {
		return arc;
	}

	public void setArc(String arc) {
		this.arc = arc;
	}

	public String getArpc() {
		return arpc;
	}

	public void setArpc(String arpc) {
		this.arpc = arpc;
	}

	public String getArqc() {
		return arqc;
	}

	public void setArqc(String arqc) {
		this.arqc = arqc;
	}

	public String getArqcData() {
		return arqcData;
	}

	public void setArqcData(String arqcData) {
		this.arqcData = arqcData;
	}

	public String getAscFlag() {
		return ascFlag;
	}

	public void setAscFlag(String ascFlag) {
		this.ascFlag = ascFlag;
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into the result changes this body's
	 * data.
	 */
	public byte[] getAsxCiperData() {
		return asxCiperData;
	}

	/**
	 * Keeps the given array reference; a null argument clears the field.
	 */
	public void setAsxCiperData(byte[] asxCiperData) {
		this.asxCiperData = asxCiperData;
	}

	/**
	 * Returns the byte-array field; getPlainData is a separate String and no conversion links
	 * them.
	 */
	public byte[] getAsxPlainData() {
		return asxPlainData;
	}

	/**
	 * Same reference handling as setAsxCiperData: the array is neither copied nor checked for
	 * length.
	 */
	public void setAsxPlainData(byte[] asxPlainData) {
		this.asxPlainData = asxPlainData;
	}

	public String getAtc() {
		return atc;
	}

	public void setAtc(String atc) {
		this.atc = atc;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public String getAuthCodeLen() {
		return authCodeLen;
	}

	public void setAuthCodeLen(String authCodeLen) {
		this.authCodeLen = authCodeLen;
	}

	public String getAuthCodeType() {
		return authCodeType;
	}

	public void setAuthCodeType(String authCodeType) {
		this.authCodeType = authCodeType;
	}

	public String getBankID() {
		return bankID;
	}

	public void setBankID(String bankID) {
		this.bankID = bankID;
	}

	public String getCardBin() {
		return cardBin;
	}

	public void setCardBin(String cardBin) {
		this.cardBin = cardBin;
	}

	public String getCert() {
		return cert;
	}

	public void setCert(String cert) {
		this.cert = cert;
	}

	public String getCertData() {
		return certData;
	}

	public void setCertData(String certData) {
		this.certData = certData;
	}

	public String getCertExist() {
		return certExist;
	}

	public void setCertExist(String certExist) {
		this.certExist = certExist;
	}

	public String getCertExportFlag() {
		return certExportFlag;
	}

	public void setCertExportFlag(String certExportFlag) {
		this.certExportFlag = certExportFlag;
	}

	public String getCertID() {
		return certID;
	}

	public void setCertID(String certID) {
		this.certID = certID;
	}

	public String getCertName() {
		return certName;
	}

	public void setCertName(String certName) {
		this.certName = certName;
	}

	public String getCertValue() {
		return certValue;
	}

	public void setCertValue(String certValue) {
		this.certValue = certValue;
	}

	public String getCertVersion() {
		return certVersion;
	}

	public void setCertVersion(String certVersion) {
		this.certVersion = certVersion;
	}

	/**
	 * Accessors keep the field's capitals; there is no lower-case variant of this getter.
	 */
	public String getCFYJ() {
		return CFYJ;
	}

	/**
	 * The parameter shadows the field, so "this." is needed for the assignment, as in every setter
	 * here.
	 */
	public void setCFYJ(String CFYJ) {
		this.CFYJ = CFYJ;
	}

	public String getChallengeCode() {
		return challengeCode;
	}

	public void setChallengeCode(String challengeCode) {
		this.challengeCode = challengeCode;
	}

	public String getChangeFlag() {
		return changeFlag;
	}

	public void setChangeFlag(String changeFlag) {
		this.changeFlag = changeFlag;
	}

	public String getCheckData() {
		return checkData;
	}

	public void setCheckData(String checkData) {
		this.checkData = checkData;
	}

	public String getCheckData1() {
		return checkData1;
	}

	public void setCheckData1(String checkData1) {
		this.checkData1 = checkData1;
	}

	public String getCheckData2() {
		return checkData2;
	}

	public void setCheckData2(String checkData2) {
		this.checkData2 = checkData2;
	}

	public String getCheckFlag() {
		return checkFlag;
	}

	public void setCheckFlag(String checkFlag) {
		this.checkFlag = checkFlag;
	}

	public String getCheckFlag1() {
		return checkFlag1;
	}

	public void setCheckFlag1(String checkFlag1) {
		this.checkFlag1 = checkFlag1;
	}

	public String getCheckFlag2() {
		return checkFlag2;
	}

	public void setCheckFlag2(String checkFlag2) {
		this.checkFlag2 = checkFlag2;
	}

	public String getCheckValue() {
		return checkValue;
	}

	public void setCheckValue(String checkValue) {
		this.checkValue = checkValue;
	}

	/**
	 * Reads ciperData only; cipherData and criperData have their own getters.
	 */
	public String getCiperData() {
		return ciperData;
	}

	public void setCiperData(String ciperData) {
		this.ciperData = ciperData;
	}

	/**
	 * Returns cipherData alone; cipherDataLen is not updated or checked against it.
	 */
	public String getCipherData() {
		return cipherData;
	}

	public void setCipherData(String cipherData) {
		this.cipherData = cipherData;
	}

	public String getCipherDataLen() {
		return cipherDataLen;
	}

	public void setCipherDataLen(String cipherDataLen) {
		this.cipherDataLen = cipherDataLen;
	}

	public String getCompCOEF() {
		return compCOEF;
	}

	public void setCompCOEF(String compCOEF) {
		this.compCOEF = compCOEF;
	}

	public String getCompD() {
		return compD;
	}

	public void setCompD(String compD) {
		this.compD = compD;
	}

	public String getCompDMP1() {
		return compDMP1;
	}

	public void setCompDMP1(String compDMP1) {
		this.compDMP1 = compDMP1;
	}

	public String getCompDMQ1() {
		return compDMQ1;
	}

	public void setCompDMQ1(String compDMQ1) {
		this.compDMQ1 = compDMQ1;
	}

	public String getCompM() {
		return compM;
	}

	public void setCompM(String compM) {
		this.compM = compM;
	}

	/**
	 * Returns component1 alone; there is no indexed access across component1 to component9.
	 */
	public String getComponent1() {
		return component1;
	}

	public void setComponent1(String component1) {
		this.component1 = component1;
	}

	public String getComponent2() {
		return component2;
	}

	public void setComponent2(String component2) {
		this.component2 = component2;
	}

	public String getComponent3() {
		return component3;
	}

	public void setComponent3(String component3) {
		this.component3 = component3;
	}

	public String getComponent4() {
		return component4;
	}

	public void setComponent4(String component4) {
		this.component4 = component4;
	}

	public String getComponent5() {
		return component5;
	}

	public void setComponent5(String component5) {
		this.component5 = component5;
	}

	public String getComponent6() {
		return component6;
	}

	public void setComponent6(String component6) {
		this.component6 = component6;
	}

	public String getComponent7() {
		return component7;
	}

	public void setComponent7(String component7) {
		this.component7 = component7;
	}

	public String getComponent8() {
		return component8;
	}

	public void setComponent8(String component8) {
		this.component8 = component8;
	}

	public String getComponent9() {
		return component9;
	}

	public void setComponent9(String component9) {
		this.component9 = component9;
	}

	public String getCompP() {
		return compP;
	}

	public void setCompP(String compP) {
		this.compP = compP;
	}

	public String getCompQ() {
		return compQ;
	}

	public void setCompQ(String compQ) {
		this.compQ = compQ;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreatorType() {
		return creatorType;
	}

	public void setCreatorType(String creatorType) {
		this.creatorType = creatorType;
	}

	/**
	 * Returns criperData, the third spelling, independent of getCipherData.
	 */
	public String getCriperData() {
		return criperData;
	}

	public void setCriperData(String criperData) {
		this.criperData = criperData;
	}

	public String getCRLFlag() {
		return CRLFlag;
	}

	public void setCRLFlag(String CRLFlag) {
		this.CRLFlag = CRLFlag;
	}

	public String getCVV() {
		return CVV;
	}

	public void setCVV(String CVV) {
		this.CVV = CVV;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getDataFillMode() {
		return dataFillMode;
	}

	public void setDataFillMode(String dataFillMode) {
		this.dataFillMode = dataFillMode;
	}

	public String getDataLen() {
		return dataLen;
	}

	public void setDataLen(String dataLen) {
		this.dataLen = dataLen;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getDataVerificationCode() {
		return dataVerificationCode;
	}

	public void setDataVerificationCode(String dataVerificationCode) {
		this.dataVerificationCode = dataVerificationCode;
	}

	public String getDataVerificationCode01() {
		return dataVerificationCode01;
	}

	public void setDataVerificationCode01(String dataVerificationCode01) {
		this.dataVerificationCode01 = dataVerificationCode01;
	}

	public String getDataVerificationCode02() {
		return dataVerificationCode02;
	}

	public void setDataVerificationCode02(String dataVerificationCode02) {
		this.dataVerificationCode02 = dataVerificationCode02;
	}

	public String getDataVerificationCode03() {
		return dataVerificationCode03;
	}

	public void setDataVerificationCode03(String dataVerificationCode03) {
		this.dataVerificationCode03 = dataVerificationCode03;
	}

	public String getDecimalFlag() {
		return decimalFlag;
	}

	public void setDecimalFlag(String decimalFlag) {
		this.decimalFlag = decimalFlag;
	}

	public String getDecimalTable() {
		return decimalTable;
	}

	public void setDecimalTable(String decimalTable) {
		this.decimalTable = decimalTable;
	}

	public String getDerPK() {
		return derPK;
	}

	public void setDerPK(String derPK) {
		this.derPK = derPK;
	}

	public String getDesAccNo() {
		return desAccNo;
	}

	public void setDesAccNo(String desAccNo) {
		this.desAccNo = desAccNo;
	}

	public String getDesFormat() {
		return desFormat;
	}

	public void setDesFormat(String desFormat) {
		this.desFormat = desFormat;
	}

	public String getDesKeyName() {
		return desKeyName;
	}

	public void setDesKeyName(String desKeyName) {
		this.desKeyName = desKeyName;
	}

	public String getDesName() {
		return desName;
	}

	public void setDesName(String desName) {
		this.desName = desName;
	}

	public String getDesPIN() {
		return desPIN;
	}

	public void setDesPIN(String desPIN) {
		this.desPIN = desPIN;
	}

	/**
	 * getDesPINBlock and getDesPinBlock are distinct methods because Java names are
	 * case-sensitive; calling the wrong one reads the other field and can return null.
	 */
	public String getDesPINBlock() {
		return desPINBlock;
	}

	public void setDesPINBlock(String desPINBlock) {
		this.desPINBlock = desPINBlock;
	}

	public String getDesPinBlock() {
		return desPinBlock;
	}

	public void setDesPinBlock(String desPinBlock) {
		this.desPinBlock = desPinBlock;
	}

	/**
	 * digest, hash and sha1 are separate fields with separate getters; none is computed here.
	 */
	public String getDigest() {
		return digest;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}

	public String getDiscreteData() {
		return discreteData;
	}

	public void setDiscreteData(String discreteData) {
		this.discreteData = discreteData;
	}

	public String getDiscreteNum() {
		return discreteNum;
	}

	public void setDiscreteNum(String discreteNum) {
		this.discreteNum = discreteNum;
	}

	public String getDivData() {
		return divData;
	}

	public void setDivData(String divData) {
		this.divData = divData;
	}

	public String getDstAccNo() {
		return dstAccNo;
	}

	public void setDstAccNo(String dstAccNo) {
		this.dstAccNo = dstAccNo;
	}

	public String getDstCiphertext() {
		return dstCiphertext;
	}

	public void setDstCiphertext(String dstCiphertext) {
		this.dstCiphertext = dstCiphertext;
	}

	public String getDstKeyIndex() {
		return dstKeyIndex;
	}

	public void setDstKeyIndex(String dstKeyIndex) {
		this.dstKeyIndex = dstKeyIndex;
	}

	public String getDstKeyName() {
		return dstKeyName;
	}

	public void setDstKeyName(String dstKeyName) {
		this.dstKeyName = dstKeyName;
	}

	public String getDstKeyType() {
		return dstKeyType;
	}

	public void setDstKeyType(String dstKeyType) {
		this.dstKeyType = dstKeyType;
	}

	public String getDstKeyVersion() {
		return dstKeyVersion;
	}

	public void setDstKeyVersion(String dstKeyVersion) {
		this.dstKeyVersion = dstKeyVersion;
	}

	public String getDstMode() {
		return dstMode;
	}

	public void setDstMode(String dstMode) {
		this.dstMode = dstMode;
	}

	public String getDstName() {
		return dstName;
	}

	public void setDstName(String dstName) {
		this.dstName = dstName;
	}

	public String getEdkName() {
		return edkName;
	}

	public void setEdkName(String edkName) {
		this.edkName = edkName;
	}

	public String getEF04() {
		return EF04;
	}

	public void setEF04(String EF04) {
		this.EF04 = EF04;
	}

	public String getEF06() {
		return EF06;
	}

	public void setEF06(String EF06) {
		this.EF06 = EF06;
	}

	public String getEF08() {
		return EF08;
	}

	public void setEF08(String EF08) {
		this.EF08 = EF08;
	}

	public String getEF10() {
		return EF10;
	}

	public void setEF10(String EF10) {
		this.EF10 = EF10;
	}

	public String getEffectiveDays() {
		return effectiveDays;
	}

	public void setEffectiveDays(String effectiveDays) {
		this.effectiveDays = effectiveDays;
	}

	public String getEnabled() {
		return enabled;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	public String getEncFillData() {
		return encFillData;
	}

	public void setEncFillData(String encFillData) {
		this.encFillData = encFillData;
	}

	public String getEncFillOffset() {
		return encFillOffset;
	}

	public void setEncFillOffset(String encFillOffset) {
		this.encFillOffset = encFillOffset;
	}

	public String getEncMode() {
		return encMode;
	}

	public void setEncMode(String encMode) {
		this.encMode = encMode;
	}

	public String getEncryptAlgorithmID() {
		return encryptAlgorithmID;
	}

	public void setEncryptAlgorithmID(String encryptAlgorithmID) {
		this.encryptAlgorithmID = encryptAlgorithmID;
	}

	public String getEncryptFillData() {
		return encryptFillData;
	}

	public void setEncryptFillData(String encryptFillData) {
		this.encryptFillData = encryptFillData;
	}

	public String getEncryptFillOffset() {
		return encryptFillOffset;
	}

	public void setEncryptFillOffset(String encryptFillOffset) {
		this.encryptFillOffset = encryptFillOffset;
	}

	public String getEncryptFlag() {
		return encryptFlag;
	}

	public void setEncryptFlag(String encryptFlag) {
		this.encryptFlag = encryptFlag;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getExportFlag() {
		return exportFlag;
	}

	public void setExportFlag(String exportFlag) {
		this.exportFlag = exportFlag;
	}

	public String getExportLmkKey() {
		return exportLmkKey;
	}

	public void setExportLmkKey(String exportLmkKey) {
		this.exportLmkKey = exportLmkKey;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFillMode() {
		return fillMode;
	}

	public void setFillMode(String fillMode) {
		this.fillMode = fillMode;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getFormat1() {
		return format1;
	}

	public void setFormat1(String format1) {
		this.format1 = format1;
	}

	public String getFormat2() {
		return format2;
	}

	public void setFormat2(String format2) {
		this.format2 = format2;
	}

	public String getFormatName() {
		return formatName;
	}

	public void setFormatName(String formatName) {
		this.formatName = formatName;
	}

	/**
	 * Accessor names keep the underscore: getGC_Data, getInGC_Data and getOutGC_Data.
	 */
	public String getGC_Data() {
		return GC_Data;
	}

	public void setGC_Data(String GC_Data) {
		this.GC_Data = GC_Data;
	}

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public String getHashID() {
		return hashID;
	}

	public void setHashID(String hashID) {
		this.hashID = hashID;
	}

	public String getHsmCmdReq() {
		return hsmCmdReq;
	}

	public void setHsmCmdReq(String hsmCmdReq) {
		this.hsmCmdReq = hsmCmdReq;
	}

	public String getHsmCmdRes() {
		return hsmCmdRes;
	}

	public void setHsmCmdRes(String hsmCmdRes) {
		this.hsmCmdRes = hsmCmdRes;
	}

	public String getHsmGroupID() {
		return hsmGroupID;
	}

	public void setHsmGroupID(String hsmGroupID) {
		this.hsmGroupID = hsmGroupID;
	}

	public String getHsmIP() {
		return hsmIP;
	}

	public void setHsmIP(String hsmIP) {
		this.hsmIP = hsmIP;
	}

	public String getIccAppNum() {
		return iccAppNum;
	}

	public void setIccAppNum(String iccAppNum) {
		this.iccAppNum = iccAppNum;
	}

	public String getICCExpires01() {
		return ICCExpires01;
	}

	public void setICCExpires01(String ICCExpires01) {
		this.ICCExpires01 = ICCExpires01;
	}

	public String getICCExpires02() {
		return ICCExpires02;
	}

	public void setICCExpires02(String ICCExpires02) {
		this.ICCExpires02 = ICCExpires02;
	}

	public String getICCExpires03() {
		return ICCExpires03;
	}

	public void setICCExpires03(String ICCExpires03) {
		this.ICCExpires03 = ICCExpires03;
	}

	public String getIccPAN() {
		return iccPAN;
	}

	public void setIccPAN(String iccPAN) {
		this.iccPAN = iccPAN;
	}

	public String getIccType() {
		return iccType;
	}

	public void setIccType(String iccType) {
		this.iccType = iccType;
	}

	public String getIcDerPK() {
		return icDerPK;
	}

	public void setIcDerPK(String icDerPK) {
		this.icDerPK = icDerPK;
	}

	public String getIcExpires() {
		return icExpires;
	}

	public void setIcExpires(String icExpires) {
		this.icExpires = icExpires;
	}

	public String getIcStandard() {
		return icStandard;
	}

	public void setIcStandard(String icStandard) {
		this.icStandard = icStandard;
	}

	/**
	 * Returns id; getUserID returns the separate userID field.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getIdLen() {
		return idLen;
	}

	public void setIdLen(String idLen) {
		this.idLen = idLen;
	}

	public String getInDiscreteData() {
		return inDiscreteData;
	}

	public void setInDiscreteData(String inDiscreteData) {
		this.inDiscreteData = inDiscreteData;
	}

	public String getInDiscreteNum() {
		return inDiscreteNum;
	}

	public void setInDiscreteNum(String inDiscreteNum) {
		this.inDiscreteNum = inDiscreteNum;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getInGC_Data() {
		return inGC_Data;
	}

	public void setInGC_Data(String inGC_Data) {
		this.inGC_Data = inGC_Data;
	}

	public String getInKeyFlag() {
		return inKeyFlag;
	}

	public void setInKeyFlag(String inKeyFlag) {
		this.inKeyFlag = inKeyFlag;
	}

	public String getInKeyIndex() {
		return inKeyIndex;
	}

	public void setInKeyIndex(String inKeyIndex) {
		this.inKeyIndex = inKeyIndex;
	}

	public String getInKeyName() {
		return inKeyName;
	}

	public void setInKeyName(String inKeyName) {
		this.inKeyName = inKeyName;
	}

	public String getInputFlag() {
		return inputFlag;
	}

	public void setInputFlag(String inputFlag) {
		this.inputFlag = inputFlag;
	}

	public String getInScheme() {
		return inScheme;
	}

	public void setInScheme(String inScheme) {
		this.inScheme = inScheme;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	/**
	 * getIV reads IV and getIv reads iv; the two never share a value.
	 */
	public String getIV() {
		return IV;
	}

	public void setIV(String IV) {
		this.IV = IV;
	}

	public String getIv() {
		return iv;
	}

	public void setIv(String iv) {
		this.iv = iv;
	}

	/**
	 * Returns iv_cbc, a third IV field independent of IV and iv.
	 */
	public String getIv_cbc() {
		return iv_cbc;
	}

	public void setIv_cbc(String iv_cbc) {
		this.iv_cbc = iv_cbc;
	}

	public String getIvMac() {
		return ivMac;
	}

	public void setIvMac(String ivMac) {
		this.ivMac = ivMac;
	}

	/**
	 * Reads ivmac, not ivMac.
	 */
	public String getIvmac() {
		return ivmac;
	}

	public void setIvmac(String ivmac) {
		this.ivmac = ivmac;
	}

	public String getKekName() {
		return kekName;
	}

	public void setKekName(String kekName) {
		this.kekName = kekName;
	}

	public String getKeyApplyPlatform() {
		return keyApplyPlatform;
	}

	public void setKeyApplyPlatform(String keyApplyPlatform) {
		this.keyApplyPlatform = keyApplyPlatform;
	}

	public String getKeyByPk() {
		return keyByPk;
	}

	public void setKeyByPk(String keyByPk) {
		this.keyByPk = keyByPk;
	}

	public String getKeyDiscreteData() {
		return keyDiscreteData;
	}

	public void setKeyDiscreteData(String keyDiscreteData) {
		this.keyDiscreteData = keyDiscreteData;
	}

	public String getKeyDiscreteNum() {
		return keyDiscreteNum;
	}

	public void setKeyDiscreteNum(String keyDiscreteNum) {
		this.keyDiscreteNum = keyDiscreteNum;
	}

	public String getKeyDistributePlatform() {
		return keyDistributePlatform;
	}

	public void setKeyDistributePlatform(String keyDistributePlatform) {
		this.keyDistributePlatform = keyDistributePlatform;
	}

	public String getKeyFormat() {
		return keyFormat;
	}

	public void setKeyFormat(String keyFormat) {
		this.keyFormat = keyFormat;
	}

	public String getKeyGroup() {
		return keyGroup;
	}

	public void setKeyGroup(String keyGroup) {
		this.keyGroup = keyGroup;
	}

	public String getKeyID() {
		return keyID;
	}

	public void setKeyID(String keyID) {
		this.keyID = keyID;
	}

	public String getKeyIndex() {
		return keyIndex;
	}

	public void setKeyIndex(String keyIndex) {
		this.keyIndex = keyIndex;
	}

	public String getKeyLen() {
		return keyLen;
	}

	public void setKeyLen(String keyLen) {
		this.keyLen = keyLen;
	}

	/**
	 * Returns keyName as stored; keyName1 and keyName2 need their own getters.
	 */
	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public String getKeyName1() {
		return keyName1;
	}

	public void setKeyName1(String keyName1) {
		this.keyName1 = keyName1;
	}

	public String getKeyName2() {
		return keyName2;
	}

	public void setKeyName2(String keyName2) {
		this.keyName2 = keyName2;
	}

	/**
	 * Reads the upper-case PVK variant; getKeyNameOfPvk just below reads the other field.
	 */
	public String getKeyNameOfPVK() {
		return keyNameOfPVK;
	}

	public void setKeyNameOfPVK(String keyNameOfPVK) {
		this.keyNameOfPVK = keyNameOfPVK;
	}

	public String getKeyNameOfPvk() {
		return keyNameOfPvk;
	}

	public void setKeyNameOfPvk(String keyNameOfPvk) {
		this.keyNameOfPvk = keyNameOfPvk;
	}

	/**
	 * Same split as the PVK pair: the ZPK variant here, the Zpk variant next.
	 */
	public String getKeyNameOfZPK() {
		return keyNameOfZPK;
	}

	public void setKeyNameOfZPK(String keyNameOfZPK) {
		this.keyNameOfZPK = keyNameOfZPK;
	}

	public String getKeyNameOfZpk() {
		return keyNameOfZpk;
	}

	public void setKeyNameOfZpk(String keyNameOfZpk) {
		this.keyNameOfZpk = keyNameOfZpk;
	}

	public String getKeyPlatformID() {
		return keyPlatformID;
	}

	public void setKeyPlatformID(String keyPlatformID) {
		this.keyPlatformID = keyPlatformID;
	}

	public String getKeyPrefix() {
		return keyPrefix;
	}

	public void setKeyPrefix(String keyPrefix) {
		this.keyPrefix = keyPrefix;
	}

	public String getKeySuffix() {
		return keySuffix;
	}

	public void setKeySuffix(String keySuffix) {
		this.keySuffix = keySuffix;
	}

	public String getKeyType() {
		return keyType;
	}

	public void setKeyType(String keyType) {
		this.keyType = keyType;
	}

	public String getKeyUpdateTime() {
		return keyUpdateTime;
	}

	public void setKeyUpdateTime(String keyUpdateTime) {
		this.keyUpdateTime = keyUpdateTime;
	}

	public String getKeyValue() {
		return keyValue;
	}

	public void setKeyValue(String keyValue) {
		this.keyValue = keyValue;
	}

	public String getKeyValue1() {
		return keyValue1;
	}

	public void setKeyValue1(String keyValue1) {
		this.keyValue1 = keyValue1;
	}

	public String getKeyValue2() {
		return keyValue2;
	}

	public void setKeyValue2(String keyValue2) {
		this.keyValue2 = keyValue2;
	}

	public String getKeyVersion() {
		return keyVersion;
	}

	public void setKeyVersion(String keyVersion) {
		this.keyVersion = keyVersion;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getLengthOfRSA() {
		return lengthOfRSA;
	}

	public void setLengthOfRSA(String lengthOfRSA) {
		this.lengthOfRSA = lengthOfRSA;
	}

	public String getLenOfDot() {
		return lenOfDot;
	}

	public void setLenOfDot(String lenOfDot) {
		this.lenOfDot = lenOfDot;
	}

	public String getLenOfMsgHead() {
		return lenOfMsgHead;
	}

	public void setLenOfMsgHead(String lenOfMsgHead) {
		this.lenOfMsgHead = lenOfMsgHead;
	}

	public String getLockCode() {
		return lockCode;
	}

	public void setLockCode(String lockCode) {
		this.lockCode = lockCode;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getMacAlgorithmID() {
		return macAlgorithmID;
	}

	public void setMacAlgorithmID(String macAlgorithmID) {
		this.macAlgorithmID = macAlgorithmID;
	}

	public String getMacData() {
		return macData;
	}

	public void setMacData(String macData) {
		this.macData = macData;
	}

	public String getMacFillData() {
		return macFillData;
	}

	public void setMacFillData(String macFillData) {
		this.macFillData = macFillData;
	}

	public String getMacFillOffset() {
		return macFillOffset;
	}

	public void setMacFillOffset(String macFillOffset) {
		this.macFillOffset = macFillOffset;
	}

	public String getMacFlag() {
		return macFlag;
	}

	public void setMacFlag(String macFlag) {
		this.macFlag = macFlag;
	}

	public String getMacOffset() {
		return macOffset;
	}

	public void setMacOffset(String macOffset) {
		this.macOffset = macOffset;
	}

	public String getMasterKey() {
		return masterKey;
	}

	public void setMasterKey(String masterKey) {
		this.masterKey = masterKey;
	}

	public String getMatrixColumnNum() {
		return matrixColumnNum;
	}

	public void setMatrixColumnNum(String matrixColumnNum) {
		this.matrixColumnNum = matrixColumnNum;
	}

	public String getMatrixRowNum() {
		return matrixRowNum;
	}

	public void setMatrixRowNum(String matrixRowNum) {
		this.matrixRowNum = matrixRowNum;
	}

	public String getMaxEffectiveDays() {
		return maxEffectiveDays;
	}

	public void setMaxEffectiveDays(String maxEffectiveDays) {
		this.maxEffectiveDays = maxEffectiveDays;
	}

	public String getMinPinLen() {
		return minPinLen;
	}

	public void setMinPinLen(String minPinLen) {
		this.minPinLen = minPinLen;
	}

	public String getMkDvsData() {
		return mkDvsData;
	}

	public void setMkDvsData(String mkDvsData) {
		this.mkDvsData = mkDvsData;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public String getNote1() {
		return note1;
	}

	public void setNote1(String note1) {
		this.note1 = note1;
	}

	public String getNote2() {
		return note2;
	}

	public void setNote2(String note2) {
		this.note2 = note2;
	}

	public String getNumOfComponent() {
		return numOfComponent;
	}

	public void setNumOfComponent(String numOfComponent) {
		this.numOfComponent = numOfComponent;
	}

	public String getOldVersionKeyIsUsed() {
		return oldVersionKeyIsUsed;
	}

	public void setOldVersionKeyIsUsed(String oldVersionKeyIsUsed) {
		this.oldVersionKeyIsUsed = oldVersionKeyIsUsed;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public String getOrgData() {
		return orgData;
	}

	public void setOrgData(String orgData) {
		this.orgData = orgData;
	}

	public String getOriAccNo() {
		return oriAccNo;
	}

	public void setOriAccNo(String oriAccNo) {
		this.oriAccNo = oriAccNo;
	}

	public String getOriFormat() {
		return oriFormat;
	}

	public void setOriFormat(String oriFormat) {
		this.oriFormat = oriFormat;
	}

	public String getOriKeyName() {
		return oriKeyName;
	}

	public void setOriKeyName(String oriKeyName) {
		this.oriKeyName = oriKeyName;
	}

	public String getOriName() {
		return oriName;
	}

	public void setOriName(String oriName) {
		this.oriName = oriName;
	}

	public String getOriPIN() {
		return oriPIN;
	}

	public void setOriPIN(String oriPIN) {
		this.oriPIN = oriPIN;
	}

	public String getOriPINBlock() {
		return oriPINBlock;
	}

	public void setOriPINBlock(String oriPINBlock) {
		this.oriPINBlock = oriPINBlock;
	}

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public String getOtp1() {
		return otp1;
	}

	public void setOtp1(String otp1) {
		this.otp1 = otp1;
	}

	public String getOtp2() {
		return otp2;
	}

	public void setOtp2(String otp2) {
		this.otp2 = otp2;
	}

	public String getOutDiscreteData() {
		return outDiscreteData;
	}

	public void setOutDiscreteData(String outDiscreteData) {
		this.outDiscreteData = outDiscreteData;
	}

	public String getOutDiscreteNum() {
		return outDiscreteNum;
	}

	public void setOutDiscreteNum(String outDiscreteNum) {
		this.outDiscreteNum = outDiscreteNum;
	}

	public String getOutGC_Data() {
		return outGC_Data;
	}

	public void setOutGC_Data(String outGC_Data) {
		this.outGC_Data = outGC_Data;
	}

	public String getOutKeyFlag() {
		return outKeyFlag;
	}

	public void setOutKeyFlag(String outKeyFlag) {
		this.outKeyFlag = outKeyFlag;
	}

	public String getOutKeyIndex() {
		return outKeyIndex;
	}

	public void setOutKeyIndex(String outKeyIndex) {
		this.outKeyIndex = outKeyIndex;
	}

	public String getOutKeyName() {
		return outKeyName;
	}

	public void setOutKeyName(String outKeyName) {
		this.outKeyName = outKeyName;
	}

	public String getOutputFlag() {
		return outputFlag;
	}

	public void setOutputFlag(String outputFlag) {
		this.outputFlag = outputFlag;
	}

	public String getOutScheme() {
		return outScheme;
	}

	public void setOutScheme(String outScheme) {
		this.outScheme = outScheme;
	}

	public String getP7bFileName() {
		return p7bFileName;
	}

	public void setP7bFileName(String p7bFileName) {
		this.p7bFileName = p7bFileName;
	}

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public String getPasswd() {
		return passwd;
	}

	public void setPasswd(String passwd) {
		this.passwd = passwd;
	}

	public String getPfxFileName() {
		return pfxFileName;
	}

	public void setPfxFileName(String pfxFileName) {
		this.pfxFileName = pfxFileName;
	}

	public String getPin() {
		return pin;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public String getPinBlock() {
		return pinBlock;
	}

	public void setPinBlock(String pinBlock) {
		this.pinBlock = pinBlock;
	}

	public String getPinBlock1() {
		return pinBlock1;
	}

	public void setPinBlock1(String pinBlock1) {
		this.pinBlock1 = pinBlock1;
	}

	public String getPinBlockByLMK() {
		return pinBlockByLMK;
	}

	public void setPinBlockByLMK(String pinBlockByLMK) {
		this.pinBlockByLMK = pinBlockByLMK;
	}

	public String getPinByMD5() {
		return pinByMD5;
	}

	public void setPinByMD5(String pinByMD5) {
		this.pinByMD5 = pinByMD5;
	}

	public String getPinByPK() {
		return pinByPK;
	}

	public void setPinByPK(String pinByPK) {
		this.pinByPK = pinByPK;
	}

	/**
	 * Three getters for three fields: getPinByZPK, getPinByZpk and getPinByZPK2.
	 */
	public String getPinByZPK() {
		return pinByZPK;
	}

	public void setPinByZPK(String pinByZPK) {
		this.pinByZPK = pinByZPK;
	}

	public String getPinByZpk() {
		return pinByZpk;
	}

	public void setPinByZpk(String pinByZpk) {
		this.pinByZpk = pinByZpk;
	}

	public String getPinByZPK2() {
		return pinByZPK2;
	}

	public void setPinByZPK2(String pinByZPK2) {
		this.pinByZPK2 = pinByZPK2;
	}

	public String getPinFactor() {
		return pinFactor;
	}

	public void setPinFactor(String pinFactor) {
		this.pinFactor = pinFactor;
	}

	public String getPinLen() {
		return pinLen;
	}

	public void setPinLen(String pinLen) {
		this.pinLen = pinLen;
	}

	public String getPinMode() {
		return pinMode;
	}

	public void setPinMode(String pinMode) {
		this.pinMode = pinMode;
	}

	public String getPinOffset() {
		return pinOffset;
	}

	public void setPinOffset(String pinOffset) {
		this.pinOffset = pinOffset;
	}

	public String getPinOfSM3() {
		return pinOfSM3;
	}

	public void setPinOfSM3(String pinOfSM3) {
		this.pinOfSM3 = pinOfSM3;
	}

	public String getPinSoftEncrypt() {
		return pinSoftEncrypt;
	}

	public void setPinSoftEncrypt(String pinSoftEncrypt) {
		this.pinSoftEncrypt = pinSoftEncrypt;
	}

	public String getPinType() {
		return pinType;
	}

	public void setPinType(String pinType) {
		this.pinType = pinType;
	}

	public String getPix() {
		return pix;
	}

	public void setPix(String pix) {
		this.pix = pix;
	}

	/**
	 * Returns pk only; pkValue and pkName are read through their own getters.
	 */
	public String getPk() {
		return pk;
	}

	public void setPk(String pk) {
		this.pk = pk;
	}

	public String getPkcs7Env() {
		return pkcs7Env;
	}

	public void setPkcs7Env(String pkcs7Env) {
		this.pkcs7Env = pkcs7Env;
	}

	public String getPkDiscreteData() {
		return pkDiscreteData;
	}

	public void setPkDiscreteData(String pkDiscreteData) {
		this.pkDiscreteData = pkDiscreteData;
	}

	public String getPkDiscreteNum() {
		return pkDiscreteNum;
	}

	public void setPkDiscreteNum(String pkDiscreteNum) {
		this.pkDiscreteNum = pkDiscreteNum;
	}

	public String getPkDvsData() {
		return pkDvsData;
	}

	public void setPkDvsData(String pkDvsData) {
		this.pkDvsData = pkDvsData;
	}

	public String getPkExponent() {
		return pkExponent;
	}

	public void setPkExponent(String pkExponent) {
		this.pkExponent = pkExponent;
	}

	public String getPkKeyName() {
		return pkKeyName;
	}

	public void setPkKeyName(String pkKeyName) {
		this.pkKeyName = pkKeyName;
	}

	public String getPkName() {
		return pkName;
	}

	public void setPkName(String pkName) {
		this.pkName = pkName;
	}

	public String getPkType() {
		return pkType;
	}

	public void setPkType(String pkType) {
		this.pkType = pkType;
	}

	public String getPkValue() {
		return pkValue;
	}

	public void setPkValue(String pkValue) {
		this.pkValue = pkValue;
	}

	/**
	 * Returns the String plainData; the byte-array asxPlainData is read through getAsxPlainData
	 * and not converted into this.
	 */
	public String getPlainData() {
		return plainData;
	}

	public void setPlainData(String plainData) {
		this.plainData = plainData;
	}

	public String getPlainPin() {
		return plainPin;
	}

	public void setPlainPin(String plainPin) {
		this.plainPin = plainPin;
	}

	public String getProtectDiscreteData() {
		return protectDiscreteData;
	}

	public void setProtectDiscreteData(String protectDiscreteData) {
		this.protectDiscreteData = protectDiscreteData;
	}

	public String getProtectDiscreteNum() {
		return protectDiscreteNum;
	}

	public void setProtectDiscreteNum(String protectDiscreteNum) {
		this.protectDiscreteNum = protectDiscreteNum;
	}

	public String getProtectFlag() {
		return protectFlag;
	}

	public void setProtectFlag(String protectFlag) {
		this.protectFlag = protectFlag;
	}

	public String getProtectKey() {
		return protectKey;
	}

	public void setProtectKey(String protectKey) {
		this.protectKey = protectKey;
	}

	public String getProtectKeyIndex() {
		return protectKeyIndex;
	}

	public void setProtectKeyIndex(String protectKeyIndex) {
		this.protectKeyIndex = protectKeyIndex;
	}

	public String getProtectKeyName() {
		return protectKeyName;
	}

	public void setProtectKeyName(String protectKeyName) {
		this.protectKeyName = protectKeyName;
	}

	public String getProtectKeyType() {
		return protectKeyType;
	}

	public void setProtectKeyType(String protectKeyType) {
		this.protectKeyType = protectKeyType;
	}

	public String getProtectKeyVersion() {
		return protectKeyVersion;
	}

	public void setProtectKeyVersion(String protectKeyVersion) {
		this.protectKeyVersion = protectKeyVersion;
	}

	public String getPvkName() {
		return pvkName;
	}

	public void setPvkName(String pvkName) {
		this.pvkName = pvkName;
	}

	public String getPVV() {
		return PVV;
	}

	public void setPVV(String PVV) {
		this.PVV = PVV;
	}

	/**
	 * getQCode and getQCodeLen keep the capital Q in their names.
	 */
	public String getQCode() {
		return QCode;
	}

	public void setQCode(String QCode) {
		this.QCode = QCode;
	}

	public String getQCodeLen() {
		return QCodeLen;
	}

	public void setQCodeLen(String QCodeLen) {
		this.QCodeLen = QCodeLen;
	}

	public String getRandData() {
		return randData;
	}

	public void setRandData(String randData) {
		this.randData = randData;
	}

	public String getRandom() {
		return random;
	}

	public void setRandom(String random) {
		this.random = random;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getRecordNo() {
		return recordNo;
	}

	public void setRecordNo(String recordNo) {
		this.recordNo = recordNo;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReqTime() {
		return reqTime;
	}

	public void setReqTime(String reqTime) {
		this.reqTime = reqTime;
	}

	public String getResetCode() {
		return resetCode;
	}

	public void setResetCode(String resetCode) {
		this.resetCode = resetCode;
	}

	public String getRootDiscreteData() {
		return rootDiscreteData;
	}

	public void setRootDiscreteData(String rootDiscreteData) {
		this.rootDiscreteData = rootDiscreteData;
	}

	public String getRootDiscreteNum() {
		return rootDiscreteNum;
	}

	public void setRootDiscreteNum(String rootDiscreteNum) {
		this.rootDiscreteNum = rootDiscreteNum;
	}

	public String getRootKeyName() {
		return rootKeyName;
	}

	public void setRootKeyName(String rootKeyName) {
		this.rootKeyName = rootKeyName;
	}

	public String getRootKeyVersion() {
		return rootKeyVersion;
	}

	public void setRootKeyVersion(String rootKeyVersion) {
		this.rootKeyVersion = rootKeyVersion;
	}

	public String getRsaName() {
		return rsaName;
	}

	public void setRsaName(String rsaName) {
		this.rsaName = rsaName;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getSecurityFileData() {
		return securityFileData;
	}

	public void setSecurityFileData(String securityFileData) {
		this.securityFileData = securityFileData;
	}

	public String getSequenceNum() {
		return sequenceNum;
	}

	public void setSequenceNum(String sequenceNum) {
		this.sequenceNum = sequenceNum;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getServerInfo() {
		return serverInfo;
	}

	public void setServerInfo(String serverInfo) {
		this.serverInfo = serverInfo;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public String getServiceVersion() {
		return serviceVersion;
	}

	public void setServiceVersion(String serviceVersion) {
		this.serviceVersion = serviceVersion;
	}

	public String getSessionData() {
		return sessionData;
	}

	public void setSessionData(String sessionData) {
		this.sessionData = sessionData;
	}

	public String getSessionFactor() {
		return sessionFactor;
	}

	public void setSessionFactor(String sessionFactor) {
		this.sessionFactor = sessionFactor;
	}

	public String getSessionFlag() {
		return sessionFlag;
	}

	public void setSessionFlag(String sessionFlag) {
		this.sessionFlag = sessionFlag;
	}

	/**
	 * Returns sha1 as stored; nothing here hashes anything.
	 */
	public String getSha1() {
		return sha1;
	}

	public void setSha1(String sha1) {
		this.sha1 = sha1;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getSignCertData() {
		return signCertData;
	}

	public void setSignCertData(String signCertData) {
		this.signCertData = signCertData;
	}

	public String getSignData() {
		return signData;
	}

	public void setSignData(String signData) {
		this.signData = signData;
	}

	public String getSignData01() {
		return signData01;
	}

	public void setSignData01(String signData01) {
		this.signData01 = signData01;
	}

	public String getSignData02() {
		return signData02;
	}

	public void setSignData02(String signData02) {
		this.signData02 = signData02;
	}

	public String getSignData03() {
		return signData03;
	}

	public void setSignData03(String signData03) {
		this.signData03 = signData03;
	}

	public String getSignFlag() {
		return signFlag;
	}

	public void setSignFlag(String signFlag) {
		this.signFlag = signFlag;
	}

	public String getSignStaticData() {
		return signStaticData;
	}

	public void setSignStaticData(String signStaticData) {
		this.signStaticData = signStaticData;
	}

	public String getSite() {
		return site;
	}

	public void setSite(String site) {
		this.site = site;
	}

	/**
	 * The accessor keeps the capital SM2 prefix of the field name.
	 */
	public String getSM2KeyName() {
		return SM2KeyName;
	}

	public void setSM2KeyName(String SM2KeyName) {
		this.SM2KeyName = SM2KeyName;
	}

	public String getSoftPin() {
		return softPin;
	}

	public void setSoftPin(String softPin) {
		this.softPin = softPin;
	}

	public String getSrcAccNo() {
		return srcAccNo;
	}

	public void setSrcAccNo(String srcAccNo) {
		this.srcAccNo = srcAccNo;
	}

	public String getSrcCiphertext() {
		return srcCiphertext;
	}

	public void setSrcCiphertext(String srcCiphertext) {
		this.srcCiphertext = srcCiphertext;
	}

	public String getSrcKeyIndex() {
		return srcKeyIndex;
	}

	public void setSrcKeyIndex(String srcKeyIndex) {
		this.srcKeyIndex = srcKeyIndex;
	}

	public String getSrcKeyName() {
		return srcKeyName;
	}

	public void setSrcKeyName(String srcKeyName) {
		this.srcKeyName = srcKeyName;
	}

	public String getSrcKeyType() {
		return srcKeyType;
	}

	public void setSrcKeyType(String srcKeyType) {
		this.srcKeyType = srcKeyType;
	}

	public String getSrcKeyVersion() {
		return srcKeyVersion;
	}

	public void setSrcKeyVersion(String srcKeyVersion) {
		this.srcKeyVersion = srcKeyVersion;
	}

	public String getSrcMode() {
		return srcMode;
	}

	public void setSrcMode(String srcMode) {
		this.srcMode = srcMode;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTermID() {
		return termID;
	}

	public void setTermID(String termID) {
		this.termID = termID;
	}

	public String getTermType() {
		return termType;
	}

	public void setTermType(String termType) {
		this.termType = termType;
	}

	public String getTokenID() {
		return tokenID;
	}

	public void setTokenID(String tokenID) {
		this.tokenID = tokenID;
	}

	public String getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(String totalNum) {
		this.totalNum = totalNum;
	}

	public String getUniqueID() {
		return uniqueID;
	}

	public void setUniqueID(String uniqueID) {
		this.uniqueID = uniqueID;
	}

	public String getUniqueIDLen() {
		return uniqueIDLen;
	}

	public void setUniqueIDLen(String uniqueIDLen) {
		this.uniqueIDLen = uniqueIDLen;
	}

	public String getUpdateKeyFlag() {
		return updateKeyFlag;
	}

	public void setUpdateKeyFlag(String updateKeyFlag) {
		this.updateKeyFlag = updateKeyFlag;
	}

	/**
	 * Returns userID; it shares nothing with id.
	 */
	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getUsingUnit() {
		return usingUnit;
	}

	public void setUsingUnit(String usingUnit) {
		this.usingUnit = usingUnit;
	}

	public String getValidDays() {
		return validDays;
	}

	public void setValidDays(String validDays) {
		this.validDays = validDays;
	}

	public String getVerifyArqc() {
		return verifyArqc;
	}

	public void setVerifyArqc(String verifyArqc) {
		this.verifyArqc = verifyArqc;
	}

	public String getVerifyFlag() {
		return verifyFlag;
	}

	public void setVerifyFlag(String verifyFlag) {
		this.verifyFlag = verifyFlag;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVkIndex() {
		return vkIndex;
	}

	public void setVkIndex(String vkIndex) {
		this.vkIndex = vkIndex;
	}

	public String getVkName() {
		return vkName;
	}

	public void setVkName(String vkName) {
		this.vkName = vkName;
	}

	public String getVkStoreLocation() {
		return vkStoreLocation;
	}

	public void setVkStoreLocation(String vkStoreLocation) {
		this.vkStoreLocation = vkStoreLocation;
	}

	public String getVkValue() {
		return vkValue;
	}

	public void setVkValue(String vkValue) {
		this.vkValue = vkValue;
	}

	public String getWindowsType() {
		return windowsType;
	}

	public void setWindowsType(String windowsType) {
		this.windowsType = windowsType;
	}

	public String getZekKeyName1() {
		return zekKeyName1;
	}

	public void setZekKeyName1(String zekKeyName1) {
		this.zekKeyName1 = zekKeyName1;
	}

	public String getZekKeyName2() {
		return zekKeyName2;
	}

	public void setZekKeyName2(String zekKeyName2) {
		this.zekKeyName2 = zekKeyName2;
	}

	public String getZpk1ByPk() {
		return zpk1ByPk;
	}

	public void setZpk1ByPk(String zpk1ByPk) {
		this.zpk1ByPk = zpk1ByPk;
	}

	public String getZpk2Name() {
		return zpk2Name;
	}

	public void setZpk2Name(String zpk2Name) {
		this.zpk2Name = zpk2Name;
	}

	public String getZpkKeyName() {
		return zpkKeyName;
	}

	public void setZpkKeyName(String zpkKeyName) {
		this.zpkKeyName = zpkKeyName;
	}

	public String getZpkName() {
		return zpkName;
	}

	/**
	 * Last setter; like the others it stores the value with no validation.
	 */
	public void setZpkName(String zpkName) {
		this.zpkName = zpkName;
	}

}
