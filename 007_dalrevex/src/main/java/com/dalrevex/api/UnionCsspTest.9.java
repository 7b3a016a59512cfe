package com.dalrevex.api;

import org.junit.Test;

import com.dalrevex.api.UnionCSSP.Recv;

// Test methods that call the UnionCSSP service operations and print their results.
public class UnionCsspTest {
	/**
	 * One static UnionCSSP instance is shared by every test method, so any state it keeps carries
	 * over between tests in whatever order JUnit runs them.
	 */
	private static UnionCSSP cssp = new UnionCSSP();

	@Test
	public void testServEAD2() {
        String dataType = "0";	// 0:BASE64 ;1:HEX;
        String data = "MIICUAYKKoEcz1UGAQQCAqCCAkAwggI8AgEBMQ4wDAYIKoEcz1UBgxEFADAMBgoqgRzPVQYBBAIBoIIBazCCAWcwggELoAMCAQICBFswq0EwDAYIKoEcz1UBg3UFADAzMQswCQYDVQQGDAJjbjEOMAwGA1UECwwFa2V5b3UxFDASBgNVBAMMC3NtMlJvb3RUZXN0MB4XDTE4MDYyNTA4NDM0NVoXDTI4MDUwMzA4NDM0NVowQDELMAkGA1UEBgwCQ04xEjAQBgNVBAsMCVVuaW9uIERldjEdMBsGA1UEAwwUQzg4ODg4ODg4ODhAUElTQVNAMDIwWTATBgcqhkjOPQIBBggqgRzPVQGCLQNCAASH2rdqBbI75VWdFQscRNkbM0V3HbfGtbGkSljD8d82wXIrceQhtM21DcrmuabaWlx8V8V2HVr705T+fS53EIC/MAwGCCqBHM9VAYN1BQADSAAwRQIgQ/sDBZT62NgobaQkf03PRq7D0vFJBF1Wg2Oyl7CAYdoCIQDLLi3MDISYmNuyUrsxcLFL6tvKz2NMgHEqmBZt+BefaTGBqTCBpgIBATA7MDMxCzAJBgNVBAYMAmNuMQ4wDAYDVQQLDAVrZXlvdTEUMBIGA1UEAwwLc20yUm9vdFRlc3QCBFswq0EwDAYIKoEcz1UBgxEFADANBgkqgRzPVQGCLQEFAARHMEUCIQCuPp6LtFChN5q7mc3GvQ5H1iNZbGe8/SfJ5cl899B9sQIgbdSxTWnoQa0/jS+HzhcyK2SDJirWBPIqNYADOAwNbk4=MIICUAYKKoEcz1UGAQQCAqCCAkAwggI8AgEBMQ4wDAYIKoEcz1UBgxEFADAMBgoqgRzPVQYBBAIBoIIBazCCAWcwggELoAMCAQICBFswq0EwDAYIKoEcz1UBg3UFADAzMQswCQYDVQQGDAJjbjEOMAwGA1UECwwFa2V5b3UxFDASBgNVBAMMC3NtMlJvb3RUZXN0MB4XDTE4MDYyNTA4NDM0NVoXDTI4MDUwMzA4NDM0NVowQDELMAkGA1UEBgwCQ04xEjAQBgNVBAsMCVVuaW9uIERldjEdMBsGA1UEAwwUQzg4ODg4ODg4ODhAUElTQVNAMDIwWTATBgcqhkjOPQIBBggqgRzPVQGCLQNCAASH2rdqBbI75VWdFQscRNkbM0V3HbfGtbGkSljD8d82wXIrceQhtM21DcrmuabaWlx8V8V2HVr705T+fS53EIC/MAwGCCqBHM9VAYN1BQADSAAwRQIgQ/sDBZT62NgobaQkf03PRq7D0vFJBF1Wg2Oyl7CAYdoCIQDLLi3MDISYmNuyUrsxcLFL6tvKz2NMgHEqmBZt+BefaTGBqTCBpgIBATA7MDMxCzAJBgNVBAYMAmNuMQ4wDAYDVQQLDAVrZXlvdTEUMBIGA1UEAwwLc20yUm9vdFRlc3QCBFswq0EwDAYIKoEcz1UBgxEFADANBgkqgRzPVQGCLQEFAARHMEUCIQCuPp6LtFChN5q7mc3GvQ5H1iNZbGe8/SfJ5cl899B9sQIgbdSxTWnoQa0/jS+HzhcyK2SDJirWBPIqNYADOAwNbk4=";
        String signType = "3";	// 2:CSR ;3:NOT_CSR
        String sign = "MIICTwYKKoEcz1UGAQQCAqCCAj8wggI7AgEBMQ4wDAYIKoEcz1UBgxEFADAMBgoqgRzPVQYBBAIBoIIBazCCAWcwggELoAMCAQICBFswq0EwDAYIKoEcz1UBg3UFADAzMQswCQYDVQQGDAJjbjEOMAwGA1UECwwFa2V5b3UxFDASBgNVBAMMC3NtMlJvb3RUZXN0MB4XDTE4MDYyNTA4NDM0NVoXDTI4MDUwMzA4NDM0NVowQDELMAkGA1UEBgwCQ04xEjAQBgNVBAsMCVVuaW9uIERldjEdMBsGA1UEAwwUQzg4ODg4ODg4ODhAUElTQVNAMDIwWTATBgcqhkjOPQIBBggqgRzPVQGCLQNCAASH2rdqBbI75VWdFQscRNkbM0V3HbfGtbGkSljD8d82wXIrceQhtM21DcrmuabaWlx8V8V2HVr705T+fS53EIC/MAwGCCqBHM9VAYN1BQADSAAwRQIgQ/sDBZT62NgobaQkf03PRq7D0vFJBF1Wg2Oyl7CAYdoCIQDLLi3MDISYmNuyUrsxcLFL6tvKz2NMgHEqmBZt+BefaTGBqDCBpQIBATA7MDMxCzAJBgNVBAYMAmNuMQ4wDAYDVQQLDAVrZXlvdTEUMBIGA1UEAwwLc20yUm9vdFRlc3QCBFswq0EwDAYIKoEcz1UBgxEFADANBgkqgRzPVQGCLQEFAARGMEQCIGgcyxYkyDb+hwCvG6KwKk72is/l01I6eDNwhiKxsvAFAiAEvLDxFtgf61exFeF+6SEjzTDM12H9BlhOctCiRtPXiA==";
        // The signed data goes over as the platform-default byte encoding of the string, while the
        // signature stays a string; the dataType flag tells the service how to read the data
        // bytes.
        Recv recv = cssp.servEAD2(dataType, data.getBytes(), signType, sign);
		// A null Recv is treated as a failure to reach or use the service, kept apart from a
		// non-zero response code, which is the service's own rejection.
		if (recv != null) {
			// Response code 0 is the only value treated as success; any other code is printed
			// together with its remark.
			if (recv.getResponseCode() == 0) {
				System.out.println("success! ");
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}
	
	@Test
	public void testServEG93() {
		String algorithmID = "SM2";
		String keyType = "1";	//1:密钥加密密钥; 2:指定其他用途
		// The exponent is passed even though the algorithm is SM2, where the existing note says
		// the value should be empty, so it only matters if the algorithm is changed to RSA.
		String pkExponent = "65537"; //公钥指数(10进制) 算法为SM2时，该值为空
		int keyLen = 1024; //生成密钥长度
		String mode = "1";		//1:使用指定的KEK加密私钥  2:使用指定的ZMK加密私钥
		String exportFlag = "2";	//1:返回经过LMK加密的私钥;	2:返回经过指定密钥加密的私钥; 3:返回二进制私钥
		String kekName = "200.200.zmk";	//密钥名称或加密后的索引值
		String exportLmkKey = "1";	//EXPORT_LMK_KEY 1:不导出; 其它:导出该密钥
		
		// keyLen goes as an int here, while servEG94 takes the key length as a string; the two
		// operations do not share one parameter type.
		Recv recv = cssp.servEG93(algorithmID, keyType, pkExponent, keyLen, mode, exportFlag, kekName, exportLmkKey);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("pkValue:: " + recv.getPkValue());
				System.out.println("vkByKek:: " + recv.getVkByKek());
				System.out.println("vkByLmk:: " + recv.getVkByLmk());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}
	
	@Test
	public void testServEGE1() {
		// Mode 0 asks for the managed key as ciphertext, which is why the success branch prints
		// keyValue and MAC rather than a plain key.
		String manageKeyModel = "0";			//0:阻塞式密钥管理, 返回管理密钥密文; 1:阻塞式密钥管理, 返回管理密钥值; 2:非阻塞式密钥管理, 返回管理密钥密文
		String protectKeyScheme = "1";			//01:SM4;03:SCB2(国密)	05:kek(tdes); 0B:PMK;    07:kek(aes)
		String rootKeyName = "TE.06.MK-SMI";			//根密钥名, 返回根密钥值时, 可空
		// The discrete number and the 32-character discrete data are sent as strings; with mode 0
		// the root key fields are given, since they may only be left empty when the root key value
		// itself is returned.
		String rootDiscreteNum = "2";			//根密钥分散次数, 返回根密钥值时, 可空
		String rootDiscreteData = "12345678901234561234567890123456";		//根密钥分散因子, 返回根密钥值时, 可空
		String proKeyType = "1";				//1:密钥加密密钥, 不使用, 默认密钥加密密钥; 其他未知
		String protectKeyName = "TAM.09.MK-SMC";			//加密保护密钥名称
		String pkDiscreteNum = "2";			//加密保护密钥分散次数
		String pkDiscreteData = "12345678901234561234567890123456";		//加密保护密钥分散因子
		// With the session flag at "N", the session factor below is left empty.
		String sessionFlag = "N";				//加密保护密钥是否用于生成会话密钥, "Y"/"N", 默认"N"
		String sessionFactor = "";				//会话密钥分散因子, 默认空, 当SesKeyFlag为Y时可空
		String iv_cbc = "";				//加密IV
		String encFillData = "";				//加密保护密钥填充数据
		String encFillOffset = "";				//加密保护密钥填充偏移量
		String iv_mac = "";				//MAC IV
		String macFillData = "";				//MAC保护密钥填充数据
		String macFillOffset = "";				//MAC保护密钥填充偏移量
		
		Recv recv = cssp.servEGE1(manageKeyModel, protectKeyScheme, rootKeyName, rootDiscreteNum, rootDiscreteData,
				proKeyType, protectKeyName, pkDiscreteNum, pkDiscreteData, sessionFlag, sessionFactor, iv_cbc,
				encFillData, encFillOffset, iv_mac, macFillData, macFillOffset);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("keyValue: " + recv.getKeyValue());
				System.out.println("MAC:: " + recv.getMac());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEGE2() {
		String mode = "1"; // 1:SM4加密 ; 2:数据修复(MAC校验)
		String scheme = "01"; // 01:SM4 ; 04:DES3
		String rootKeyName = "TE.07.MK-SMC";
		String rootDiscreteNum = "2";
		String rootDiscreteData = "12345678901234561234567890123456";
		// Data is 32 hex characters, that is 16 bytes, one SM4 block, so no padding is needed for
		// scheme 01.
		String Data = "B53BA9D2716EF3F76F187C30B7F89EB9";
		String iv_cbc = "";

		Recv recv = cssp.servEGE2(mode, scheme, rootKeyName, rootDiscreteNum, rootDiscreteData, Data, iv_cbc);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("data:: " + recv.getResdata());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEG94() {
		// Mode 2 is used together with an empty vkName and a supplied vkValue, so the key is taken
		// from the value given, not looked up by name.
		int mode = 2; // 1使用本地私钥密文;
		String vkName = ""; // 私钥名称
		String vkValue = "000204B07672172F114E8E847A5FB9EC3DD32CD1F063E78FE16508F3E13DDCEE227447EBE13DDCEE227447EBE201C6432BD4EBECB21F83A33369B965BF914FA834AD1C33E495ED06A89A7844AA186BEA201BD4CAA9222DA1A9B4C081329097EFF520B4BBF99BDCBFCCA536F6F73F199365F216EFE8A234C4D9FCFF02D1FE30D94AAD51764571D7333D3DE46E27D1C24CB2B55E518D268C71B28816678468B73A647D0001FD6F879430E8DBFA88D43249D88316323BA3568570D0F54A28EE2516397251A5198BD2ED222F748BE8788AE5FB15DAA529FA1E8FA2B3A8DF05CEB0E8C4608DBCD090E12E31102F8914B2F015CA2BEDA90BF7E97C56DED3759EEF54C7509E7717293524762BFA70207FB785534104E6B842915FF6C129BF1E018DF9F5C85FBA2360942D3E472E89ED66BA49B76D06676781A6AB6E5A61DBA507514A0C7AED8BA7589DFCC258803A169D46073238CA4894842DFA4715E2172B3A8FD45509B782BC58ABC5B056A7EBFD5A5E1B586B8997F0B8AED813D7DB7BD0210E78277CAC10119243ED4D644B49447AD4A153E7F9D5196F6B23F67FEB52AA9F168908D88CC4628F9DC7D910D187EA1FA3224659D49FA3BF675AE737247A3FBE3C19BD3E0FC60C896536B2555AC062EBF9F3543F12D3B811ABBDE94AC4E449D4E8F962325F3E5DAEF0FA926F3864B427D30D0C3CC6FA5A5F227F7868498A18E0695DACA52DDCB28C5602E3DCE3F421F597F194ABE98E9A5652BE32192C0B1FE3734EAC495DB1714FAA6B61607FB278DCC17E1F48B68ACE5D1C8B4A4E967942AE061949FF7C75D68962CB71CC03EE5DBD9D60E8A671E89F1F6D1BE41C0EECCB9DABF72A222B56E40E11E72028ADDAA53459636077F6F4B31791773E51BE86C71FA10C1B4CC3FCD340094E490F3F058B8C4B5F42703EB28B01D6908327A042FE90B4F161BB0F9183AF8A9E9F53BD33B0AF216F0137ECBE46D2CC3763AA70A86A67917114F2552064001ECA2ADBC6093206516745FA30D7CD5859D6FD6AE9C63BB8C1507E783B3F8A668FDC1A49EE0E37CBC62BAC3BE9AEEAD610B5EF6F2800D9FC22FF86B392342A65190AB1593D6A82DBB7D0EC5CAA12F6646F1C8C33409EA273C9E76AE12A23C1070B3976ACB114FC2C3B6AA241C5CAAB18A8BE6031670D111C7FA6D23CFA0094D575302A9C9212264AC44D0A08E89B8BAD0E8F263E9FD793E7FDF73B2D00D2CB2BD4C35AE5D725F7015CAB77F2FF10486C250DCC8E28A391E2565C8E8EFCAF509E65642E3BA8F30D3B0F349183A6CCE146DC84F2642AB0ECBC7099568D024D3B7BDCC6EE298659D7F111C837C7447CC526F19CC041814AF67D78D307EA83F2E344899DC51F700F818921CE6F169CD00FBF62225C310428A4EB45E6DA600334EA0C2C225BE9045F04D4F03299FFFD787B97094B9039DEFC9D9E70D81BC06D8E0285AEB63BC2135B62ED878797D8D21B7606BA698B4985209BC741E0CE5680504C7EC71ECEDB44F33AB3B0B63C2DBE876B1E8169CC536C19F967F9330429FF4E3A967D0992F838AA26C9D0315E9029965AB7AD182DF514C928EF0CF5086595D90EC035CD69C127E1C04ADD4A3048A4AF06F5CB649E555A5AA67598198B51AC82445D41DFAEB3CFECA56599933B9DFA1C6DD810F69E4D0C8DE70BF5007BC87B3E0DCB0502DAAA0CE4D0FACD20E46766B667"; // 私钥值，经过ZMK加密
		String keyLen = "2048"; // 私钥长度
		// Fill mode 1 with hex data type 1: plainData's 16 hex characters are 8 bytes, exactly 64
		// bits.
		int dataFillMode = 1; // 0:右补0 1:填充数据符合64bit校验;
		int dataType = 1; // 0:BASE64明文; 1:十六进制
		String plainData = "1234567890123456";

		Recv recv = cssp.servEG94(mode, vkName, vkValue, keyLen, dataFillMode, dataType, plainData);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				// The cipher data is turned into a string with the platform-default charset, so
				// the printed text depends on what bytes the service returns.
				System.out.println("cipherData:: " + new String(recv.getCipherData()));
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEG95() {
		// Mode 2 pairs with an empty pkName and a literal pkValue, mirroring the private-key
		// choice in testServEG94.
		int mode = 2; // 1:使用本地公钥密文;2使用本地公钥值
		String pkName = "";
		String pkValue = "3082010A0282010100C9BE0E9EF9F4C820F3E80E5FF93EAD7732A512F6F10FD44799A99C29571A4BDE81905AC79D943749C976E9BEB10518E374C098BBB5199B3BB70B7C876DDA9C8918A39FF4C62724042503C49FA10E328C15AE8D351D1C15F1E9290E868250BC63605EBB2E440AA288EA895029D3874BD2D5C0991DB3D52DD3BD571F34A56C619A2D309D21D039872141685B6901EED7775EAEA209E034B1A695C829469B1ADC65866F7F87B981F67C04F1F97FFE90C967C7DDBB3B651AFBB3846225211711551592C83A8B87CB0AE3B06734DC186E53EB07F4DC5DEF7997370F37B24A80B0DE711845C4C9830F41E1995A872BD523EFF7D8A2D3D1FD03679AF389A9DDA9AE3FD10203010001";
		int dataFillMode = 1;
		// Export flag 1 returns the decrypted data itself; flag 2 would return only its MAC, and
		// then getPlainData would not carry the plaintext.
		int exportFlag = 1; // 1:返回解密后的数据 2:返回解密数据MAC
		String cipherData = "7C6C3F6533155ACB2954AF940FDA08D94B9F352FAC5D352DB1E6D92CC06DBB729E24C9EDCAEA69DBB516E546CB55468CD7FBE7B8D0F57039EE4C16E05B683007D63678112ED95508E895B5CD160E52E390C15F74BFD7AB07DCE315338C061166A4A80989B215AF0751A16CFE5F6DF96EF76BD7B2809503D9AF908B0E686A6F7019B0A93648098CFB50CDA3401AA8FDC1958DCE6B981479ACE43828336D60AB9D227A9E0EA849F43A1ED7E135791BFB34D15AEBAF7CCC6CB8BC9C5BFC4A55607C8F2D7243CA7B13B23AD5EC8BB042A9C267ACD54127ACCED17AD3E353DF4FBC1B99AD072B9F1C0AA95A30248973B747040FAF1DFD39CABB61C1018A55932D2364";

		Recv recv = cssp.servEG95(mode, pkName, pkValue, dataFillMode, exportFlag, cipherData);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("plainData:: " + new String(recv.getPlainData()));
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
    public void testServEAJ0(){
        // Fields are joined by '|' and the string also ends with '|', so the last field is
        // followed by a separator; the service receives this string exactly as written.
        String data = "04|371400|0081544B31869B370000067046|00000005|01|017F|F962FAD6|0007|0000010000000200|32|449900810027|20150624183211|";
        // UnionIESS_hsm may throw, and may also return null; both cases print the same "error"
        // line, so the output cannot tell them apart.
        try {
            String pOutData = cssp.UnionIESS_hsm(data);
            if(pOutData != null){
                System.out.println(pOutData);
            }else{
                System.out.println("error");
            }
        } catch (Exception e) {
        	System.out.println("error");
        }
	}
	
	@Test
	public void testServEGF1() {
		String PKName = "test.112201.sm2";
		// The id selects the PIN block format; 4 is the ISO0 format listed in the note, and with
		// it the account number below is passed alongside the PIN.
		int id = 4; // PIN块 id 2:SCB2; 4:ISO0; 8:EPS; 20:MDB; 29:ISO4
		String pinByPK = "12E85B5B58731D57A4D1FD305CC8321D47D684B0EFB42BEFB8A097089EFB0E4B724F9D39B363B84792B07D074B6539F35DCF2A1B89F650088BCB6DFC1B97856FC7F01A5974A8EDCB48106227F0191388AF41EFA2F8C82ED1097D1F63DB83B86064871C190E9B40DBEAAF7667B31DB63BDC18CE";
		String zpkName = "test.112202.zpk";
		String accNO = "123456789012";

		// The PIN is received under the SM2 key named by PKName and comes back as a PIN block
		// under the ZPK named zpkName, together with a reference factor.
		Recv recv = cssp.servEGF1(PKName, id, pinByPK, zpkName, accNO);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("referFactor:: " + recv.getReferFactor());
				System.out.println("PinBlock:: " + recv.getPINBlock());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}
}
