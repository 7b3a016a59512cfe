/*
 * Decodes a DER time-stamp response into a Timestamp bean and checks that its status, token and
 * token contents agree. The constructor works in a fixed order: parse the response, check the
 * status through buildStatusInfoFrom, rebuild the CMS signed data and the token, then read the
 * TSTInfo, the signer certificate and the signing time from that token. Every parse or library
 * failure is rethrown as a TSAException with its own error code, so callers handle one exception
 * type. After construction, verifySignedData checks the token signature against a chosen
 * certificate and, optionally, the signer certificate's chain, while the getters read from the
 * stored bean or token.
 */
package cfca.sadk.timestamp.client;

import cfca.sadk.lib.crypto.Session;
import cfca.sadk.org.bouncycastle.asn1.ASN1Encodable;
import cfca.sadk.org.bouncycastle.asn1.ASN1Integer;
import cfca.sadk.org.bouncycastle.asn1.ASN1Set;
import cfca.sadk.org.bouncycastle.asn1.DERBitString;
import cfca.sadk.org.bouncycastle.asn1.cmp.PKIFreeText;
import cfca.sadk.org.bouncycastle.asn1.cmp.PKIStatusInfo;
import cfca.sadk.org.bouncycastle.asn1.cms.Attribute;
import cfca.sadk.org.bouncycastle.asn1.cms.AttributeTable;
import cfca.sadk.org.bouncycastle.asn1.cms.ContentInfo;
import cfca.sadk.org.bouncycastle.asn1.cms.Time;
import cfca.sadk.org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import cfca.sadk.org.bouncycastle.asn1.tsp.TimeStampResp;
import cfca.sadk.org.bouncycastle.cert.X509CertificateHolder;
import cfca.sadk.org.bouncycastle.cms.CMSException;
import cfca.sadk.org.bouncycastle.cms.CMSSignedData;
import cfca.sadk.org.bouncycastle.cms.SignerId;
import cfca.sadk.org.bouncycastle.cms.SignerInformationVerifier;
import cfca.sadk.org.bouncycastle.tsp.TSPException;
import cfca.sadk.org.bouncycastle.tsp.TSPValidationException;
import cfca.sadk.org.bouncycastle.tsp.TimeStampToken;
import cfca.sadk.org.bouncycastle.tsp.TimeStampTokenInfo;
import cfca.sadk.org.bouncycastle.util.Store;
import cfca.sadk.org.bouncycastle.util.encoders.Hex;
import cfca.sadk.timestamp.client.api.Timestamp;
import cfca.sadk.timestamp.client.bean.HashAlgorithm;
import cfca.sadk.timestamp.client.bean.MessageImprint;
import cfca.sadk.timestamp.client.bean.PKIFailureInfo;
import cfca.sadk.timestamp.client.bean.PKIStatus;
import cfca.sadk.timestamp.client.bean.TSTAccuracy;
import cfca.sadk.timestamp.client.bean.TSTInfo;
import cfca.sadk.timestamp.client.env.AbstractDefaultSessionLib;
import cfca.sadk.timestamp.exception.TSAErrorCode;
import cfca.sadk.timestamp.exception.TSAException;
import cfca.sadk.x509.certificate.X509Cert;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

final class TSASignedData {

    /**
     * Built once in the constructor and never replaced. The getters below read from it and return
     * null for any part it lacks.
     */
    final Timestamp timestamp;

    /**
     * Parsed token kept for signature validation in verifySignedData and for re-encoding its
     * TSTInfo in getSourceData.
     */
    final TimeStampToken timeStampToken;

	/**
	 * When true, the constructor fails if the token carries no certificate matching its signer id,
	 * and verifySignedData builds its verifier only from that embedded certificate. When false,
	 * the caller's signCert is preferred.
	 */
	final boolean requiredCertOptional;

	/**
	 * Certificate supplied by the caller, which may be null. It is used by verifySignedData only
	 * when requiredCertOptional is false.
	 */
	final X509Cert signCert;

	/**
	 * Signer certificate found in the token's own certificate store. It is null when the store has
	 * no match and requiredCertOptional is false.
	 */
	final TSACertHolder holder;

