package com.dalrevex.api;

import java.nio.charset.Charset;

import org.junit.Test;

import com.dalrevex.api.UnionCSSP.Recv;

/**
 * Test methods that call the CSSP service operations and print their results or error codes.
 */
public class UnionCsspTest {

	/**
	 * The charset is declared with the GBK name but nothing in this class reads it.
	 */
	static final Charset default_charset = Charset.forName("GBK");

	private static UnionCSSP cssp;

	static {
		// The client is built once when the class loads, so every test in this class uses the same
		// instance. If its constructor throws, every test here fails to initialise.
		cssp=new UnionCSSP();
	}

	/*********************************************密钥属性管理接口-E-Cssp*****************************************/

	/**
	 * E100 cssp 服务检查
	 */
	@Test
	public void testServE100(){
		// Only the two documented values 0 and 1 are listed for this mode.
		String mode = "0";//0-有故备名单，1-无故备名单
		String hsmIP="203.0.113.17";
		// On success this prints only the faild list; mode picks whether such a list applies at
		// all.
		Recv res=cssp.servE100(mode,hsmIP);
		// A null result is the only way these tests tell a service failure apart from a service
		// answer; a nonzero response code still comes back as a non-null result.
		if(res != null){
			// Zero is the only response code treated as success; any other code is printed along
			// with its remark.
			if(res.getResponseCode()==0){
				System.out.println("hsmCmdRes:: "+res.getFaildList());
			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");
		}
	}

	/**
	 * E101 cssp 发送密码机指令
	 */
	@Test
	public void testServE101(){
		String hsmCmdReq ="hsmCmdReq";
		// Empty strings are passed as they stand for both the flag and the header length, with no
		// default filled in here.
		String ascFlag ="";
		String lenOfMsgHead="";
		Recv res=cssp.servE101(hsmCmdReq,ascFlag,lenOfMsgHead);
		if(res != null){
			if(res.getResponseCode()==0){
				System.out.println("keyValue:: "+res.getKeyValue());
				System.out.println("checkValue:: "+res.getCheckValue());
				System.out.println("keyValue2:: "+res.getKeyValue2());

			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");
		}
	}


	/*E110	密钥创建与查询接口*/
	@Test
	public void testServE110(){
		String keyname = "DES.TMK.188";
		String keyGroup = "default";
		String algorithmID = "DES";
		String keyType = "ZMK";
		String keyLen = "128";
		String updateKeyFlag ="1";
		String oldVersionKeyIsUsed ="1";
		String inputFlag="1";
		String outputFlag = "1";
		String effectiveDays ="300";//有效天数
		String enabled="2";
		String activeDate = "20180504";
		String keyApplyPlatform="";
		String keyDistributePlatform="";

		String mode = "1"; //模式
		//mode值为1或2时下面的参数不需要传
		String exportFlag="0";
		String exportLmkKey="1";
		String protectKey="DES.000001.zmk";
		// The argument order must match the servE110 parameter list exactly, because every
		// argument is a String and a swap would still compile.
		Recv res = cssp.servE110(keyname,keyGroup,algorithmID,keyType,keyLen,updateKeyFlag,oldVersionKeyIsUsed,inputFlag,outputFlag,effectiveDays,enabled,activeDate,
				keyApplyPlatform,keyDistributePlatform,mode,exportFlag,exportLmkKey,protectKey);

		if(res != null){
			if(res.getResponseCode()==0){
				System.out.println("keyValue:: "+res.getKeyValue());
				System.out.println("checkValue:: "+res.getCheckValue());
				System.out.println("keyValue2:: "+res.getKeyValue2());

			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}

	/*E111	导出密钥接口*/
	@Test
	public void testServE111(){
		String keyName = "demo.01.zpk";
		// Mode selects what is returned; with mode 1, only the check value is expected to be
		// meaningful.
		String mode = "1";//0-导出保护密钥的密文,1-导出保护密钥的密文密钥校验值,2-导出保护密钥
		String exportFlag="0";//0-不导出到密钥管理系统， 1-导出到密钥管理系统
		String exportLmkKey="0";//0-用缺省方案导出到密钥管理系统，1-用LMK2-09的方案导出到密钥管理系统
		String protectKey="004.111112.zmk";
		String activeDate = "20180504";
		Recv res = cssp.servE111(keyName,mode,exportFlag,exportLmkKey,protectKey,activeDate);
		if(res != null){
			if(res.getResponseCode()==0){
				System.out.println("keyValue:: "+res.getKeyValue());
				System.out.println("checkValue:: "+res.getCheckValue());
				System.out.println("keyValue2:: "+res.getKeyValue2());

			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}

	/*E112	导入密钥接口*/
	@Test
	public void testServE112(){
		String keyName = "demo.1108.zmk";
		String keyValue ="B4BAB4F461F0B0D7920023D0E225BA16";
		// An empty check value is passed as it stands; this test prints the check value the
		// service returns instead.
		String checkValue="";
		String protectFlag="1";
		String protectKey="004.111112.zmk";
		String activeDate ="20180523";
		Recv res = cssp.servE112(keyName,keyValue,checkValue,protectFlag,protectKey,activeDate);
		if(res != null){
			if(res.getResponseCode()==0){
				System.out.println("CheckValue:: "+res.getCheckValue());
			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}

	/*E113	导入密钥成分接口*/
	@Test
	public void testServE113(){
		String keyName = "demo.1108.zmk";
		String protectFlag = "1";
		// The meaning of 0 follows the exportLmkKey comment in the E111 test.
		String exportLmkKey ="0";
		String protectKey="SM4.ZMK.001";
		Recv res = cssp.servE113(keyName,protectFlag,exportLmkKey,protectKey);
		if(res != null){
			if(res.getResponseCode()==0){
				System.out.println("keyValue:: "+res.getKeyValue());
				System.out.println("checkValue:: "+res.getCheckValue());
				System.out.println("keyValue2:: "+res.getKeyValue2());

			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}

	/*E114	分配ATM秘钥*/
	@Test
	public void testServE114(){
		String keyName = "ATM.001.cvk";
		// An empty mode is passed even though the comment lists only 0 and 1, so the service
		// receives neither documented value.
		String mode = "";//0-分配导入密钥 1-分配ATM密钥
		Recv res = cssp.servE114(keyName,mode);
		if(res != null){
			if(res.getResponseCode()==0){
				System.out.println("testServE114:: OK! ");

			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}

	/*E115	回收ATM秘钥接口*/
	@Test
	public void testServE115(){
		String keyName = "DES.E124.103";
		// The value sent here is the one the comment maps to ATM keys.
		String mode = "1";//0-回收导入密钥 1-回收ATM密钥
		Recv res = cssp.servE115(keyName,mode);
		if(res != null){
			if(res.getResponseCode()==0){
				System.out.println("testServE115:: OK! ");
			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}

	/*E116	回收导入密钥*/
	@Test
	public void testServE116(){
		String keyName = "DES.TMK.188";
		Recv res = cssp.servE116(keyName);
		if(res != null){
			if(res.getResponseCode()==0){
				System.out.println("testServE116:: OK! ");

			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}

	/*E117	密钥属性查询接口*/
	@Test
	public void testServE117(){
		String keyName = "DES.TMK.180";
		Recv res = cssp.servE117(keyName);
		if(res!=null){
			if(res.getResponseCode()==0){
				System.out.println("keyGroup:: "+res.getKeyGroup());
				System.out.println("algorithmID:: "+res.getAlgorithmID());
				System.out.println("keyType:: "+res.getKeyType());
				System.out.println("keyLen:: "+res.getKeyLen());
				System.out.println("oldVersionKeyIsUsed:: "+res.getOldVersionKeyIsUsed());
				System.out.println("inputFlag:: "+res.getInputFlag());
				System.out.println("outputFlag:: "+res.getOutputFlag());
				System.out.println("effectiveDays:: "+res.getEffectiveDays());

				System.out.println("activeDate:: "+res.getActiveDate());
				System.out.println("status:: "+res.getStatus());
				System.out.println("creatorType:: "+res.getCreatorType());
				System.out.println("creator:: "+res.getCreator());
				System.out.println("createTime:: "+res.getCreateTime());
				System.out.println("keyUpdateTime:: "+res.getKeyUpdateTime());
				System.out.println("keyApplyPlatform:: "+res.getKeyApplyPlatform());
				// Both platform lines read from the same getter, so they always print the same
				// value.
				System.out.println("keyDistributePlatform:: "+res.getKeyApplyPlatform());
				System.out.println("usingUnit:: "+res.getUsingUnit());
				System.out.println("remark:: "+res.getRemark());


			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");
		}
	}

	/*E118	导出密钥成分接口*/
	@Test
	public void testServE118(){
		String keyName = "demo.1232.zmk";
		String mode="0";//0 --密钥组件 1--密钥组件的明密文校验值 2--基于密钥组件的明文获取的key check value
		String algorithmID = "DES";
		// Key length and component count are ints here, while E110 takes key length as a String;
		// each method keeps its own parameter types.
		int keyLen = 128;
		String keyType = "ZMK";
		String hsmIP = "203.0.113.17";
		int numOfComponent = 2;
		String formatName = "keyValuePrintFormat";
		String appendPrintNum = "0";
		String appendPrintParam1 = "66666";
		String appendPrintParam2 = "77777";
		// Argument order for servE118 puts mode before keyName, unlike the other calls in this
		// class where the key name comes first.
		Recv res= cssp.servE118(mode,keyName,algorithmID,keyLen,keyType,hsmIP,numOfComponent,formatName,appendPrintNum,appendPrintParam1,appendPrintParam2);
		if(res!=null){
			if(res.getResponseCode()==0){
				System.out.println("testServE118:: OK! ");
			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}


	/*E119	启停接口*/
	@Test
	public void testServE119(){
		String keyName = "demo.1108.zmk";
		String mode = "1";//0-停用 1-启用 2-挂起
		Recv res= cssp.servE119(keyName, mode);
		if(res != null){
			if(res.getResponseCode()==0){
				// Only modes 1 and 2 print a success line. Any other mode that returns code 0
				// prints nothing.
				if(mode.equals("1")){
					System.out.println("testServE119:: OK! ,启用成功 ");
				}else if(mode.equals("2")){
					System.out.println("testServE119:: OK! ，挂起成功");
				}
			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}

	/*E11A	密钥轮询接口*/
	@Test
	public void testServE11A(){
		String keyName = "test.E11A.ZPK";
		// The flag is an int, not a String like the other mode arguments; 0 is passed, which the
		// comment maps to ending the poll.
		int flag = 0;//1 开始    0 结束
		Recv res= cssp.servE11A(keyName,flag);
		if(res!=null){
			if(res.getResponseCode()==0){
				System.out.println("testServE11A:: OK");
			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}

	/*E11B	本发起下发 des 密钥接口*/
	@Test
	public void testServE11B(){
		String branchNo = "HOST_ESSC";
		String rsaPKValue="9.9.RSA";
		String sm2PKValue="9.9.SM2";
		Recv res= cssp.servE11B(branchNo,rsaPKValue,sm2PKValue);
		if(res!=null){
			if(res.getResponseCode()==0){
				System.out.println("desKeyByPK:: "+res.getDesKeyByPK());
				System.out.println("desCheckValue:: "+res.getDesCheckValue());
				System.out.println("sm4KeyByPK:: "+res.getSm4KeyByPK());
				System.out.println("sm4CheckValue:: "+res.getSm4CheckValue());

			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}

	/*E120	私钥创建与查询接口*/
	@Test
	public void testServE120(){
		String keyname="RSA.E120.133";
		String keyGroup="";
		String algorithmID="RSA";
		String keyType="1";//0-长密钥 1-短密钥
		String pkExponent="65537";
		// Key length is an int here, while the other settings are Strings.
		int keyLen=1408;
		String updateKeyFlag="1";
		String vkStoreLocation="1";//0-密码机 1- 密钥管理系统
		String hsmGroupID="default";
		String vkIndex="10";
		String oldVersionKeyIsUsed="1";

		String mode="1";//模式  0-随机生成密钥并采用指定方案加密导出保护密钥的密码

		String inputFlag="1";
		String outputFlag="1";
		String exportFlag="1";//是否允许导出
		String effectiveDays="365";//有效天数
		String enabled="2";
		String activeDate="20180504";
		String keyApplyPlatform="";
		String keyDistributePlatform="";

		// There are twenty arguments, and all but keyLen are Strings, so the order must follow the
		// servE120 parameter list exactly.
		Recv res = cssp.servE120(keyname,keyGroup,algorithmID,keyType,pkExponent,keyLen,updateKeyFlag,vkStoreLocation,
				hsmGroupID,vkIndex,oldVersionKeyIsUsed,mode,inputFlag,outputFlag,exportFlag,effectiveDays,enabled,activeDate,keyApplyPlatform,keyDistributePlatform);
		if(res != null){
			if(res.getResponseCode()==0){
				System.out.println("pkValue:: "+res.getPkValue());
				System.out.println("vkValue:: "+res.getVkValue());
			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}

	/*E121	导出私钥接口*/
	@Test
	public void testServE121(){
		String keyName = "RSA.E120.demo001";
		// Mode 2 asks for the plaintext private key, so a successful run prints key material to
		// standard output.
		String mode = "2";//0-导出私钥的密文, 1-导出私钥的密文密钥校验值,2-导出明文私钥
		String exportFlag="1";//0-不导出到密钥管理系统，1-导出到密钥管理系统
		String activeDate ="20180504";//激活时间
		Recv res = cssp.servE121(keyName,mode,exportFlag,activeDate);
		if(res != null){
			if(res.getResponseCode()==0){
				System.out.println("pkValue:: "+res.getPkValue());
				System.out.println("vkValue:: "+res.getVkValue());
			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}

	/*E122	导入私钥接口*/
	@Test
	public void testServE122(){
		String keyName="RSA.E120.demo001";
		String format="1";//格式 0-密文 1-明文
		// With format 1 this value is sent as plaintext key data, passed as one hex string.
		String pkValue="EF177FFAEB97DFE77E67F85D0AA522EE8E09A7E49904E5B527E96FE4361A4CFEB30413D24A228C25D4F91690F48C86C22125874A9309845F49591BFA9C8EFC036208B907E7906904716913335A12D3F07470E8CD4106266C27AE7CC2A885E212D977EDB0C7CDE090BC5E0634E2C169F99D6C2F1E423034A977F4198E99BE9D52CE07D938A385619BD7A8679A3A8D3CB655D0EA0A49C020E2EFC91F94AF4BB8DA29C7A2D6410BC738E7E92304390A5EFF";
		String activeDate ="20180504";
		Recv res = cssp.servE122(keyName,format,pkValue,activeDate);
		if(res != null){
			if(res.getResponseCode()==0){
				System.out.println("testServE122:: OK! ");
			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}

	/*E123	导出公钥接口*/
	@Test
	public void testServE123(){
		String keyName="RSA.E120.demo002";
		Recv res = cssp.servE123(keyName);
		if(res != null){
			if(res.getResponseCode()==0){
				System.out.println("pkValue:: "+res.getPkValue());
			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}
	/*E124	回收ATM公钥接口*/
	@Test
	public void testServE124(){
		// An empty key name is passed as it stands; whatever the service returns for it is
		// printed.
		String keyName="";
		String mode="1";
		Recv res = cssp.servE124(keyName,mode);
		if(res != null){
			if(res.getResponseCode()==0){
				System.out.println("testServE124:: OK! ");

			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}
	/*E125	回收导入公钥接口*/
	@Test
	public void testServE125(){
		String keyName="RSA.E120.demo002";
		String mode="1";
		Recv res = cssp.servE125(keyName,mode);
		if(res != null){
			if(res.getResponseCode()==0){
				System.out.println("testServE125:: OK! ");

			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}
	/*E126	分配ATM公钥接口*/
	@Test
	public void testServE126(){
		// An empty key name is passed as it stands, as in the E124 test.
		String keyName="";
		Recv res = cssp.servE126(keyName);
		if(res != null){
			if(res.getResponseCode()==0){
				System.out.println("testServE126:: OK! ");

			}else{
				System.out.println("响应码 "+res.getResponseCode());
				System.out.println("响应描述 "+res.getResponseRemark());
			}
		}else{
			System.out.println("服务异常");

		}
	}


}