	/**
	 * The request bytes are not parsed here. They are only passed through to the Timestamp bean
	 * together with the raw response.
	 */
	public TSASignedData(byte[] request, byte[] tsDER, boolean requiredCertOptional, X509Cert signCert) throws TSAException {
	    this.requiredCertOptional = requiredCertOptional;
        this.signCert = signCert;

        TimeStampResp resp;

        try {
            // Any decode error, including malformed or truncated DER, becomes a single
            // invalid-data error code.
            resp = TimeStampResp.getInstance(tsDER);
        
        } catch (Exception e) {
            throw new TSAException(TSAErrorCode.timestampTSASignedDataInvalid, "timestamp TSASignedData decode failure", e);
        }

        PKIStatusInfo status = resp.getStatus();
        if (status == null) {
            throw new TSAException(TSAErrorCode.timestampTSASignedDataMissingStatusInfo, "required statusInfo");
        }

        ContentInfo tokenContentInfo = resp.getTimeStampToken();
        // Token presence is passed into the status check, which requires a token for granted
        // statuses and forbids one for every other status.
        boolean hasTimeStampToken = tokenContentInfo != null;

        cfca.sadk.timestamp.client.bean.PKIStatusInfo statusInfo = buildStatusInfoFrom(status, hasTimeStampToken);

        // Any status other than granted or grantedWithMods becomes an error message shaped like
        // "rejection:  text1 text2 #failure: name", where the failure part falls back to hex when
        // no enum constant matches.
        if (statusInfo.getStatus() != PKIStatus.granted && statusInfo.getStatus() != PKIStatus.grantedWithMods) {
            StringBuilder sb = new StringBuilder();
            sb.append(statusInfo.getStatus());
            sb.append(": ");
            if (statusInfo.getFreeText() != null) {
                String[] strs = statusInfo.getFreeText().getFreeTexts();
                if (strs != null && strs.length != 0) {
                    for (String str: strs) {
                        sb.append(" ").append(str);
                    }
                }
            }
            sb.append(" #failure: ");
            int failure = statusInfo.getFailInfo();

            PKIFailureInfo pkiFailureInfo = PKIFailureInfo.find(failure);
            if (pkiFailureInfo == null) {
                sb.append("0x" + Integer.toHexString(failure));
            } else {
                sb.append(pkiFailureInfo);
            }
            throw new TSAException(TSAErrorCode.timestampClientResponseFailure, sb.toString());
        }

        // Only granted statuses reach this point, and buildStatusInfoFrom already required them to
        // carry a token. This check guards the token use that follows.
        if (!hasTimeStampToken) {
            throw new TSAException(TSAErrorCode.timestampTSASignedDataMissingTimeStampToken, "timeStampToken MUST be present");
        }

        CMSSignedData cmsSignedData;

        try {
            // Wraps the token's ContentInfo as CMS signed data, so that the time-stamp token can
            // be built from it.
            cmsSignedData = new CMSSignedData(tokenContentInfo);

        } catch (CMSException e) {
            throw new TSAException(TSAErrorCode.timestampTSASignedDataInvalidContentInfo, "invalid tokenContentInfo", e);
        }

        TimeStampToken timeStampToken;

        // Catches are ordered most specific first: TSPValidationException extends TSPException, so
        // it must come before it. The final catch maps anything else to a generic code.
        try {
            timeStampToken = new TimeStampToken(cmsSignedData);

        } catch (TSPValidationException e) {
            throw new TSAException(TSAErrorCode.timeStampTokenValidationFailure, e.getMessage(), e);

        } catch (TSPException e) {
            throw new TSAException(TSAErrorCode.timeStampTokenFailureWithTSAException, e.getMessage(), e);

        } catch (IllegalArgumentException e) {
            throw new TSAException(TSAErrorCode.timeStampTokenFailureWithIllegalArgumentException, e.getMessage(), e);

        } catch (IOException e) {
            throw new TSAException(TSAErrorCode.timeStampTokenFailureWithIOException, e.getMessage(), e);

        } catch (Exception e) {
            throw new TSAException(TSAErrorCode.timeStampTokenFailureWithException, e.getMessage(), e);
        }

        // All three helpers read the same token. signedHolder is null only when the token has no
        // matching certificate and requiredCertOptional is false.
        TSTInfo tstInfo = buildTSTInfoFrom(timeStampToken);
        TSACertHolder signedHolder = fetchSignedCertFrom(timeStampToken, requiredCertOptional);
        Date signedTime = buildSignedTimeFrom(timeStampToken);
        MessageImprint messageImprint = tstInfo.getMessageImprint();
        X509Cert signedCert = signedHolder == null ? null : signedHolder.getX509Cert();

        this.timestamp = new Timestamp(statusInfo, tstInfo, signedTime, signedCert, messageImprint, request, tsDER);
        this.timeStampToken = timeStampToken;
        this.holder = signedHolder;
	}

    /**
     * Maps the ASN.1 status into the client bean and enforces the rules that tie status to token.
     * Granted statuses must carry a token and get failInfo 0. All other known statuses must omit
     * the token and supply a failInfo of 1 to 4 bytes that maps to a known PKIFailureInfo, plus
     * any status texts.
     */
    private final cfca.sadk.timestamp.client.bean.PKIStatusInfo buildStatusInfoFrom(PKIStatusInfo status, boolean hasTimeStampToken) throws TSAException {
	    
        if (status.getStatus() == null) {
            throw new TSAException(TSAErrorCode.timestampTSASignedDataMissingStatusCode, "required statusCode");
        }

        // find returns null for any integer code with no matching enum constant, which is rejected
        // as an unknown status.
        PKIStatus pkiStatus = PKIStatus.find(status.getStatus().intValue());
        if (pkiStatus == null) {
            throw new TSAException(TSAErrorCode.timestampTSASignedDataUnknownStatusCode, "invalid statusCode=" + status.getStatus());
        }
        
        String[] statusStrings;
        int failInfo;

        // Each of the six listed statuses shares one branch. The default case rejects any other
        // enum constant the same way as an unknown code.
        switch (pkiStatus) {
        case granted:
        case grantedWithMods:
        case rejection:
        case waiting:
        case revocationWarning:
        case revocationNotification:
            if (pkiStatus == PKIStatus.granted || pkiStatus == PKIStatus.grantedWithMods) {
                if (!hasTimeStampToken) {
                    throw new TSAException(TSAErrorCode.timestampTSASignedDataMissingTimeStampToken, "timeStampToken MUST be present");
                }
                failInfo = 0;
                statusStrings = null;
            
            } else {
                if (hasTimeStampToken) {
                    throw new TSAException(TSAErrorCode.timestampTSASignedDataContainTimeStampToken, "timeStampToken MUST NOT be present");
                }

                // A non-granted status must explain itself, so a missing failInfo bit string is an
                // error rather than a zero.
                DERBitString bs = status.getFailInfo();
                if (bs == null) {
                    throw new TSAException(TSAErrorCode.timestampTSASignedDataMissingFailInfo, "requred failInfo");
                }

                byte[] data = bs.getBytes();

                // A true result means the bytes are unusable. For example, an empty or 5-byte
                // failInfo is rejected here before intValue reads it.
                if (isFailInfoValid(data)) {
                    String hexValue = (data == null || data.length == 0) ? "" : "0x" + Hex.toHexString(data);
                    throw new TSAException(TSAErrorCode.timestampTSASignedDataInvalidFailInfo, "invalid failInfo=" + hexValue);
                }

                // The bit string's integer value must equal a known PKIFailureInfo value.
                // Otherwise both the integer and the raw bytes go into the error message in hex.
                int failure = bs.intValue();
                PKIFailureInfo pkiFailureInfo = PKIFailureInfo.find(failure);
                if (pkiFailureInfo == null) {
                    StringBuilder sb = new StringBuilder();

                    sb.append("failure=" + "0x" + Integer.toHexString(failure));
                    sb.append(",data=" + "0x" + Hex.toHexString(data));
                    String errorMsg = sb.toString();

                    throw new TSAException(TSAErrorCode.timestampTSASignedDataInvalidFailInfo,
                            "These are the only values of PKIFailureInfo that " + "SHALL be supported, " + errorMsg);
                }

                failInfo = pkiFailureInfo.value;
                PKIFreeText statusString;
                try {
                    statusString = status.getStatusString();
                    if (statusString != null) {
                        // Copies each free-text entry in order, so the array length equals the
                        // PKIFreeText size. A null statusString leaves the array null instead of
                        // empty.
                        statusStrings = new String[statusString.size()];
                        for (int i = 0; i < statusStrings.length; i++) {
                            statusStrings[i] = statusString.getStringAt(i).getString();
                        }

                    } else {
                        statusStrings = null;
                    }

                } catch (Exception e) {
                    throw new TSAException(TSAErrorCode.timestampTSASignedDataPKIFreeTextFailure, "PKIFreeText fetch failure", e);
                }
            }

            // The bean stores the numeric status code from pkiStatus.no, not the enum itself.
            return new cfca.sadk.timestamp.client.bean.PKIStatusInfo(pkiStatus.no, statusStrings, failInfo);

        default:
            throw new TSAException(TSAErrorCode.timestampTSASignedDataUnknownStatusCode, "invalid statusCode=" + status.getStatus());
        }
    }

    /**
     * Returns true when the bytes cannot be used: null, empty, or longer than 4 bytes, which would
     * not fit an int. For example, a 2-byte array returns false and passes.
     */
    private boolean isFailInfoValid(byte[] data) {
        if (data == null || data.length == 0 || data.length > 4) {
            return true;
        }
        return false;
    }

    /**
     * Converts the token's TimeStampTokenInfo into the client TSTInfo bean. It checks the message
     * imprint strictly and wraps every optional field read in its own error code. The hash
     * algorithm must be one HashAlgorithm knows, and the digest length must match it.
     */
    private final TSTInfo buildTSTInfoFrom(TimeStampToken timeStampToken) throws TSAException {
        TimeStampTokenInfo tstInfo = timeStampToken.getTimeStampInfo();

        if (tstInfo.getMessageImprintAlgOID() == null) {
            throw new TSAException(TSAErrorCode.timeStampTokenInfoMissingHashAlgorithm, "required hashAlgorithmOID");
        }

        HashAlgorithm hashAlgorithm = HashAlgorithm.findHashAlgorithm(tstInfo.getMessageImprintAlgOID().getId());
        if (hashAlgorithm == null) {
            throw new TSAException(TSAErrorCode.timeStampTokenInfoInvalidHashAlgorithm, tstInfo.getMessageImprintAlgOID().getId());
        }

        if (tstInfo.getMessageImprintDigest() == null) {
            throw new TSAException(TSAErrorCode.timeStampTokenInfoMissingHashedMessage, "required hashedMessage");
        }

        // The digest must be exactly as long as the algorithm's output. For example, if hashLength
        // is 32, a 20-byte digest is rejected.
        if (tstInfo.getMessageImprintDigest().length != hashAlgorithm.hashLength) {
            throw new TSAException(TSAErrorCode.timeStampTokenInfoInvalidHashedMessage,
                    "required hashedMessage length=" + hashAlgorithm.hashLength);
        }

        MessageImprint messageImprint = new MessageImprint(hashAlgorithm, tstInfo.getMessageImprintDigest());

        TSTAccuracy accuracy = null;
        if (tstInfo.getAccuracy() == null) {
            // Accuracy已经定义为可选,因此允许不存在 accuracy
            accuracy = null;

        } else {
            try {
                ASN1Integer second = tstInfo.getAccuracy().getSeconds();
                ASN1Integer millis = tstInfo.getAccuracy().getMillis();
                ASN1Integer micros = tstInfo.getAccuracy().getMicros();

                // Missing accuracy parts default to 0. For example, seconds=1 with no millis or
                // micros gives TSTAccuracy(1, 0, 0). BigInteger.intValue keeps only the low 32
                // bits of very large values.
                int second_ = second == null ? 0 : second.getValue().intValue();
                int millis_ = millis == null ? 0 : millis.getValue().intValue();
                int micros_ = micros == null ? 0 : micros.getValue().intValue();

                accuracy = new TSTAccuracy(second_, millis_, micros_);

            } catch (Exception e) {
                throw new TSAException(TSAErrorCode.timeStampTokenInfoAccuracyFetchFailure, "accuracy fetch failure", e);
            }
        }

        byte[] extensions;

        try {
            // Extensions are kept as their DER encoding, or null when the token has none. Callers
            // must parse the bytes themselves.
            extensions = tstInfo.toASN1Structure().getExtensions() == null ? null : tstInfo.toASN1Structure().getExtensions().getEncoded();
        } catch (Exception e) {
            throw new TSAException(TSAErrorCode.timeStampTokenInfoExtensionsFetchFailure, "extensions fetch failure", e);
        }

        Date genTime = tstInfo.getGenTime();

        BigInteger nonce;
        try {
            nonce = (tstInfo.getNonce() == null) ? null : tstInfo.getNonce();

        } catch (Exception e) {
            throw new TSAException(TSAErrorCode.timeStampTokenInfoNonceFetchFailure, "nonce fetch failure", e);
        }

        // isOrdered reports false when the ordering field is absent, because ASN.1 defaults it to
        // false.
        boolean ordering = tstInfo.isOrdered();

        String policy;
        try {
            policy = (tstInfo.getPolicy() == null) ? null : tstInfo.getPolicy().getId();

        } catch (Exception e) {
            throw new TSAException(TSAErrorCode.timeStampTokenInfoPolicyFetchFailure, "policy fetch failure", e);
        }

        BigInteger serialNumber;
        try {
            serialNumber = tstInfo.getSerialNumber();

        } catch (Exception e) {
            throw new TSAException(TSAErrorCode.timeStampTokenInfoPolicyFetchFailure, "serialNumber fetch failure", e);
        }

        String tsaName;
        try {
            // The TSA name is kept only as its GeneralName string form, not as a structure.
            tsaName = (tstInfo.getTsa() == null) ? null : tstInfo.getTsa().toString();

        } catch (Exception e) {
            throw new TSAException(TSAErrorCode.timeStampTokenInfoTsaNameFetchFailure, "tsaName fetch failure", e);
        }

        int version;
        try {
            // The version is read from the underlying ASN.1 structure, because the token info
            // exposes it only there.
            version = tstInfo.toASN1Structure().getVersion().getValue().intValue();

        } catch (Exception e) {
            throw new TSAException(TSAErrorCode.timeStampTokenInfoVersionFetchFailure, "version fetch failure", e);
        }

        TSTInfo info = new TSTInfo(version, policy, messageImprint, serialNumber, genTime, accuracy, ordering, nonce, tsaName, extensions);

        return info;
    }

	/**
	 * Looks up the certificates in the token's store that match the signer id. More than one match
	 * is an error. Zero matches gives null unless requiredCertOptional demands a certificate.
	 */
	@SuppressWarnings("rawtypes")
	private final TSACertHolder fetchSignedCertFrom(TimeStampToken timeStampToken, boolean requiredCertOptional) throws TSAException {

		Collection certificates;

		try {
			SignerId source = timeStampToken.getSID();
			Store certs = timeStampToken.getCertificates();
			certificates = certs.getMatches(source);

		} catch (Exception e) {
			throw new TSAException(TSAErrorCode.timeStampTokenSignedCertFetchFailure, "signedCert fetch failure: " + e.getMessage(), e);
		}

		// Multiple matches would make the signer ambiguous, so only zero or one is accepted. The
		// loop below therefore runs at most once.
		if (certificates.size() > 1) {
			throw new TSAException(TSAErrorCode.timeStampTokenSignedCertMoreThanOne, "signedCert more than one");
		}

		Iterator certIt = certificates.iterator();

		TSACertHolder certHolder = null;

		while (certIt.hasNext()) {
			try {
				certHolder = TSACertHolder.from((X509CertificateHolder) certIt.next());

			} catch (Exception e) {
				throw new TSAException(TSAErrorCode.timeStampTokenSignedCertFetchFailure, "signedCert fetch failure: " + e.getMessage(), e);
			}
		}

		// During construction the holder field is still unassigned, so this check depends only on
		// the certificate found in the token.
		if (requiredCertOptional && certHolder == null && holder == null) {
			throw new TSAException(TSAErrorCode.timeStampTokenSignedCertMissing, "signedCert missing");
		}

		certHolder = (certHolder == null) && (holder != null) ? holder : certHolder;
		return certHolder;
	}

	/**
	 * Converts a certificate holder into an X509Cert by round-tripping through its DER encoding. A
	 * null holder is treated as a missing certificate, and encode and parse failures get separate
	 * codes.
	 */
	final X509Cert buildSignedCertFrom(X509CertificateHolder holder) throws TSAException {
		if (holder == null) {
			throw new TSAException(TSAErrorCode.timeStampTokenSignedCertMissing, "signedCert missing");
		}

		byte[] certBytes;
		try {
			certBytes = holder.getEncoded();

		} catch (Exception e) {
			throw new TSAException(TSAErrorCode.timeStampTokenSignedCertFetchCertBytesFailure, "signedCert fetch certBytes: " + e.getMessage(), e);
		}

		try {
			X509Cert x509Cert = new X509Cert(certBytes);
			return x509Cert;

		} catch (Exception e) {
			throw new TSAException(TSAErrorCode.timeStampTokenSignedCertConvertToX509CertFailure, "signedCert convert to X509Cert failure: " + e.getMessage(), e);
		}
	}

	/**
	 * Reads the signing time from the signer's signed attributes. The signing-time attribute must
	 * exist and hold exactly one value that parses as a CMS Time, either UTCTime or
	 * GeneralizedTime.
	 */
	private final Date buildSignedTimeFrom(TimeStampToken timeStampToken) throws TSAException {

		AttributeTable attributeTable = timeStampToken.getSignedAttributes();
		if (attributeTable == null) {
			throw new TSAException(TSAErrorCode.timeStampTokenSignedTimeMissing, "required signedAttributes");
		}

		Attribute signedTime = attributeTable.get(PKCSObjectIdentifiers.pkcs_9_at_signingTime);
		if (signedTime == null) {
			throw new TSAException(TSAErrorCode.timeStampTokenSignedTimeMissing, "required signing-time attribute value");
		}

		ASN1Set attrValues = signedTime.getAttrValues();
		if(attrValues == null) {
			throw new TSAException(TSAErrorCode.timeStampTokenSignedTimeMissing, "required vaild signing-time attribute value");
		}
		
		// Zero values or several values, for example two signing times, are both rejected under
		// the single-value code.
		if(attrValues.size() != 1) {
			throw new TSAException(TSAErrorCode.timeStampTokenSignedTimeRequiredSingle, "required vaild signing-time attribute value");
		}
		
		Date signingTime = null;
		
		try {
			ASN1Encodable time = attrValues.getObjectAt(0);
			signingTime = Time.getInstance(time).getDate();
			
		} catch(Exception e) {
			// The cause is not attached here, so only the fixed message explains a bad Time value.
			throw new TSAException(TSAErrorCode.timeStampTokenSignedTimeInvalidStructure, "signing-time attribute value not a valid 'Time' structure");
		}
		return signingTime;
	}

	/**
	 * Uses the shared default session from AbstractDefaultSessionLib.
	 */
	final boolean verifySignedData(BusinessTrustCerts certs) throws TSAException {
		return verifySignedData(certs, AbstractDefaultSessionLib.SESSION);
	}

	/**
	 * Returns true only when the token signature validated against a chosen certificate. Every
	 * failure throws instead of returning false. When no certificate is available, no check runs
	 * and the method returns false.
	 */
	final boolean verifySignedData(BusinessTrustCerts certs, Session session) throws TSAException {
		boolean valid = false;
		TSACertHolder certHolder = null;
		
		if(this.holder != null || this.signCert != null) {
			try {
				// With requiredCertOptional only the embedded certificate is used. Otherwise the
				// caller's signCert wins, and the embedded holder is the fallback.
				if(requiredCertOptional) {
					certHolder = TSACertHolder.from(this.holder);
				} else {
					certHolder = this.signCert != null ? TSACertHolder.from(this.signCert) : TSACertHolder.from(this.holder);
				}
				SignerInformationVerifier verifier = TSASignerInformationVerifier.buildSignerInformationVerifier(certHolder, session);
				// validate throws on any mismatch, so reaching the next line means the signature
				// and signer certificate checked out.
				timeStampToken.validate(verifier);
				valid = true;
	
			} catch (TSPValidationException e) {
				throw new TSAException(TSAErrorCode.timeStampTokenSignedDataInvalidSignature, "invalid signature@TSPValidationException: " + e.getMessage(), e);
				
			} catch (TSPException e) {
				throw new TSAException(TSAErrorCode.timeStampTokenSignedDataInvalidSignature, "invalid signature@TSPException: " + e.getMessage(), e);
				
			} catch (Exception e) {
				throw new TSAException(TSAErrorCode.timeStampTokenSignedDataInvalidSignature, "invalid signature@Exception: " + e.getMessage(), e);
			}
		}

		// 验证证书状态
        if (valid && certs != null && certHolder != null) {
            X509Cert cert = certHolder.getX509Cert();
            // The chain checks run only after a successful signature check and only when trust
            // material is given. They test issuer signature, then validity, then revocation, and
            // the first failure throws.
            if (!certs.verifyCertSignature(cert)) {
                throw new TSAException(TSAErrorCode.timeStampTokenSignedCertInvalidSignature, "invalid signature: ");
            }

            if (!certs.verifyCertValidate(cert, true)) {
                throw new TSAException(TSAErrorCode.timeStampTokenSignedCertInvalidValidate, "invalid signature: ");
            }

            if (certs.isRevoke(cert)) {
                throw new TSAException(TSAErrorCode.timeStampTokenSignedCertIsRevoked, "invalid signature: ");
            }
        }

		return valid;
	}

	/**
	 * Returns the DER encoding of the token's TSTInfo, the data the token signs. It returns null
	 * when no token or info is present.
	 */
	final byte[] getSourceData() throws TSAException {
		byte[] sourceData = null;
		if (timeStampToken != null && timeStampToken.getTimeStampInfo() != null) {
			try {
				sourceData = timeStampToken.getTimeStampInfo().getEncoded();
				
			} catch (IOException e) {
				throw new TSAException(TSAErrorCode.timeStampTokenSourceDataFetchFailure, e.getMessage(), e);

			} catch (Exception e) {
				throw new TSAException(TSAErrorCode.timeStampTokenSourceDataFetchFailure, e.getMessage(), e);
			}
		}

		return sourceData;
	}

	/**
	 * Returns the certificate stored in the bean. It is null when the token carried none.
	 */
	final X509Cert getSignedCert() {
	    X509Cert cert = null;
	    if(this.timestamp != null && this.timestamp.getTimestampCert() != null) {
	        cert = this.timestamp.getTimestampCert();
	    }
		return cert;
	}

	final MessageImprint getMessageImprint() {
		MessageImprint messageImprint = null;
		if (this.timestamp != null) {
			messageImprint = this.timestamp.getMessageImprint();
		}

		return messageImprint;
	}

	/**
	 * The nonce comes from the bean's TSTInfo and is null when the response had none. Callers can
	 * compare it with the nonce they sent.
	 */
	final BigInteger getNonce() {
		BigInteger nonce = null;
		if (this.timestamp != null && this.timestamp.getTstInfo() != null) {
			nonce = this.timestamp.getTstInfo().getNonce();
		}

		return nonce;
	}

    final String getPolicyID() {
        String policyID = null;
        if (this.timestamp != null && this.timestamp.getTstInfo() != null) {
            policyID = this.timestamp.getTstInfo().getPolicyId();
        }
        return policyID;
    }

    /**
     * The generation time is read straight from the token rather than from the bean. Both hold the
     * same genTime taken during construction.
     */
    final Date getGenTime() {
        Date genTime = null;
        if (this.timeStampToken != null && this.timeStampToken.getTimeStampInfo() != null) {
            genTime = this.timeStampToken.getTimeStampInfo().getGenTime();
        }
        return genTime;
    }

    /**
     * Returns the bean built in the constructor. It is never null after successful construction.
     */
    final Timestamp getTimeStamp() {
	    return this.timestamp;
	}
}
