/*
 * Runs the CSSP client one operation per JUnit test. Each test fills local variables with literal
 * inputs, calls one method on the shared UnionCSSP instance, and reports the result on standard
 * output. A null Recv is printed as a service failure. Response code 0 prints that operation's
 * result fields through Recv getters, and any other code prints the code and its remark. No test
 * asserts anything, so a test fails only when a call throws, and a bad response code still passes;
 * nothing in the class fixes the order in which JUnit runs the tests.
 */
package com.dalrevex.api;

import java.nio.charset.Charset;

import org.junit.Test;

import com.dalrevex.api.UnionCSSP.Recv;

/**
 * Test methods that call the CSSP service operations and print their results or error codes.
 */
public class UnionCsspTest {

	/**
	 * Charset used when a test literal must become bytes in a fixed encoding (testServEA11,
	 * testServEA15 and testE150). Other tests call getBytes() with no argument, which uses the
	 * platform default. Charset.forName throws if the runtime has no GBK support, and because this
	 * runs during class initialisation, every test in the class would then fail.
	 */
	static final Charset default_charset = Charset.forName("GBK");

	/**
	 * The only client in the class. No test builds its own, so whatever state the client keeps
	 * between calls carries over from one test to the next in whatever order JUnit picks.
	 */
	private static UnionCSSP cssp;

	static {
		// Runs once when the class is initialised, before any test method. If the constructor
		// throws, the error surfaces as an initialiser failure and none of the tests run.
		cssp=new UnionCSSP();
	}

	/*********************************************密钥属性管理接口-E-Cssp*****************************************/

	/**
	 * E100 cssp 服务检查
	 */
	@Test
	public void testServE100(){
		// Sends a mode flag and a target address. On code 0 the only field printed is the failed
		// list from the reply, so a success with an empty list looks the same as one with nothing
		// to report.
		String mode = "0";//0-有故备名单，1-无故备名单
		// The address can be overridden at run time with -Dhsm.ip=... on the JVM command line.
		// When the property is unset, the literal fallback given as the second argument is used,
		// and testServE118 reads the same property the same way.
		String hsmIP=System.getProperty("hsm.ip", "203.0.113.17");
		Recv res=cssp.servE100(mode,hsmIP);
		// Null is checked first because every getter below would otherwise throw
		// NullPointerException. Code 0 is the only value treated as success; any other integer,
		// negative or positive, goes to the failure branch, which prints the code and the remark.
		if(res != null){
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
		// Passes the literal text hsmCmdReq as the command, with empty strings for ascFlag and the
		// message-head length. The outcome therefore rests on how servE101 and the service treat
		// blank fields. Success prints the three key fields of the reply.
		String hsmCmdReq ="hsmCmdReq";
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
		// Eighteen arguments go to servE110 by position, and all of them are Strings. If two are
		// swapped in the call below, it still compiles and sends the wrong field, so the call
		// order must follow servE110's parameter list exactly.
		String keyname = "DES.TMK.188";
		String keyGroup = "default";
		String algorithmID = "DES";
		String keyType = "ZMK";
		// The key length is sent as the string 128 here, while testServE118 and testServE120 pass
		// key lengths as ints. The type depends on the servXXXX signature being called.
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
		Recv res = cssp.servE110(keyname,keyGroup,algorithmID,keyType,keyLen,updateKeyFlag,oldVersionKeyIsUsed,inputFlag,outputFlag,effectiveDays,enabled,activeDate,
				keyApplyPlatform,keyDistributePlatform,mode,exportFlag,exportLmkKey,protectKey);

		// Success prints keyValue, checkValue and keyValue2 unconditionally. A field the service
		// left unset prints as whatever its getter returns, for example the text null for a null
		// String.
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
		// Runs servE111 on demo.01.zpk with mode 1 and protect key 004.111112.zmk. The same
		// protect key name is used by testServE112. Success prints all three key fields whatever
		// the mode.
		String keyName = "demo.01.zpk";
		String mode = "1";//0-导出保护密钥的密文,1-导出保护密钥的密文密钥校验值,2-导出保护密钥
		String exportFlag="0";//0-不导出到密钥管理系统， 1-导出到密钥管理系统
		String exportLmkKey="0";//0-用缺省方案导出到密钥管理系统，1-用LMK2-09的方案导出到密钥管理系统
		String protectKey="004.111112.zmk";
		String activeDate = "20180504";
		// Six String arguments in the order servE111 declares. exportFlag and exportLmkKey are
		// both 0 here, so the protect key is passed but the two export switches are off.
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
		// Sends demo.1108.zmk with a 32-hex-character keyValue and an empty checkValue. The same
		// key name is used by testServE113 and testServE119. JUnit gives no order, so those tests
		// do not reliably run after this one.
		String keyName = "demo.1108.zmk";
		String keyValue ="B4BAB4F461F0B0D7920023D0E225BA16";
		String checkValue="";
		String protectFlag="1";
		String protectKey="004.111112.zmk";
		String activeDate ="20180523";
		// Only the check value is read from a successful reply. No other reply field is printed,
		// even though the request carried a key value.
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
		// Calls servE113 for demo.1108.zmk with protectFlag 1, exportLmkKey 0 and protect key
		// SM4.ZMK.001. Success prints the same three key fields as testServE111.
		String keyName = "demo.1108.zmk";
		String protectFlag = "1";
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
		// Passes ATM.001.cvk with an empty mode string rather than either value listed beside it,
		// leaving the choice to servE114 and the service. Success prints a fixed line because no
		// reply field is read.
		String keyName = "ATM.001.cvk";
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
		// Calls servE115 for DES.E124.103 with mode 1. Only the response code is inspected, so the
		// reply's content beyond success or failure is never shown.
		String keyName = "DES.E124.103";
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
		// Takes only a key name, DES.TMK.188, which is also the name testServE110 sends. Nothing
		// here ensures that test ran first, so the result depends on what the service already
		// holds.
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
		// Queries DES.TMK.180. On code 0 it prints one line per attribute getter, in the order the
		// getters are called. No local variables are kept, so each getter is called once only for
		// printing.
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
		// Passes eleven arguments that mix Strings and ints. keyLen 128 and numOfComponent 2 are
		// ints, unlike the string key length in testServE110. The address is read from the hsm.ip
		// property as in testServE100.
		String keyName = "demo.1232.zmk";
		String mode="0";//0 --密钥组件 1--密钥组件的明密文校验值 2--基于密钥组件的明文获取的key check value
		String algorithmID = "DES";
		int keyLen = 128;
		String keyType = "ZMK";
		String hsmIP = System.getProperty("hsm.ip", "203.0.113.17");
		int numOfComponent = 2;
		String formatName = "keyValuePrintFormat";
		String appendPrintNum = "0";
		String appendPrintParam1 = "66666";
		String appendPrintParam2 = "77777";
		// The argument order here puts mode before keyName, unlike the declaration order above.
		// The call line, not the declarations, is what must match servE118's parameters.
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
		// Sends demo.1108.zmk with mode 1. The mode also decides which message prints on success,
		// because the success branch compares the same local string.
		String keyName = "demo.1108.zmk";
		String mode = "1";//0-停用 1-启用 2-挂起
		Recv res= cssp.servE119(keyName, mode);
		if(res != null){
			if(res.getResponseCode()==0){
				// Only modes 1 and 2 have a success message. With mode 0 a successful call prints
				// nothing at all, because neither equals test matches and there is no final else.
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
		// Here flag is an int, not a string flag like most of the others in this class. Success
		// prints a fixed OK line and reads nothing from the reply.
		String keyName = "test.E11A.ZPK";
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
		// Passes a branch number and two public-key references given as short dotted names.
		// Success prints four fields: a DES key and check value, and an SM4 key and check value,
		// each read from its own getter.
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
		// Passes twenty arguments by position; keyLen 1408 is the only int, and keyGroup,
		// keyApplyPlatform and keyDistributePlatform are empty. As in testServE110, a swap between
		// two String arguments would compile unnoticed, so the call must keep servE120's parameter
		// order.
		String keyname="RSA.E120.133";
		String keyGroup="";
		String algorithmID="RSA";
		String keyType="1";//0-长密钥 1-短密钥
		String pkExponent="65537";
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

		Recv res = cssp.servE120(keyname,keyGroup,algorithmID,keyType,pkExponent,keyLen,updateKeyFlag,vkStoreLocation,
				hsmGroupID,vkIndex,oldVersionKeyIsUsed,mode,inputFlag,outputFlag,exportFlag,effectiveDays,enabled,activeDate,keyApplyPlatform,keyDistributePlatform);
		// Success prints the public and private values from the reply. The fields are printed
		// as-is through string concatenation.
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
		// Exports RSA.E120.demo001 with mode 2 and exportFlag 1. This is a different name from
		// RSA.E120.133, which testServE120 sends. Success prints the public and private values, as
		// in testServE120.
		String keyName = "RSA.E120.demo001";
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
		// Imports RSA.E120.demo001, the same name testServE121 exports, from a long hex pkValue
		// with format 1. Success prints a fixed line only.
		String keyName="RSA.E120.demo001";
		String format="1";//格式 0-密文 1-明文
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
		// Reads back RSA.E120.demo002 and prints only the public value. testServE125 sends the
		// same name.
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
		// keyName is empty, so the outcome rests on how servE124 and the service handle a blank
		// name. Only the response code is checked.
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
		// Same shape as testServE124, but with a real name, RSA.E120.demo002, and mode 1. Success
		// prints a fixed line.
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
		// Takes only a key name, sent here as an empty string. A successful reply prints a fixed
		// line and nothing else.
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

	/**
	 * Declares every result variable up front and assigns each one from the reply only on success,
	 * printing right after each assignment. None is read after printing, so they exist only to
	 * label the output lines.
	 */
	@Test
	public void testServE127() {
		//----------------------------------------E127--------------------------------------//
		//密钥的状态查询
		UnionCSSP.Recv recv;
		String status;
		String keyGroup; //密钥名称
		String algorithmID;
		String keyType;
		String pkExponent;
		String keyLen; //密钥长度
		String vkStoreLocation; //密钥存放位置
		String vkIndex; //密钥的索引
		String oldVersionKeyIsUsed; //敏感期标识
		String inputFlag;
		String outputFlag;
		String keyUpdateTime; //密钥更新时间
		String effectiveDays; //有效天数
		String activeDate; //激活日期
		String keyApplyPlatform; //密钥申请平台
		String keyDistributePlatform; //密钥配发平台
		String creatorType; //创建者类型
		String creator;
		String createTime; //任务创建时间
		String organizationName; //机构名称
		String remark; //备注

		// The value in keyGroup is the only input sent to servE127. On success the same variable
		// is overwritten with the group read back from the reply, so the request value is no
		// longer available below.
		keyGroup = "RSA.E120.10000";
		recv = cssp.servE127(keyGroup);

		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				keyGroup = recv.getKeyGroup();
         		System.out.println("keyGroup:: " + keyGroup);
				algorithmID = recv.getAlgorithmID();
                System.out.println("algorithmID:: " + algorithmID);
                keyType = recv.getCreatorType();
				System.out.println("keyType:: " + keyType);
				pkExponent = recv.getPkExponent();
				System.out.println("pkExponent:: " + pkExponent);
				keyLen = recv.getKeyLen();
				System.out.println("keyLen:: " + keyLen);
				vkStoreLocation = recv.getVkStoreLocation();
				System.out.println("vkStoreLocation:: " + vkStoreLocation);
				vkIndex = recv.getVkIndex();
				System.out.println("vkIndex:: " + vkIndex);
				oldVersionKeyIsUsed = recv.getOldVersionKeyIsUsed();
				System.out.println("oldVersionKeyIsUsed:: " + oldVersionKeyIsUsed);
				inputFlag = recv.getInputFlag();
				System.out.println("inputFlag:: " + inputFlag);
				outputFlag = recv.getOutputFlag();
				System.out.println("outputFlag:: " + outputFlag);
				keyUpdateTime = recv.getKeyUpdateTime();
				System.out.println("keyUpdateTime:: " + keyUpdateTime);
				effectiveDays = recv.getEffectiveDays();
				System.out.println("effectiveDays:: " + effectiveDays);
				status = recv.getStatus();
				System.out.println("status:: " + status);
				activeDate = recv.getActiveDate();
				System.out.println("activeDate:: " + activeDate);
				keyApplyPlatform = recv.getKeyApplyPlatform();
				System.out.println("keyApplyPlatform:: " + keyApplyPlatform);
				keyDistributePlatform = recv.getKeyDistributePlatform();
				System.out.println("keyDistributePlatform:: " + keyDistributePlatform);
				creatorType = recv.getCreatorType();
				System.out.println("creatorType:: " + creatorType);
				creator = recv.getCreator();
				System.out.println("creator:: " + creator);
				createTime = recv.getCreateTime();
				System.out.println("createTime:: " + createTime);
				organizationName = recv.getOrganizationName();
				System.out.println("organizationName:: " + organizationName);
				remark = recv.getRemark();
				System.out.println("remark:: " + remark);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * Calls servE130 with pinLen passed as the int 6 and an empty keyName. The PIN block from the
	 * reply is the only field printed on success.
	 */
	@Test
	public void testServE130() {
		//----------------------------------------E130--------------------------------------//
		//生成PIN Block
		UnionCSSP.Recv recv;
		int pinLen;
		String accNo;
		String mode;
		String pinOffset;
		String keyName;
		String pinBlock;

		pinLen = 6;
		accNo = "123456789012";
		mode = "1";
		pinOffset = "313233343536";
		keyName = "";
		recv = cssp.servE130(pinLen, accNo, mode, pinOffset, keyName);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				pinBlock = recv.getPinBlock();
				System.out.println("pinBlock:: " + pinBlock);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * Sends a 16-hex-character pinBlock with protectFlag 2 and a separate key name in
	 * keyNameOfZPK. The same pinBlock literal appears in testServE141. Success prints the PVV
	 * field.
	 */
	@Test
	public void testServE131() {
		//----------------------------------------E131--------------------------------------//
		//PVV 生成
		UnionCSSP.Recv recv;
		String keyName;
		String protectFlag;
		String pinBlock;
		String keyNameOfZPK;
		String accNo;
		String PVV;

		keyName = "DES.000001.pvk";
		protectFlag = "2";
		pinBlock = "3D40277D2F82DBA6";
		keyNameOfZPK = "DES.000002.zpk";
		accNo = "123456789012";

		recv = cssp.servE131(keyName, protectFlag, pinBlock, keyNameOfZPK, accNo);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				PVV = recv.getPVV();
				System.out.println("PVV:: " + PVV);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * Here minPinLen, protectFlag and checkFlag are ints while the other inputs are Strings, and
	 * keyNameOfZPK is empty. The eight arguments go in the declaration order.
	 */
	@Test
	public void testServE132() {
		//----------------------------------------E132--------------------------------------//
		//pin offset 值计算
		UnionCSSP.Recv recv;
		String keyName;
		String pinBlock;
		int minPinLen;
		int protectFlag;
		String keyNameOfZPK;
		String accNo;
		int checkFlag;
		String checkData;
		String pinOffset;

		keyName = "DES.000001.pvk";
		pinBlock = "9687244";
		minPinLen = 6;
		protectFlag = 1;
		keyNameOfZPK = "";
		accNo = "6225121251220000";
		checkFlag = 1;
		checkData = "6127N3469134";
		recv = cssp.servE132(keyName, pinBlock, minPinLen, protectFlag, keyNameOfZPK, accNo, checkFlag, checkData);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				pinOffset = recv.getPinOffset();
				System.out.println("pinOffset:: " + pinOffset);
				// checkData is reused. The literal sent in the request is overwritten with the
				// reply's value before printing, so the printed value is the service's, not the
				// input.
				checkData = recv.getCheckData();
				System.out.println("checkData:: " + checkData);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * flag is the int 6, and accNo is empty. The argument order differs from the declaration
	 * order: keyName comes before flag in the call. Success prints only the CVV field.
	 */
	@Test
	public void testServE133() {
		//----------------------------------------E133--------------------------------------//
		//CVV 值计算
		UnionCSSP.Recv recv;
		int flag;
		String keyName;
		String accNo;
		String expirationDate;
		String serviceCode;
		String cvv;

		keyName = "test.128sm4.cvk";
		flag = 6;
		expirationDate = "1925";
		serviceCode = "001";
		accNo = "";
		recv = cssp.servE133(keyName, flag, expirationDate, serviceCode, accNo);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				cvv = recv.getCVV();
				System.out.println("CVV:: " + cvv);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * Calls servE140 with isDigit 1, mode 2 and format 01 under DES.000002.zpk. Success prints the
	 * PIN block from the reply; pinBlock is declared but assigned only from that reply.
	 */
	@Test
	public void testServE140() {
		//----------------------------------------E140--------------------------------------//
		//产生加密PIN Block
		UnionCSSP.Recv recv;
		String plainPin;
		String isDigit;
		String accNo;
		String mode;
		String format;
		String keyName;
		String pinBlock;

		plainPin = "12345678";
		isDigit = "1";
		accNo = "123456789012";
		mode = "2";
		format = "01";
		keyName = "DES.000002.zpk";
		recv = cssp.servE140(plainPin, isDigit, accNo, mode, format, keyName);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				pinBlock = recv.getPinBlock();
				System.out.println("pinBlock:: " + pinBlock);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * Takes a PIN block and account number with an empty keyName, and returns two fields. The
	 * pinBlock literal is the same as in testServE131. plainPin and referenceNumber are assigned
	 * only from a successful reply.
	 */
	@Test
	public void testServE141() {
		//----------------------------------------E141--------------------------------------//
		//参考号或明文Pin值
		UnionCSSP.Recv recv;
		String pinBlock;
		String accNo;
		String mode;
		String format;
		String plainPin;
		String referenceNumber;
		String keyName;

		pinBlock = "3D40277D2F82DBA6";
		accNo = "123456789012";
		mode = "2";
		format = "01";
		keyName = "";
		recv = cssp.servE141(pinBlock, accNo, mode, format, keyName);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				plainPin = recv.getPlainPin();
				System.out.println("plainPin:: " + plainPin);
				referenceNumber = recv.getReferenceNumber();
				System.out.println("referenceNumber:: " + referenceNumber);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * Passes twelve String arguments. keyName1 is a 32-hex-character value, while keyName2 is a
	 * dotted name, and decimalTable goes out empty.
	 */
	@Test
	public void testServE142() {
		//----------------------------------------E142--------------------------------------//
		//通过转加密方式验证PIN 
		UnionCSSP.Recv recv;
		String pinBlock;
		String zmkKeyName;
		String keyName1;
		String keyName2;
		String accNo1;
		String accNo2;
		String format1;
		String format2;
		String checkFlag;
		String checkData;
		String decimalFlag;
		String decimalTable;
		String pinOffset;

		pinBlock = "E907CB8B53494848";
		zmkKeyName = "DES.000001.zmk";
		keyName1 = "154E62A5053E896B82392A2A8DE2AC2C";
		keyName2 = "DES.000001.zpk";
		accNo1 = "6225121251220000";
		accNo2 = "6225121251220000";
		format1 = "01";
		format2 = "01";
		checkFlag = "2";
		checkData = "C1233F8E07B2A813";
		decimalFlag = "1";
		decimalTable = "";
		recv = cssp.servE142(pinBlock, zmkKeyName, keyName1, keyName2, accNo1, accNo2, format1, format2, checkFlag, checkData, decimalFlag, decimalTable);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				// pinBlock, checkData and decimalTable are overwritten with values from the reply.
				// checkData is filled from getCheckData2, not getCheckData, so the printed label
				// and the getter name differ.
				pinBlock = recv.getPinBlock();
				System.out.println("pinBlock:: " + pinBlock);
				checkData = recv.getCheckData2();
				System.out.println("checkData:: " + checkData);
				decimalTable = recv.getDecimalTable();
				System.out.println("decimalTable:: " + decimalTable);
				pinOffset = recv.getPinOffset();
				System.out.println("pinOffset:: " + pinOffset);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * Passes eleven String arguments, with PVV and pinBlockByLMK sent empty. Success prints a
	 * fixed line because no reply field is read.
	 */
	@Test
	public void testServE143() {
		//----------------------------------------E143--------------------------------------//
		//通过IBM3624验证PIN 
		UnionCSSP.Recv recv;
		String pinBlock;
		String format;
		String accNo;
		String keyName;
		String mode;
		String keyNameOfPVK;
		String pinOffset;
		String checkFlag;
		String checkData;
		String PVV;
		String pinBlockByLMK;

		pinBlock = "61E071A4DC53C243";
		format = "01";
		accNo = "6225121251220000";
		keyName = "DES.000006.zpk";
		mode = "1";
		keyNameOfPVK = "DES.000006.pvk";
		pinOffset = "082395FFFFFF";
		checkFlag = "1";
		checkData = "6127N3469134";
		PVV = "";
		pinBlockByLMK = "";

		// The call passes keyName before accNo, the reverse of their declaration order above. It
		// is this call line that must match servE143's parameter list.
		recv = cssp.servE143(pinBlock, format, keyName, accNo, mode, keyNameOfPVK, pinOffset, checkFlag, checkData, PVV, pinBlockByLMK);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("testServE143:: OK! ");
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * Sends two key names and two account numbers with all four check fields empty, plus a
	 * 16-character decimalTable. pinLen is the int 4.
	 */
	@Test
	public void testServE144() {
		//----------------------------------------E144--------------------------------------//
		//通过IBM3624验证PIN Offset 
		UnionCSSP.Recv recv;
		int pinLen;
		String pinOffset;
		String keyName1;
		String keyName2;
		String accNo1;
		String accNo2;
		String checkFlag1;
		String checkData1;
		String checkFlag2;
		String checkData2;
		String decimalTable;

		pinLen = 4;
		pinOffset = "88921320FFFF";
		keyName1 = "des.001.pvk";
		keyName2 = "sm4.001.pvk";
		accNo1 = "123456789012";
		accNo2 = "123456789012";
		checkFlag1 = "";
		checkData1 = "";
		checkFlag2 = "";
		checkData2 = "";
		decimalTable = "0123456789012345";
		recv = cssp.servE144(pinLen, pinOffset, keyName1, keyName2, accNo1, accNo2, checkFlag1, checkData1, checkFlag2, checkData2, decimalTable);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				// pinOffset and checkData2 are overwritten from the reply. checkData2 is filled
				// from getCheckData, not from a second check getter.
				pinOffset = recv.getPinOffset();
				System.out.println("pinOffset:: " + pinOffset);
				checkData2 = recv.getCheckData();
				System.out.println("checkData:: " + checkData2);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * Sends a CVV, an expiry, a service code and an account number to servE145 and reads no reply
	 * field. Only the response code decides what is printed.
	 */
	@Test
	public void testServE145() {
		//----------------------------------------E145--------------------------------------//
		//验证CVV 值计算
		UnionCSSP.Recv recv;
		String CVV;
		String expirationDate;
		String serviceCode;
		String accNo;
		String keyName;

		CVV = "404";
		expirationDate = "1010";
		serviceCode = "001";
		accNo = "6225121251220000";
		keyName = "test.128des.cvk";

		recv = cssp.servE145(CVV, expirationDate, serviceCode, accNo, keyName);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("testServE145:: OK! ");
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * pinByPK is declared but set only from a successful reply. SM2KeyName is the last argument of
	 * the call.
	 */
	@Test
	public void testServE146() {
		//----------------------------------------E146--------------------------------------//
		//PIN Block 转加密
		UnionCSSP.Recv recv;
		String keyName;
		String format;
		String accNo;
		String pinBlock;
		String pinByPK;
		String SM2KeyName;

		keyName = "DES.000001.zpk";
		format = "01";
		accNo = "6225121251220000";
		pinBlock = "C5BF783130CD2781";
		SM2KeyName = "test.000001.sm2";

		recv = cssp.servE146(keyName, format, accNo, pinBlock, SM2KeyName);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				pinByPK = recv.getPinByPK();
				System.out.println("pinByPK:: " + pinByPK);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * pinBlock here is a long hex string, much longer than the 16-character blocks in earlier
	 * tests. The algorithm, fill-mode, salt and fill head and tail fields are all short digit
	 * strings.
	 */
	@Test
	public void testServE148() {
		//----------------------------------------E148--------------------------------------//
		//口令Hash 算
		UnionCSSP.Recv recv;
		String mode;
		String keyName;
		String pinBlock;
		String accNo;
		String algorithmID;
		String dataFillMode;
		String saltedOffset;
		String saltedData;
		String dataFillHead;
		String dataFillTail;
		String hash;

		mode = "1";
		keyName = "SM2.E148.00005";
		pinBlock = "84F04C1BA4017D19E2F2C18BE66957764C429FE0A00CA60532A04A2ED92B701F0AA31247F439F2BBCD79825C34DF8312B3A069A0961417CE1943CCE941A94B49D4C2488DC9DC9DCAC3388977B31841E5679818605508D0F9B6CC9031829ED44A4FB95349006D1A11034B140F8AA3D15E";
		accNo = "622123456123";
		algorithmID = "1";
		dataFillMode = "1";
		saltedOffset = "0";
		saltedData = "00";
		dataFillHead = "0";
		dataFillTail = "0";

		// Passes ten String arguments in the declaration order. Success prints only the hash
		// returned.
		recv = cssp.servE148(mode, keyName, pinBlock, accNo, algorithmID, dataFillMode, saltedOffset, saltedData, dataFillHead, dataFillTail);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				hash = recv.getHash();
				System.out.println("hash:: " + hash);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * Sends a key name, a format, an account number, two identifying values, two verification
	 * strings and a PIN block. Only resultFlag is read from a successful reply.
	 */
	@Test
	public void testServE149() {
		//----------------------------------------E149--------------------------------------//
		//弱密码验证
		UnionCSSP.Recv recv;
		String keyName;
		String format;
		String accNo;
		String phoneNumber;
		String identityCard;
		String verifyData1;
		String verifyData2;
		String pinBlock;
		String resultFlag;

		keyName = "DES.weakpwd192.zpk";
		format = "01";
		accNo = "008986883712540";
		phoneNumber = "10000000000";
		identityCard = "11010119900101000X";
		verifyData1 = "130808";
		verifyData2 = "140707";
		pinBlock = "B4BA38BB81EC28CC";

		recv = cssp.servE149(keyName, format, accNo, phoneNumber, identityCard, verifyData1, verifyData2, pinBlock);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				resultFlag = recv.getResultFlag();
				System.out.println("resultFlag:: " + resultFlag);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * iv is empty, and flag, encrypMode and fillMode are all 1. Success prints plainPin and
	 * referenceNumber straight from the getters, with no local variables.
	 */
	@Test
	public void testServE14A() {
		//----------------------------------------E14A--------------------------------------//
		//PIN转换
		UnionCSSP.Recv recv;
		String zpkKeyName;
		String zekKeyName;
		String flag;
		String encrypMode;
		String fillMode;
		String pinBlock;
		String accNo;
		String format;
		String iv;

		zpkKeyName = "DES.ZPK.110";
		zekKeyName = "DES.000001.zek";
		flag = "1";
		encrypMode = "1";
		fillMode = "1";
		pinBlock = "15A2B87D87E2F794";
		accNo = "622123456123";
		format = "01";
		iv = "";

		recv = cssp.servE14A(zpkKeyName, zekKeyName, flag, encrypMode, fillMode, pinBlock, accNo, format, iv);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("plainPin:: " + recv.getPlainPin());
				System.out.println("referenceNumber:: " + recv.getReferenceNumber());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * keyValue is empty while keyName is set. The same call shape is repeated in testE150 with
	 * null in place of the empty strings.
	 */
	@Test
	public void testServE150() {
		//----------------------------------------E150--------------------------------------//
		//生成MAC 校验码
		UnionCSSP.Recv recv;
		String keyVersion;
		String mode;
		String keyName;
		String keyValue;
		String algorithmID;
		String fillMode;
		String dataType;
		byte[] data;
		String mac;

		keyVersion = "1";
		mode = "1";
		keyName = "GYNS.ESB-SM4.zak";
		keyValue = "";
		algorithmID = "1";
		fillMode = "1";
		dataType = "1";
		// getBytes() with no argument uses the platform default charset. The literal is plain
		// ASCII, so any ASCII-compatible default gives the same bytes as testE150's GBK
		// conversion.
		data = "123456WFDB3#@123888888WFDB3#@153".getBytes();

		recv = cssp.servE150(keyVersion, mode, keyName, keyValue, algorithmID, fillMode, dataType, data);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				mac = recv.getMac();
				System.out.println("mac:: " + mac);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * Calls servE151 with DES.ZAK.003, fill mode 0 and a 16-hex-character mac. No reply field is
	 * read on success.
	 */
	@Test
	public void testServE151() {
		//----------------------------------------E151--------------------------------------//
		//验证MAC 校验码
		UnionCSSP.Recv recv;
		String keyVersion;
		String mode;
		String keyName;
		String keyValue;
		String algorithmID;
		String fillMode;
		String dataType;
		byte[] data;
		String mac;

		keyVersion = "1";
		mode = "1";
		keyName = "DES.ZAK.003";
		keyValue = "";
		algorithmID = "1";
		fillMode = "0";
		dataType = "1";
		data = "01234567899874563210123654789632".getBytes();
		mac = "87600550FE6FC9BB";

		recv = cssp.servE151(keyVersion, mode, keyName, keyValue, algorithmID, fillMode, dataType, data, mac);
		// The outer if has no braces. The inner if/else is one complete statement, so the trailing
		// else pairs with recv != null, and a null reply still prints the service-failure line.
		if (recv != null)
			if (recv.getResponseCode() == 0) {
				System.out.println("testserv151::OK! ");
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		else
			System.out.println("服务异常");
	}

	/**
	 * Passes data as a String, unlike testServE150 and testServE151, which send bytes. The two key
	 * names are identical, and each is paired with its own 32-hex-character value.
	 */
	@Test
	public void testServE152() {
		//----------------------------------------E152--------------------------------------//
		//利用两个密钥验证MAC 校验码
		UnionCSSP.Recv recv;
		String mode;
		String keyName1;
		String keyValue1;
		String keyName2;
		String keyValue2;
		String algorithmID;
		String fillMode;
		String dataType;
		String data;
		String mac;

		mode = "2";
		keyName1 = "1.1.zmk";
		keyValue1 = "63BD0603B52E219FBBC3F8F3C6D772C9";
		keyName2 = "1.1.zmk";
		keyValue2 = "3205AD0D6ECC84E7A17A21DAC8D43F8E";
		algorithmID = "1";
		fillMode = "0";
		dataType = "1";
		data = "01234567899874563210123654789632";
		mac = "87600550FE6FC9BB";

		recv = cssp.servE152(mode, keyName1, keyValue1, keyName2, keyValue2, algorithmID, fillMode, dataType, data, mac);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				// mac is overwritten. The value sent in the request is replaced by the one from
				// the reply before printing.
				mac = recv.getMac();
				System.out.println("mac:: " + mac);
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * Calls servE160 with mode 3, an empty keyName and a 16-hex-character keyValue. The data goes
	 * as platform-default bytes. The reply's data is printed through new String(...).
	 */
	@Test
	public void testServE160() {
		//----------------------------------------E160--------------------------------------//
		//数据加解密
		UnionCSSP.Recv recv;
		String mode;
		String keyName;
		String keyValue;
		String algorithmID;
		byte[] data;
		String iv;
		String format;
		String dataType;
		String separator;

		mode = "3";
		keyName = "";
		keyValue = "A315379E52A7EFB1";
		algorithmID = "0";
		data = "1Q345W789ABCEDF123456789ABCEDF12".getBytes();
		iv = "1234567890123456";
		format = "1";
		dataType = "0";
		separator = ";";

		recv = cssp.servE160(mode, keyName, keyValue, algorithmID, data, iv, format, dataType, separator);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("data:: " + new String(recv.getData()));
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	@Test
	public void testServE161() {
		// The block below collapses the usual nested ifs into one chain with the same three
		// outcomes. Tests up to testServE212 follow either this shape or the nested one.
		String mode = "2";
		
		String keyName = "DES.000001.zmk";
		String keyValue = "64C27AD645A100DD370905C4736BBE02";
		
		String algorithmID = "0";
		String exportFlag = "0";
		// The hex text is sent as the bytes of its characters through getBytes(). It is not
		// converted from hex to binary here; any such conversion is left to servE161 and the
		// service.
		byte[] data = "044D2494FD0A895C865A99B9F183D1A0267F5C113E9016D833F3251800087501".getBytes();
		String iv = "";
		String format = "0";
		String separator = ";";
		UnionCSSP.Recv recv = cssp.servE161(mode, keyName, keyValue, algorithmID, exportFlag, data, iv, format, separator);
		// recv != null is tested first, so && short-circuits and getResponseCode is never called
		// on null. The else-if then separates failure codes from a null reply.
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("data:: "+new String(recv.getData()));
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE162() {
		String keyName = "DES.000001.edk";
		String data = "123456789012";
		// dataLen is derived from the literal, so it stays in step if the data changes. For
		// 123456789012 it is 12.
		int dataLen = data.length();
		UnionCSSP.Recv recv = cssp.servE162(keyName, dataLen, data);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("data:: "+new String(recv.getData()));
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE163() {
		// IV and dst_IV differ in length, 32 and 16 characters. They are passed separately for the
		// source and destination keys, which carry different name prefixes.
		String zekKeyName1 = "SM4.000001.zek";
		String cipherData = "D636CDAEDA3443487E831F43996C7E36";
		String algorithmID = "1";
		String IV = "12345678901234567890123456789012";
		
		String dst_IV = "1234567890123456";
		String format = "0";
		String zekKeyName2 = "DES.000001.zek";
		UnionCSSP.Recv recv = cssp.servE163(zekKeyName1, cipherData, algorithmID, IV, dst_IV, format, zekKeyName2);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("cipherData:: "+new String(recv.getCipherData()));
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE164() {
		// dstKeyName holds the literal text dstKeyName, and both IV strings are empty. Success
		// prints getMac.
		String srcKeyName = "002.20170714002.zpk";
		String srcMode = "00";

		String dstKeyName = "dstKeyName";
		String dstMode = "00";
		
		String srcData = "ABCDEFFEDCBA";
		String iv_cbc = "";
		String iv_cbcDst = "";
		
		// Seven arguments in declaration order; both modes are 00 and the data is the short
		// literal above. A non-zero code falls through to the remark.
		UnionCSSP.Recv recv = cssp.servE164(srcKeyName, srcMode, dstKeyName, dstMode, srcData,
				iv_cbc, iv_cbcDst);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("mac:: "+recv.getMac());
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE165() {
		// fillMode and dataType are sent empty. Success prints encryptData and keyByPK, which are
		// read with separate getters.
		String keyName = "SM2.000002.sm2";
		String algorithmID = "1";
		String iv = "12345678901234561234567890123456";
		String fillMode = "";
		String dataType = "";
		String data = "12345678901234561234567890123456";
		UnionCSSP.Recv recv = cssp.servE165(keyName, algorithmID, iv, fillMode, dataType, data);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("encryptData:: "+recv.getEncryptData());
			System.out.println("keyByPk:: "+recv.getKeyByPK());
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE166() {
		// Takes a key name plus keyByPK and encryptData hex strings. dataType and exportFlag are
		// both 2. Reply data is printed through new String(...).
		String keyName = "RSA.000001.rsa";
		String keyByPK  = "4E80D7AED66F460FA7548B11AF69E8B46AEAB93A73A751AC17C8D3EAF321D0BC6B73B18A4D7CA5AAACD2C2C248003105CBA71427ED41987FBE3D645BF1B266DF";
							
		String algorithmID = "1";
		String iv = "1234567890123456";
		String fillMode = "0";
		String dataType = "2";
		String exportFlag = "2";
		String encryptData = "93FEEC4D67196C15";
		UnionCSSP.Recv recv = cssp.servE166(keyName, keyByPK, algorithmID, iv, fillMode, dataType, exportFlag, encryptData);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("data:: "+new String(recv.getData()));
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE170() {
		// Sends a long vkValue and userID, a data string made of one ten-character unit repeated
		// many times, and hashID 03. Success prints sign.
		String format = "0";
		String mode = "1";
		String keyName = "SM2.000002.sm2";
		String vkValue = "00020150512844074680E894A7B1AB60B0CD49AF40D3AF5743D53E3E0FC04B6F7696C5970FC04B6F7696C5979BFEF4E31CFD829EF656700FA905BAD5B9A6E3BEE935B1F34D2A4D8A58C2742FF90C565CC7A30CA885813AABC1F4D792E78C5CEF93CDCAEF1A623727EFC3E9457CDEB723128D8DA4E0F3EF84784671D5F241F8F2F13C283C16113379A5BC09B08DC5870C9C8F2EB3693D1BC0BF2658E0A656C0A2C42D76F0FC6229643EBFAE77A5FB45CEA7A0A7556BEF345E0094D39C4C8584A9ADFB1190CF00F5C8BF79F3114024116C9DA88986C402FF15771675C3EC3F38707336B99595498395BB50202D6FCF48DA563D6D52F2D76E6BF193C27E071CA4ACBDA485DA721405483C6C5638B5F71DD1686CE6A31D36D32DDAEB5E8FA641F94CA3216BFEF506B1E336DFE5F83E676A6A91CE4C8D2C5A63F34B6CD92A7FAB2E8BD60F427C56AB35197536A6037AB63EFAD9583CD2";
		String dataFillMode = "0";
		String hashID = "03";
		String userID = "123456781234567812345678123456781234567812345678";
		String data = "1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA1Q345W78PA";
		String dataType = "0";
		UnionCSSP.Recv recv = cssp.servE170(format, mode, keyName, vkValue, dataFillMode, hashID, userID, data, dataType);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("sign:: "+recv.getSign());
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}
	
	@Test
	public void testServE171() {
		// keyName is empty, and the public key is passed by value with algorithmID RSA and
		// exponent 65537. Only the response code decides the output.
		String mode = "2";
		String keyName = "";
		String pkValue = "8C8FB963A3D3E07BDD10EB8579C4468BDFE75ACA55A57F5368C1AD505347FC64E3BF129854A1857281353991328D9E1932C457E7CDA34785581E58848C9E284A556CF4FE665BE2A551C50A237708E9B1F39CE3DBF7FA3D35C17B93EA991DCD0F01BE9403E4D45F1B03F2CCD62A84F373C33D82EF84E0A85F76DA467C963745A980E2E45397B26CAF0B379A98C8C6A64B84481C76998A5E4BE8CF1507884AA2201FA6984E4D7211B6E07B4706A60A9399105E05AEA2E62BBBA93F738805BEA68386AF03A83A8BEDAEBD18B35714C98443119BA5E005A68655502392A120397D67C96F25A2897A5BBFC007DCF277D2F88EA64E78F817E03765";
		
		String algorithmID = "RSA";
		String pkExponent = "65537";
		
		String dataFillMode = "0";
		String hashID = "14";
		String userID = "123456781234567812345678123456781234567812345678";
		String data = "1234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456";
		String dataType = "0";
		String sign = "20000000239B0995827D8F04A8B88C182D9D0509A943A0DD633C462815601A99468503C24318A35F73626209CCDCBBEDC5DC83B82358B204618010AE05189CF342E78070BB0BFFF1502B4EA462EF965D9A582EFE4945EE82BFA7658B311EEB25476BD2FFE7632ADA878BDDDEF782588411FD81A2EF5C98191A69EE328CF2674EF8E245807CE9007CA0A129F2C952FE4B3F2D0EE89704BAE6483F71641D9233ADFAC3184EE2BDF0DDEEB68D3766E805B7A4EF44701A810505BE3C9E9FEA5CB4A498C02D87979550A2771BDC95469619D9978E8B189B42F5DDE7832AD8DA4718FF274A8FB08C7520016F76D00DDF66DEF393AE52C7D2537CF1BCD8E0FF";
		// Eleven String arguments go in the declaration order. No reply field is read.
		UnionCSSP.Recv recv = cssp.servE171(mode, keyName, pkValue, algorithmID, pkExponent, dataFillMode, hashID, userID, data, dataType, sign);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("testservE171::OK! ");
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}
	
	@Test
	public void testServE172() {
		// Uses the same pkValue, algorithm and exponent as testServE171. The cipher data in the
		// reply is printed through new String(...).
		String mode = "2";
		String keyName = "";
		String pkValue = "8C8FB963A3D3E07BDD10EB8579C4468BDFE75ACA55A57F5368C1AD505347FC64E3BF129854A1857281353991328D9E1932C457E7CDA34785581E58848C9E284A556CF4FE665BE2A551C50A237708E9B1F39CE3DBF7FA3D35C17B93EA991DCD0F01BE9403E4D45F1B03F2CCD62A84F373C33D82EF84E0A85F76DA467C963745A980E2E45397B26CAF0B379A98C8C6A64B84481C76998A5E4BE8CF1507884AA2201FA6984E4D7211B6E07B4706A60A9399105E05AEA2E62BBBA93F738805BEA68386AF03A83A8BEDAEBD18B35714C98443119BA5E005A68655502392A120397D67C96F25A2897A5BBFC007DCF277D2F88EA64E78F817E03765";
		
		String algorithmID = "RSA";
		String pkExponent = "65537";
		
		String dataFillMode = "0";
		String plainData = "123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456781234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456";
		
		UnionCSSP.Recv recv = cssp.servE172(mode, keyName, pkValue, algorithmID, pkExponent, dataFillMode, plainData);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("cipherData:: "+new String(recv.getCipherData()));
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}
	
	
	@Test
	public void testServE173() {
		// cipherDataLen is a separate string argument, and nothing here derives it from
		// cipherData. If either one changes, the other must be updated by hand.
		String keyName = "";
		String cipherDataLen = "1216";
		String algorithmID = "SM2";
		// keyName is empty and vkIndex 19 is passed instead. Success prints the plain data through
		// new String(...).
		String vkIndex = "19";
		String dataFillMode = "0";
		
		String cipherData = "7F3B462A6CD9F5E363F243F9AA9D6CDEBBCE673E5489EB592DA14F6BBC5864BA8095CD03331DA0D7165DBDFF64E5BCF75A8C332353D31118D40C031CEDF566B44BF9881C5C15D6E68007B80B7F78E4056167F5BDD05BB70F2BF51B6E9DCF549158136DEE014742A1CFDCAC569E08D20909699CDB46BCDBBEC4D51E7407ABBE62F600744D7FFDDD3B860ED7832D8BFDF3C17B5983F89CF7CDFA037A16420B783B1D047CE83A741838931C4BBFFAA428E7A38B1795BD0FFA7D9898F47DC0CA5832C2759AF789B1F167D60EFC2426059C92BFBB7BD3FEAAB90EDC22B710C975A85E4418891EB1AB6E20A27A57F2A5537AA85A9E8D9D2A13A00314959C925379D809F8AFFB2AD8FBEB46613CF41650D2AC4095DD59A31BB5063B875C3D3DF3672039CC21E47FD0F48FB0076138EA173917ECA767981B25F91333836705BEC9A72F397A7BB7ECDE6AC52B2B613B954C6B349317FFBC61CDF5936D898E9C7B8E24568BE38A00BEAC2BDA9A2D70D498CC7EF5D10C49DCAFD55C6231BF6CC21002DC2E1914122F7095218F8D6BA1A0F858E4181A9ECC2F3624BD022CE4ED1714AB1881F0C6F3D18648594A7B0778CE42D723DB82403690D1DB40DBA002909F61C5BD5638F3CCFE70C5398331ED88B85DD32584B9B27B09F29EDA3DE2B2F45A4F8F01C6E0C78B201BE1C87782803291808F7151867D2102F80336DA3688EC7050D3F097C954C659CD1A44D00A3973D80714F7D32D729B19C52456F4E613B5AC352CC6BAFED305BD428FD517ADDA2C9DFCC3C82FEBDEFEF1B5BD23E2D3B3929373A566B0C8E046FE4C8FBF0E34AB1DA5A442672F406E435EDBAE2D170F6B695B1396116D42" ;
		UnionCSSP.Recv recv = cssp.servE173(keyName, cipherDataLen, algorithmID, vkIndex, dataFillMode, cipherData);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("plainData:: "+new String(recv.getPlainData()));
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}
	
	
	@Test
	public void testServE174() {
		// paddingFlag, complexity and minPinLen are fixed-width strings of 1, 4 and 3 characters.
		// hashFlag and userID are empty.
		String mode = "0";
		String pkName = "RSA.000001.rsa";
		String keyName = "DES.000002.zpk";
		
		String paddingFlag = "1";
		String complexity = "0000";
		String minPinLen = "001";
		
		String pinByPK = "4000000011F228DB4EF61B7D2C189E140B99E62FD578C5B760D0924D0D43D660C06F9B8D6B7889F7E1A89819D1905366D103E31F27396C707D5F22714EB24A85F7AC392E";
		
		String hashFlag = "";
		String userID = "";
		// Nine String arguments go in the declaration order. Success prints getMac.
		UnionCSSP.Recv recv = cssp.servE174(mode, pkName, keyName, paddingFlag, complexity, minPinLen, pinByPK, hashFlag, userID);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("mac:: "+recv.getMac());
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}
	
	@Test
	public void testServE175() {
		// Sends the short literal ABCDEF as the PIN block, with empty hashFlag and userID. Success
		// prints getMac.
		String keyName = "keyName.zpk";
		String pinBlock = "ABCDEF";
		String hashFlag = "";
		String userID = "";
		UnionCSSP.Recv recv = cssp.servE175(keyName, pinBlock, hashFlag, userID);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("mac:: "+recv.getMac());
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}
	
	@Test
	public void testServE180() {
		// Calls servE180 with hashID 4 and mode 2, a long hex pk and a long userID. Success prints
		// the digest.
		String data = "1234ABCDFFGHIJK@#";
		String dataType = "1";
		String hashID = "4";
		String mode = "2";
		String pk = "2AC832DE8F2B5F59C5DC2168230835845005187F91C232C1C30BC49E085DFFDF1D5E34B19233F67C8585AD07D4D5D9DF8EF968223150527C014D2B69917C365D";
		String userID = "12345678123456781234567812345678123456781234567812345678123456781234567812345678123456781234567812345678123456781234567812345678123456781234567812345678123456781234567812345678123456";
		// The call order is data, dataType, hashID, mode, pk, userID, the same as the
		// declarations.
		UnionCSSP.Recv recv = cssp.servE180(data, dataType, hashID, mode, pk, userID);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("digest:: "+recv.getDigest());
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}
	
	@Test
	public void testServE201() {		
		// specialAlg is empty and format is 01. Success prints only getPinByZPK.
		String pkKeyName = "SM2.000002.sm2";
		String zpkKeyName = "SM4.000001.zpk";
		String accNo = "6225121251220000";		
		String pinByPK = "2B22EFB6F964DE31AA5C0BD11FDE64089701BAA1F2A118516647C04B18616E8F24AC64CCCD401E50F5AF04BF77C58853F16819E0AEAD0144D58074951BD629A73694E44C21B0132A54E12E6D1A9B6A300BD782AF17668E9924A1ABD0F1088D52449F890E062B5719"; 

		String format = "01";
		String specialAlg = "";
		// Six arguments in declaration order; the PIN ciphertext goes as a hex string.
		UnionCSSP.Recv recv = cssp.servE201(pkKeyName, zpkKeyName, accNo, pinByPK, format, specialAlg);
		if(recv!=null&&recv.getResponseCode()==0){
			System.out.println("pinByZPK:: "+recv.getPinByZPK());
		} else if(recv!=null){
			System.out.println("响应码 "+recv.getResponseCode());
			System.out.println("响应描述 "+recv.getResponseRemark());
		} else {
			System.out.println("服务异常");
		}
	}

	// [公钥解密PIN并转加密]
	// 对应CSSP接口E202
	@Test
	public void testServE202() {
		// 0 - 输入数据
		// 0-1 :: PK密钥名
		String pkKeyName = "test.001.sm2";
		// 0-2 :: ZPK密钥名
		String zpkKeyName = "des.001.zpk";
		// 0-3 :: 是否带Q对应的pin强度
		String specAlg = "P";
		// 0-4 ::掩码值
		String mapList = "343E4D46404B6A586F4136673D2E66547527703A4C553C355D21476032485E2A6B372C23295372687C794A5A3B2530495B6152566350762D286D4F2B247D314433457B392265622F437E735C4E5F6C7A266964775778743851713F6E5942";
		// 0-5 :: 账号
		String accNo = "123456789012";
		// 0-6 ::用PK算法加密后的PIN,真实应用时，PIN密文由加密机加密返回
		String pinByPK = "B262AA4A8BA7CFDE9EAED7ECA8A7719B897A1437F2AEF571C08792A7002B66FA4D0F92B920AEBDD727F441D0B065C747B55C1D6BB45D70F03658F14755AE42B91800CFF430E4FECDB74185955583BEBECEA6C366531E985629EBDFC75D0152B0D1A0B77AB53A17A9787FCB23A7A5A5A1DA649AC7681788070FF38B55C3C0F830";
		// 0-7 ::[01]支持PBOC3.0以上版本，01则不截取pan的前4后13位
		String format = "01";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE202(pkKeyName, zpkKeyName, specAlg, mapList, accNo, pinByPK, format);

		// 2 - 输出信息
		if (recv != null) {
			// Only pinByZPK is read on success. mapList and specAlg P go in alongside the other
			// five arguments.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("pinByZPK:: " + recv.getPinByZPK());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [加密PIN根据账号重加密(ZPK-》ZPK)]
	// 对应CSSP接口E203
	@Test
	public void testServE203() {
		// 0 - 输入数据
		// 0-0 :: 源PIN密文
		String pinBlock = "EA976F604CF30366BBED2E298B6C786E0B8E1EA18E94569A";
		// 0-1 :: 源PIN格式。值为：01-IBM3624， 02-ANSIx9.8， 04-ISO9564fmt1，和加密机命令 密保中的PIN数据块格式一致
		String format1 = "01";
		// 0-2 :: 目的PIN格式。值为：01-IBM3624， 02-ANSIx9.8， 04-ISO9564fmt1，和加密机命令 密保中的PIN数据块格式一致
		String format2 = "01";
		// 0-3 :: 源PAN字段，取值参照加密机指令IP4
		String accNo1 = "6225121251220000";
		// 0-4 :: 目的PAN字段，取值参照加密机指令IP4
		String accNo2 = "001234567890123";
		// 0-5 :: 源密钥密文key名称
		String keyName1 = "DES.000001.zpk";
		// 0-6 :: 目的密钥密文key名称
		String keyName2 = "DES.000002.zpk";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE203(pinBlock, format1, format2, accNo1, accNo2, keyName1, keyName2);

		// 2 - 输出信息
		if (recv != null) {
			// Both formats are 01, and the two account numbers differ in length, 16 and 15
			// characters. Only pinBlock is read from a successful reply.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("pinBlock:: " + recv.getPinBlock());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [公钥解密PIN并转CVVPVV操作]
	// 对应CSSP接口E204
	@Test
	public void testServE204() {
		// 0 - 输入数据
		// 0-1 :: PK密钥名
		String pkKeyName = "RSA.E204.rsa";
		// 0-2 :: ZPK密钥名
		String zpkKeyName = "DES.ZPK.001";
		// 0-3 :: 账号
		String accNo = "123456789012";
		// 0-4 :: 用PK算法加密后的PIN，真实应用时，PIN密文由加密机加密返回
		String pinByPK = "30FC85D2B304C42BF97805D1D7A1F5207B32DE07F290AD75AF06B178549F46E3077ED4553D74C200856053D60CEBA6CF62F5910CBEF95BD90D0338FE8F8AFCCF306E8696979232C767FA719009D3E7F52965635D9F4EAB50802489B705F76B82E83E70B57059C230DE34C87C4BBEDE617EF430D903942F76F692757B3E11F58A";
		// 0-5 :: [0]非PBOC3.0[1]PBOC3.0
		String fillMode = "1";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE204(pkKeyName, zpkKeyName, accNo, pinByPK, fillMode);

		// 2 - 输出信息
		if (recv != null) {
			// Prints five reply fields on success. pinByZPK2 and idLen are read alongside pinLen,
			// pinByZPK and uniqueID.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("pinLen:: " + recv.getPinLen());
				System.out.println("pinByZPK:: " + recv.getPinByZPK());
				System.out.println("pinByZPK2:: " + recv.getPinByZPK2());
				System.out.println("idLen:: " + recv.getIdLen());
				System.out.println("uniqueID:: " + recv.getUniqueID());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [加密PIN根据账号重加密]
	// 对应CSSP接口E205
	@Test
	public void testServE205() {
		// 0 - 输入数据
		// 0-0 :: 源PIN密文
		String pinBlock = "77EA416F1AE33B7F";
		// 0-1 :: 源PAN字段，取值参照加密机指令IP4
		String accNo1 = "0000001234567890123";
		// 0-2 :: 目的PAN字段，取值参照加密机指令IP4
		String accNo2 = "001234567890123";
		// 0-3 :: 源PIN格式。值为：01-IBM3624， 02-ANSIx9.8， 04-ISO9564fmt1，和加密机命令 密保中的PIN数据块格式一致
		String format1 = "";
		// 0-4 :: 目的PIN格式。值为：01-IBM3624， 02-ANSIx9.8， 04-ISO9564fmt1，和加密机命令 密保中的PIN数据块格式一致
		String format2 = "";
		// 0-5 :: 源密钥密文key名称
		String keyName1 = "DES.000001.zpk";
		// 0-6 :: 目的密钥密文key名称
		String keyName2 = "DES.000002.zpk";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE205(pinBlock, accNo1, accNo2, format1, format2, keyName1, keyName2);

		// 2 - 输出信息
		if (recv != null) {
			// format1 and format2 are sent empty, while testServE203 sets both to 01. The argument
			// order also differs from servE203: the account numbers come before the formats here.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("pinBlock:: " + recv.getPinBlock());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [公钥加密PIN根据账号和虚拟卡号重加密ZPK/PK-》ZEK/LMK]
	// 对应CSSP接口E206
	@Test
	public void testServE206() {
		// 0 - 输入数据
		// 0-1 :: PK密钥名
		String pkKeyName = "RSA.E204.rsa";
		// 0-2 :: 索引
		String vkIndex = "";
		// 0-3::算法标示
		String algorithmID = "";
		// 0-4 :: [0]非PBOC3.0[1]PBOC3.0
		String fillMode = "1";
		// 0-5 :: ZPK密钥名
		String zpkKeyName = "DES.000006.zpk";
		// 0-6 :: 账号
		String accNo = "123456789012";
		// 0-7 ::用PK算法加密后的PIN,真实应用时，PIN密文由加密机加密返回
		String pinByPK = "30FC85D2B304C42BF97805D1D7A1F5207B32DE07F290AD75AF06B178549F46E3077ED4553D74C200856053D60CEBA6CF62F5910CBEF95BD90D0338FE8F8AFCCF306E8696979232C767FA719009D3E7F52965635D9F4EAB50802489B705F76B82E83E70B57059C230DE34C87C4BBEDE617EF430D903942F76F692757B3E11F58A";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE206(pkKeyName, vkIndex, algorithmID, fillMode, zpkKeyName, accNo, pinByPK);

		// 2 - 输出信息
		if (recv != null) {
			// vkIndex and algorithmID are empty. The id field is read through getId, whereas
			// testServE204 reads its identifier through getUniqueID.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("pinLen:: " + recv.getPinLen());
				System.out.println("pinByzPK:: " + recv.getPinByZPK());
				System.out.println("idLen:: " + recv.getIdLen());
				System.out.println("id:: " + recv.getId());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// 对应CSSP接口E207
	@Test
	public void testServE207() {
		// 0 - 输入数据
		// 0-1 :: 模式
		String mode = "0";
		// 0-2 :: 密钥名
		String keyName = "";
		// 0-3 :: 索引
		String vkIndex = "99";
		// 0-4 :: 密钥值
		String vkValue = "563A82436CA4B70C26E1B2C64FA85B445E9F82FD810042CF5F3AF1DA378CE824BF79A9B10E280D3F64E804E5D0F856D7199891108CD822EF1F28580BB47AE8D7340C2DD50F36D928CCC0C811C62547EA8E131A842D3DE79AA7F2BD8B9F43DA6C9422D578EAA79BA1021786AC0593844B";
		// 0-5 :: [0]非PBOC3.0[1]PBOC3.0
		String dataFillMode = "1";
		// 0-6 :: PIN格式[1]IBM3624[2]ANSIX9.8[4]ISO9564fmt1
		String pinFormat = "1";
		// 0-7 :: 用PK算法加密后的PIN
		String pinByPK = "DC7267E29BAE3C61A22EAD69F1647680E1DA36B4C0AC679F1DB38527AFC0E4068277AA6D8209B6080761B7B2E0AA387A9535C1029E2081CAEF2616D81999E9BC5281A0C7E312F3FFB7DAB27BEA719B37200A3AF8B553D3F6D75E6022FFA874639AF33FE1B0BB6E60";
		// 0-8 :: ZPK密钥名
		String zpkName = "SM4.000001.zpk";
		// 0-9 :: 账号
		String accNo = "111111";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE207(mode, keyName, vkIndex, vkValue, dataFillMode, pinFormat, pinByPK, zpkName, accNo);

		// 2 - 输出信息
		if (recv != null) {
			// pinByZPK is printed on every success. The two extra lines below depend on the mode
			// string set above.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("pinByZPK:: " + recv.getPinByZPK());
				// pinLen and uniqueId are printed only for modes 3 and 4. With mode 0, as set
				// above, the only output is pinByZPK.
				if (mode.equals("3") || mode.equals("4")) {
					System.out.println("pinLen:: " + recv.getPinLen());
					System.out.println("uniqueId:: " + recv.getUniqueID());
				}
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [验证并返回偏移]
	// 对应CSSP接口E208
	@Test
	public void testServE208() {
		// 0 - 输入数据
		// 0-1 :: 模式
		String mode = "0";
		// 0-2 :: 填充模式
		String fillMode = "1";
		// 0-3 :: RSA名称
		String rsaName = "test.000001.sm2";
		// 0-4 :: EDK密钥名
		String edkName = "DES.000001.edk";
		// 0-5 :: 用PK算法加密后的PIN
		String pinByPK = "7BE18CFD99329611E6F07324FD8C88CACC70DE5B1D47CF59C5D0A459B740F58F2A491254D5A50C2EBD4B6E1241B34F2862B5090D82E9DFA4679ADF39113D7949";
		// 0-6 :: 校验数据
		String vkValue = "";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE208(mode, fillMode, rsaName, edkName, pinByPK, vkValue);

		// 2 - 输出信息
		if (recv != null) {
			// vkValue is sent empty, while pinByPK is a 128-hex-character string. Only pinOffset
			// is printed on success.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("pinOffset:: " + recv.getPinOffset());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// 对应CSSP接口E209
	@Test
	public void testServE209() {
		// 0 - 输入数据
		// 0-1 :: PK密钥名
		String pkKeyName = "test.000001.sm2";
		// 0-2 :: [0]非PBOC3.0[1]PBOC3.0
		String fillMode = "1";
		// 0-3 :: 用PK算法加密后的PIN
		String pinByPK = "DC7267E29BAE3C61A22EAD69F1647680E1DA36B4C0AC679F1DB38527AFC0E4068277AA6D8209B6080761B7B2E0AA387A9535C1029E2081CAEF2616D81999E9BC5281A0C7E312F3FFB7DAB27BEA719B37200A3AF8B553D3F6D75E6022FFA874639AF33FE1B0BB6E60";
		// 0-4 :: [P]返回ZEK加密的PIN[Q]返回密码强度
		String specialAlg = "P";
		// 0-5 :: ZEK密钥名
		String zekKeyName = "DES.000001.zek";
		// 0-6 :: 加密模式
		String encrypMode = "2";
		// 0-7 :: 偏移向量
		String iv = "0000000000000000";
		// 0-8 :: 数据块格式
		String format = "1";
		// 0-9 :: 前缀数据长度
		String dataPrefixLen = "3";
		// 0-10 :: 前缀数据
		String dataPrefix = "111";
		// 0-11 :: 后缀数据长度
		String dataSuffixLen = "3";
		// 0-12 :: 后缀数据
		String dataSuffix = "222";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE209(pkKeyName, fillMode, pinByPK, specialAlg, zekKeyName, encrypMode, iv, format,
				dataPrefixLen, dataPrefix, dataSuffixLen, dataSuffix);

		// 2 - 输出信息
		if (recv != null) {
			// dataPrefixLen and dataSuffixLen are written as text and not computed from their
			// data. Both are 3, matching 111 and 222, so each must change together with its data.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("testServE209:: OK");
				// The OK line prints on every success. After it, Q adds the complexity field and P
				// adds pinByZEK; any other specialAlg prints nothing more.
				if (specialAlg.equals("Q")) {
					System.out.println("complexityOfPin:: " + recv.getComplexityOfPin());
				} else if (specialAlg.equals("P")) {
					System.out.println("pinByZEK:: " + recv.getPinByZEK());
				}
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [公钥解密PIN并转加密]
	// 对应CSSP接口E210
	@Test
	public void testServE210() {
		// 0 - 输入数据
		// 0-1 :: PK密钥名
		String keyName = "test.000001.sm2";
		// 0-2 :: 用PK算法加密后的PIN,真实应用时，PIN密文由加密机加密返回
		String pinByPK = "DC7267E29BAE3C61A22EAD69F1647680E1DA36B4C0AC679F1DB38527AFC0E4068277AA6D8209B6080761B7B2E0AA387A9535C1029E2081CAEF2616D81999E9BC5281A0C7E312F3FFB7DAB27BEA719B37200A3AF8B553D3F6D75E6022FFA874639AF33FE1B0BB6E60";
		// 0-3 :: ZPK密钥名
		String zpkName = "SM4.000001.zpk";
		// 0-4 :: 算法标识
		String mode = "1";
		// 0-5 :: PIN格式：[01]IBM3624[02]ANSIX9.8[04]ISO9564 fmt 1
		String format = "01";
		// 0-6 :: 账号
		String accNo = "1234567890123456";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE210(keyName, pinByPK, zpkName, mode, format, accNo);

		// 2 - 输出信息
		if (recv != null) {
			// pinByPK is the same literal used in testServE207 and testServE209. Only pinByZPK is
			// read from a successful reply.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("pinByZPK:: " + recv.getPinByZPK());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [PKCS7验签]
	// 对应CSSP接口E211
	@Test
	public void testServE211() {
		// 0 - 输入数据
		// 0-1 :: 发送标志
		String sendFlag = "";
		// 0-2 :: 待验证PKCS7
		String pkcs7Str = "";
		// 0-3 :: 待验证数据
		String data = "";
		// 0-4 :: 公钥值
		String pkValue = "";
		// 0-5 :: 签名值
		String sign = "";
		// 0-6 :: 算法标识
		String algorithmID = "";
		// 0-7 :: 哈希算法标识
		String hashID = "";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE211(sendFlag, pkcs7Str, data, pkValue, sign, algorithmID, hashID);

		// 2 - 输出信息
		if (recv != null) {
			// Every input is an empty string, so the result depends entirely on how servE211 and
			// the service treat blank fields. On code 0, eight fields are printed.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("pkValue:: " + recv.getPkValue());
				System.out.println("sign:: " + recv.getSign());
				System.out.println("hashID:: " + recv.getHashID());
				System.out.println("algorithmID:: " + recv.getAlgorithmID());
				System.out.println("issuerDN:: " + recv.getIssuserDN());
				System.out.println("userDN:: " + recv.getUserDN());
				System.out.println("serialNumber:: " + recv.getSerialNumber());
				System.out.println("revokedFlag:: " + recv.getRevokedFlag());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [数字信封解密]
	// 对应CSSP接口E212
	@Test
	public void testServE212() {
		// 0 - 输入数据
		// 0-1 :: SM2密钥名
		String keyName = "SM2.000002.sm2";
		// 0-2 :: 数字信封
		String cipherData = "BFA60C86BD42F48521FC98FA6E4D34CD0F3D67FF5829F3CDE29FED47431C85B1D4F840A2DD86B8C22CABEEC56D70F7B720543188549A339FB86F6BCDCAB5618E5DF07F3D8BF41E2BAE05A3AD7F179428DB6258C7ED0EAAAD59D4DCA471514038B4BDD5AB06107E0FA183BB531D290ED832DC85F7CC4EFC836A4C867491CCA2AA93CC77FBA0DF95ECCF9F0384DA1AAD9571BBCFC16AE66572F7DC8CFF895D4530";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE212(keyName, cipherData);

		// 2 - 输出信息
		if (recv != null) {
			// Only the decrypted data is read, and it is printed through new String(...).
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("data:: " + new String(recv.getData()));
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// 对应CSSP接口E301
	@Test
	public void testServE301() {
		// 0 - 输入数据
		// 0-1 :: MK-AC密钥名
		String keyName = "DES.000001.mdk-ac";
		// 0-2 :: 密钥版本
		String version = "00";
		// 0-3 :: 银行卡号
		String pan = "2592402000005101";
		// 0-4 :: 交易序列号
		String atc = "0005";
		// 0-5 :: ARQC计算所需数据
		String arqcData = "00000001200000000000000007020000008000070207110900D0E3BF3378000005609003220000";
		// 0-6 :: 原始ARQC
		String arqc = "3E918179B11BCFB2";
		// 0-7 :: ICC卡类型
		String iccType = "0";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE301(keyName, version, pan, atc, arqcData, arqc, iccType);

		// 2 - 输出信息
		if (recv != null) {
			// Sends the key name, version, card number, counter, data and original value to
			// servE301. No reply field is read; only the response code is checked.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("testservE301::OK! ");
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// [产生ARPC]
	// 对应CSSP接口E302
	@Test
	public void testServE302() {
		// 0 - 输入数据
		// 0-1 :: MK-AC密钥名
		String keyName = "SM4.000001.mdk-ac";
		// 0-2 :: 密钥版本
		String version = "00";
		// 0-3 :: 银行卡号
		String pan = "2592402000005101";
		// 0-4 :: 交易序列号
		String atc = "0005";
		// 0-5 :: 验证ARQC 标志
		String verifyArqc = "0";
		// 0-6 :: 验证ARQC数据
		String arqcData = "00000001200000000000000007020000008000070207110900D0E3BF3378000005609003220000";
		// 0-7 :: 原始ARQC
		String arqc = "B93FE49F2D3E0273";
		// 0-8 :: ICC卡类型
		String iccType = "0";
		// 0-9 :: 计算ARPC的原数据
		String arc = "3030";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE302(keyName, version, pan, atc, verifyArqc, arqcData, arqc, iccType, arc);

		// 2 - 输出信息
		if (recv != null) {
			// verifyArqc is 0, yet arqcData and arqc are still passed. Success prints only arpc.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("arpc:: " + recv.getArpc());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// 对应CSSP接口E303
	@Test
	public void testServE303() {
		// 0 - 输入数据
		// 0-1 :: MK-SMC密钥名
		String keyName = "SM4.000001.mk-smc";
		// 0-2 :: 密钥版本
		String version = "00";
		// 0-3 :: 银行卡号
		String pan = "6225121251220000";
		// 0-4 :: 补发卡计数
		String atc = "0005";
		// 0-5 :: 算法标识
		String mode = "0";
		// 0-6 :: 偏移向量
		String iv = "01234567891234560123456789123456";
		// 0-7 :: 需加密数据
		String plainData = "B91052BA91452A757598A8EF7A7051C1";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE303(keyName, version, pan, atc, mode, iv, plainData);

		// 2 - 输出信息
		if (recv != null) {
			// The reply is read through getCiperData, a different getter from the getCipherData
			// used in testServE163 and testServE172.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("ciperData:: " + new String(recv.getCiperData()));
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// 对应CSSP接口E304
	@Test
	public void testServE304() {
		// 0 - 输入数据
		// 0-1 :: MK-SMC密钥名
		String keyName = "SM4.000001.mk-smc";
		// 0-2 :: 密钥版本
		String version = "00";
		// 0-3 :: 银行卡号
		String pan = "6225121251220000";
		// 0-4 :: 补发卡计数
		String atc = "0A0B";
		// 0-5 :: 制卡数据
		String plainData = "B91052BA91452A757598A8EF7A7051C1";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE304(keyName, version, pan, atc, plainData);

		// 2 - 输出信息
		if (recv != null) {
			// atc here contains hex letters, 0A0B, whereas testServE303 passes digits only.
			// Success prints getMac.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("mac:: " + recv.getMac());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// 对应CSSP接口E401
	@Test
	public void testServE401() {
		// 0 - 输入数据
		// 0-1 :: 证书索Pix
		String pix = "01010000";
		// 0-2 :: 银行机构ID号
		String bankID = "123456";
		// 0-3 :: 证书版本号
		String certVersion = "01";
		// 0-4 :: 产生签名的数据
		String data = "abcd";
		// 0-5 :: 算法标志
		String algFlag = "";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE401(pix, bankID, certVersion, data, algFlag);

		// 2 - 输出信息
		if (recv != null) {
			// algFlag is empty, and data is the short literal abcd. Success prints sign.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("sign:: " + recv.getSign());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	// 对应CSSP接口E402
	@Test
	public void testServE402() {
		// 0 - 输入数据
		// 0-1 :: 证书索Pix
		String pix = "01010000";
		// 0-2 :: 模式
		String mode = "0";
		// 0-3 :: 银行机构ID号
		String bankID = "123456";
		// 0-4 :: 证书版本号
		String certVersion = "01";
		// 0-5 :: 鉴别数据
		String data = "abcd";
		// 0-6 :: 签名值
		String sign = "abcdeffeff";
		// -------------------------------------- 调用接口 --------------------------------------//
		// 1 - 调用接口并取得结果
		Recv recv = cssp.servE402(pix, mode, bankID, certVersion, data, sign);

		// 2 - 输出信息
		if (recv != null) {
			// On success, prints five certificate fields read from the reply: DN, serial number,
			// two dates and the raw buffer.
			if (recv.getResponseCode() == 0) {// 成功
				System.out.println("certDN:: " + recv.getCertDN());
				System.out.println("certSN:: " + recv.getCertSN());
				System.out.println("certEffdate:: " + recv.getCertEffdate());
				System.out.println("certInvdate:: " + recv.getCertInvdate());
				System.out.println("certBuf:: " + recv.getCertBuf());
			} else {// 失败
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {// 失败
			System.out.println("服务异常");
		}
	}

	
	
	@Test
	public void testServE403() {
		// data is one 32-hex-character block repeated many times, and algFlag is empty. Success
		// prints sign.
		String pix = "01010000";
		String bankID = "00002";
		String certVersion = "01";
		String data = "9BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C00";
		String algFlag = "";
		
		Recv recv = cssp.servE403(pix, bankID, certVersion, data, algFlag);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("sign:: "+recv.getSign());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
		
	}

	
	@Test
	public void testServE404() {
		// Same pix, bank id, version and data as testServE403, plus a base64 signature. Success
		// prints only a fixed line.
		String pix = "01010000";
		String bankID = "00002";
		String certVersion = "01";
		String data = "9BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C009BE5AE8D91A46524461970F9B2289C00";
		String sign = "MV/QQLRgAq9txA8yZoabXszCYZCr9GdopDfqrTw66lYo6r4tImIHjmp/5oFuUlDpI/LqdPcq0GZ8XOf7kqyrJv7Bsx9qsi1kNb+uNfzme4FBGMTkkqbU2bzEa/hM9nWoJaRK7HefBExAJNgmfgpA3k2V3NNxD2Twwv+d00446aV43WzehtgafSf3RNf1RfrjNz/5u6FIsz5RrcVoeXlKctSHjOkNjmB7LyIqPApla0xUSAdEb3Sx84XHMPxFnWrzx/LETQAYgUEIDjQP/XG4x1c9DxpcAPpEIz5P8prEsgEGIq2ahlIYDoQsqbuHwNoWOi7E21Zxhpmc64k4Rh6jQQ==";
		
		Recv recv = cssp.servE404(pix, bankID, certVersion, data,sign);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("成功");
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
		
	}

	
	
	@Test
	public void testServE405() {
		// Calls servE405 with mode 0 and a short sign string. Success prints a fixed line and
		// reads no reply field.
		String pix = "01010000";
		String mode = "0";
		String bankID = "123456";
		String certVersion = "01";
		String sign = "abcdeffffff";
		
		Recv recv = cssp.servE405(pix, mode, bankID, certVersion, sign);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("成功");
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE40A() {
		// algFlag comes first in this call, while most of the certificate tests put pix first.
		// Every test from here through testServEA06 prints only getMac on success.
		String algFlag = "";
		String pix = "01010000";
		String bankID = "123456";
		String certVersion = "01";
		
		Recv recv = cssp.servE40A( algFlag, pix, bankID, certVersion);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE406() {
		// Calls servE406 with four arguments; the variable names start with capitals here but are
		// ordinary locals. Success prints getMac.
		String BankID = "123456";
		String Pkcs7Str = "abcedffff";
		String Version = "01";
		String SignatureData = "abcdefffffff";
		
		Recv recv = cssp.servE406( BankID, Pkcs7Str, Version, SignatureData);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE407() {
		// Calls servE407 with five arguments: index, user id, signature data, version and bank id.
		// Success prints getMac.
		String VkIndex = "01";
		String UserID = "abcd111";
		String SignatureData = "abcdefffffff";
		String Version = "01";
		String BankID = "123456";
		
		Recv recv = cssp.servE407( VkIndex, UserID, SignatureData, Version, BankID);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE408() {
		// Same first three values as testServE407, without the version and bank id. Success prints
		// getMac.
		String VkIndex = "01";
		String UserID = "abcd111";
		String SignatureData = "abcdefffffff";
		
		Recv recv = cssp.servE408( VkIndex, UserID, SignatureData);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE409() {
		// Version is the twelve-character string 123456abcdef, not a short number as in other
		// tests. Base64Sign is the last argument.
		String BankID = "123456";
		String Version = "123456abcdef";
		String UserID = "1234567812345678";
		String SignatureData = "abcdefffffff";
		String Base64Sign = "afffffff";
		
		Recv recv = cssp.servE409( BankID, Version, UserID, SignatureData, Base64Sign);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE411() {
		// Calls servE411 with pix, bank id, version, data and algFlag 0. Success prints getMac.
		String pix = "01010000";
		String bankID = "123456";
		String certVersion = "01";
		String data = "abcdef";
		String algFlag = "0";
		
		Recv recv = cssp.servE411(pix, bankID, certVersion, data, algFlag);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE412() {
		// Calls servE412 with mode 0 and the sign after the data. Success prints getMac.
		String pix = "01010000";
		String mode = "0";
		String bankID = "123456";
		String certVersion = "01";
		String data = "abcdef";
		String sign = "abcdeffffffff";
		
		Recv recv = cssp.servE412(pix, mode, bankID, certVersion, data, sign);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE413() {
		// Same arguments and order as testServE411, sent to servE413. Success prints getMac.
		String pix = "01010000";
		String bankID = "123456";
		String certVersion = "01";
		String data = "abcdef";
		String algFlag = "0";
		
		Recv recv = cssp.servE413(pix, bankID, certVersion, data, algFlag);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE414() {
		// Same as testServE413, except that a sign string replaces algFlag as the last argument.
		// Success prints getMac.
		String pix = "01010000";
		String bankID = "123456";
		String certVersion = "01";
		String data = "abcdef";
		String sign = "abcdeffffffffff";
		
		Recv recv = cssp.servE414(pix, bankID, certVersion, data, sign);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE416() {
		// Passes pkName, vkName and a zip file name, with version and serverInfo empty. Success
		// prints getMac.
		String pkName = "pkName.pk";
		String vkName = "vkName.vk";
		String fileName = "fileName.zip";
		String version = "";
		String bankID = "123456";
		String serverInfo = "";
		
		Recv recv = cssp.servE416(pkName, vkName, fileName, version, bankID, serverInfo);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE417() {
		// Uses the same three file-related names as testServE416, without the version, bank id or
		// server info. Success prints getMac.
		String pkName = "pkName.pk";
		String vkName = "vkName.vk";
		String fileName = "fileName.zip";
		
		Recv recv = cssp.servE417(pkName, vkName, fileName);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE501() {
		// Passes the literal certID and a short data string to servE501. Success prints getMac.
		String certID = "certID";
		String data = "abcdef";
		
		Recv recv = cssp.servE501( certID, data);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE502() {
		// Calls servE502 with the sign passed between the cert id and the data. Success prints
		// getMac.
		String certID = "certID";
		String sign = "abcdeffffffffffff";
		String data = "123456";
		
		Recv recv = cssp.servE502( certID, sign, data);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE503() {
		// Calls servE503 with the same cert id as testServE501, and data 123456. Success prints
		// getMac.
		String certID = "certID";
		String data = "123456";
		
		Recv recv = cssp.servE503( certID, data);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE504() {
		// Calls servE504 with a cert id and a short string named pkcs7Env. Success prints getMac.
		String certID = "certID";
		String pkcs7Env = "abcdefffff";
		
		Recv recv = cssp.servE504( certID, pkcs7Env);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE601() {
		// Passes seventeen arguments, most of them empty strings. sessionFlag is N, and iv_cbc
		// holds the literal IV-CBC.
		String mode = "0";
		String scheme = "0";
		String rootKeyName = "rootKeyName.mk";
		String rootDiscreteNum = "0";
		String rootDiscreteData = "abcdefffffffffff";
		String pkType = "0";
		String protectKeyName = "protectKeyName.mk";
		String pkDiscreteNum = "0";
		String pkDiscreteData = "";
		String sessionFlag = "N";
		String sessionFactor = "";
		String iv_cbc = "IV-CBC";
		String encFillData = "";
		String encFillOffset = "";
		String iv_mac = "";
		String macFillData = "";
		String macFillOffset = "";
		
		// The call wraps over two lines, with the arguments in the same order as the declarations
		// above. They are all Strings, so a reorder would compile unnoticed.
		Recv recv = cssp.servE601(mode, scheme, rootKeyName, rootDiscreteNum, rootDiscreteData, pkType, 
		protectKeyName, pkDiscreteNum, pkDiscreteData, sessionFlag, sessionFactor, iv_cbc, encFillData, encFillOffset, iv_mac, macFillData, macFillOffset);
		
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE602() {
		// keyIndex is empty and keyName is set. Each discrete data string here begins with the
		// same digit as its count, 2, and testServE603 does the same with 1.
		String keyIndex = "";
		String keyName = "keyName.key";
		String keyDiscreteData = "2abcdef";
		String keyDiscreteNum = "2";
		String algorithmID = "0";
		String GC_Data = "abcdefffffffffff";
		String encryptFlag = "0";
		String encryptAlgorithmID = "";
		String macFlag = "0";
		String macAlgorithmID = "0";
		String data = "abcdef";
		
		Recv recv = cssp.servE602(keyIndex, keyName, keyDiscreteData, keyDiscreteNum, algorithmID, GC_Data, 
		encryptFlag, encryptAlgorithmID, macFlag, macAlgorithmID, data);
		
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	
	

	@Test
	public void testServE603() {
		// Passes twenty arguments in two mirrored groups, in and out, each with its own scheme,
		// flag, index, name and discrete fields. They are followed by account numbers, PIN formats
		// and the source PIN block.
		String inScheme = "0";
		String inGC_Data = "";
		String inKeyFlag = "0";
		String inKeyIndex = "abcdefffffff";
		String inKeyName = "";
		String inDiscreteNum = "1";
		String inDiscreteData = "1abcdeffff";
		String outScheme = "0";
		String outGC_Data = "0";
		String outKeyFlag = "0";
		String outKeyIndex = "abcdefffff";
		String outKeyName = "";
		String outDiscreteNum = "1";
		String outDiscreteData = "1abcdefffff";
		String oriAccNo = "6222334";
		String desAccNo = "622334444";
		String oriPIN = "01";
		String desPIN = "01";
		String accNo = "";
		String oriPINBlock = "123456";
		
		// Argument order follows the declarations: the seven in fields, then the seven out fields,
		// then the account and PIN fields.
		Recv recv = cssp.servE603(inScheme, inGC_Data, inKeyFlag, inKeyIndex, inKeyName, inDiscreteNum, inDiscreteData,
		outScheme, outGC_Data, outKeyFlag, outKeyIndex, outKeyName, outDiscreteNum, outDiscreteData, oriAccNo, desAccNo, oriPIN, desPIN, accNo, oriPINBlock);
		
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}
	

	@Test
	public void testServE701() {
		// Sends a terminal type, an id, and empty authCode and keyPlatformID to servE701. Success
		// prints getMac.
		String termType = "termType.terminal";
		String termID = "001";
		String authCode = "";
		String keyPlatformID = "";
		
		Recv recv = cssp.servE701(termType, termID, authCode, keyPlatformID);
		if (recv!=null) {
			if (recv.getResponseCode()==0) {
				System.out.println("mac:: "+recv.getMac());
			}else {	//失败
				System.out.println("响应码 "+recv.getResponseCode());
				System.out.println("响应描述 "+recv.getResponseRemark());
			}
		}else {	//服务失败
			System.out.println("服务异常");
		}
	}

	

	
	@Test
	public void testServE702() {
		// The result variable is named ret here and in the tests that follow, but the three-way
		// handling is the same as with recv.
		String termType = "termType.terminal";
		String termID = "001";
		String protectKey = "abcdefffff";
		String keyPlatformID = "";
	
		Recv ret = cssp.servE702(termType, termID, protectKey, keyPlatformID);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE703() {
		// Passes the same terminal type and id as testServE701, with key type ZMK. Success prints
		// getMac.
		String termType = "termType.terminal";
		String termID = "001";
		String keyType = "ZMK";
		String keyPlatformID = "";
	
		Recv ret = cssp.servE703(termType, termID, keyType, keyPlatformID);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE704() {
		// Passes original and new terminal types and ids with mode 1. factoryId, organization and
		// keyPlatformID are empty.
		String mode = "1";
		String oriTermType = "abcdeffffff";
		String newTermType = "newTermType.terminal";
		String oriTermID = "001";
		String newTermID = "002";
		String factoryId = "";
		String organization = "";
		String keyPlatformID = "";
	
		Recv ret = cssp.servE704(mode, oriTermType, newTermType, oriTermID, newTermID, factoryId, organization, keyPlatformID);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE705() {
		// authCodeLen and authCodeType are both empty strings. Success prints getMac.
		String termType = "termType.terminal";
		String termID = "001";
		String authCodeLen = "";
		String authCodeType = "";
		String keyPlatformID = "";
	
		Recv ret = cssp.servE705(termType, termID, authCodeLen, authCodeType, keyPlatformID);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE707() {
		// Passes terminal type, factory, device and organization names as dotted literals, with
		// keyPlatformID empty. Success prints getMac.
		String termType = "termType.terminal";
		String factoryId = "001.factory";
		String deviceId = "002.terminal";
		String organization = "003.org";
		String keyPlatformID = "";
	
		Recv ret = cssp.servE707(termType, factoryId, deviceId, organization, keyPlatformID);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE801() {
		// keyIndex and algorithmID are empty, mode is 1 and discreteNum is 0. iv is a
		// fourteen-character string.
		String keyName = "keyName.key";
		String keyIndex = "";
		String algorithmID = "";
		String mode = "1";
		String discreteNum = "0";
		String discreteData = "";
		String sessionData = "";
		String data = "123456";
		String iv = "abcdefffffffff";
	
		Recv ret = cssp.servE801(keyName, keyIndex, algorithmID, mode, discreteNum, discreteData, sessionData, data, iv);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE802() {
		// Passes key name, mode 0, a short account number, an empty service code and a four-digit
		// activeDate. Success prints getMac.
		String keyName = "keyName.des";
		String mode = "0";
		String accNo = "622334";
		String serviceCode = "";
		String activeDate = "2804";
	
		Recv ret = cssp.servE802(keyName, mode, accNo, serviceCode, activeDate);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE803() {
		// Same first five values as testServE802, plus three codes of five, four and three digits.
		// Success prints getMac.
		String keyName = "keyName.des";
		String mode = "0";
		String accNo = "622334";
		String serviceCode = "";
		String activeDate = "2804";
		String safeCodeFive = "12345";
		String safeCodeFour = "1234";
		String safeCodeThree = "123";
	
		Recv ret = cssp.servE803(keyName, mode, accNo, serviceCode, activeDate, safeCodeFive, safeCodeFour, safeCodeThree);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE804() {
		// Same inputs as testServE801, plus a mac string as the tenth argument. Success prints
		// getMac.
		String keyName = "keyName.key";
		String keyIndex = "";
		String algorithmID = "";
		String mode = "1";
		String discreteNum = "0";
		String discreteData = "";
		String sessionData = "";
		String data = "123456";
		String iv = "abcdeffffffffff";
		String mac = "abdeeeeeeeeeee";
	
		Recv ret = cssp.servE804(keyName, keyIndex, algorithmID, mode, discreteNum, discreteData, sessionData, data, iv, mac);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE805() {
		// CVC3 is sent empty, and atc is the letters abcd. Success prints getMac.
		String mode = "1";
		String keyName = "keyName.mainkey";
		String pan = "622334";
		String trackData = "abcdef";
		String un = "123";
		String atc = "abcd";
		String CVC3 = "";
	
		Recv ret = cssp.servE805(mode, keyName, pan, trackData, un, atc, CVC3);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA01() {
		// IV is empty, mode is 00 and type is 000. Success prints getMac.
		String keyName = "keyName.sKey";
		String mode = "00";
		String type = "000";
		String CipherText = "abcdef";
		String IV = "";
	
		Recv ret = cssp.servEA01(keyName, mode, type, CipherText, IV);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA02() {
		// keyValue, masterkeyType, GCdata and IV are empty, and flag is 0. Success prints getMac.
		String flag = "0";
		String keyName = "keyName.key";
		String keyValue = "";
		String masterkeyType = "";
		String ChkeyType = "000";
		String algorithmID = "00";
		String data = "123456";
		String GCdata = "";
		String IV = "";
	
		Recv ret = cssp.servEA02(flag, keyName, keyValue, masterkeyType, ChkeyType, algorithmID, data, GCdata, IV);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA03() {
		// lenA and lenB are ints set to 0, while both keys are given as text of different lengths.
		String keyA = "abcdef";
		String typeA = "000";
		int lenA = 0;
		String mode = "00";
		String keyB = "abcdefffffffffff";
		String typeB = "000";
		int lenB = 0;
		String IV = "";
	
		// Eight arguments alternate between the A and B halves around mode. Success prints getMac.
		Recv ret = cssp.servEA03(keyA, typeA, lenA, mode, keyB, typeB, lenB, IV);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA04(){
		// Sends a key, an encryption mode and IV for both source and destination, plus two
		// ciphertext strings. Both IVs are empty.
		String keyName = "kekName。skey";
		String srcEncMode = "00";
		String srcIV = "";
		String keyBCipherTextByLmk = "abcdefffff";
		String keyBType = "keyBType.keyb";		
		String dstEncMode = "00";
		String dstIV = "";
		String dataCipherTextBykek = "abcdeffffffff";
	
		Recv ret = cssp.servEA04(keyName, srcEncMode, srcIV, keyBCipherTextByLmk, keyBType, dstEncMode, dstIV, dataCipherTextBykek);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA05(){
		// keyCipherTextByLmk is empty while keyName is set. Flag is 1 and Mode is 01.
		String keyName = "kekName.key";
		String keyCipherTextByLmk = "";
		String keyType = "000";		
		String Flag = "1";
		String Mode = "01";
		String IV = "abcdeffffff";
		String srcData = "abcdef123456";
	
		Recv ret = cssp.servEA05(keyName, keyCipherTextByLmk, keyType, Flag, Mode, IV, srcData);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}	
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA06(){
		// Each of the two keys gets its own disperse count and data; both counts are 0 and both
		// data strings are 0123456.
		String keyName = "keyName.key";
		String DisperseTimes = "0";
		String DisperseData = "0123456";
		String keyName2 = "keyName2.key";		
		String DisperseTimes2 = "0";
		String DisperseData2 = "0123456";
		String ciperData = "abcdef123456";
		String srcEncMode = "01";
		String srcIV = "";
		String dstEncMode = "01";
		String dstIV = "";
	
		// Eleven arguments go in the declaration order. Success prints getMac.
		Recv ret = cssp.servEA06(keyName, DisperseTimes, DisperseData, keyName2, DisperseTimes2, DisperseData2, ciperData, srcEncMode, srcIV, dstEncMode, dstIV);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("mac:: " + ret.getMac());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA10(){
		
		// The same serialNum literal is used by testServEA11 to EA14 and
		// testDecryptFileWithKeyByPK. Success prints algFlag and pkValue.
		String serialNum = "10000000000000000000002016549256";
		Recv ret = cssp.servEA10(serialNum);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("algFlag:: " + ret.getAlgFlag());
				System.out.println("pkValue:: " + ret.getPkValue());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA11(){
		
		String serialNum = "10000000000000000000002016549256";
		// The data bytes come from default_charset, so they do not depend on the platform charset.
		// The trailing int argument is 0.
		Recv ret = cssp.servEA11(serialNum, "1234567890#$%#$#$".getBytes(default_charset), 0);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("sign:: " + ret.getSign());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA12(){
		
		String serialNum = "10000000000000000000002016549256";
		// The hex text goes as the bytes of its characters through getBytes(). It is not converted
		// from hex to binary here.
		Recv ret = cssp.servEA12(serialNum, "3132333435363738393023242523242324".getBytes(), 1, "j9B7bGS8Zfo43PqtL3Rbe+yNvqNRuPtbn13rX5wdbSRu6iurKQBilSgLdbIoUwWNZFv7b8Xs8cx7f5DQZULTjpo2RNuG2beUN2MdKbwpk7kkjoUzdSaCrfopSEj357F8uVR15oJKQDY8wMu5TKbKZhXJvipx4fDokGRZEhNPyLg=");
		if (ret != null) {
			// Only a non-zero code prints anything. A successful verification is silent, and a
			// null reply prints the service-failure line.
			if (ret.getResponseCode() != 0 ) {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA13(){
		
		// mode is the int 1, and keyType is the single letter S. Success prints keyByPK and
		// keyValue.
		int mode = 1;
		String keyValue = "5F434AC9D7019EF484B6CC6A707FFDC9";
		String keyType = "S";
		String serialNum = "10000000000000000000002016549256";
		Recv ret = cssp.servEA13(mode, keyValue, keyType, serialNum);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("keyByPK:: " + ret.getKeyByPK());
				System.out.println("keyValue:: " + ret.getKeyValue());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA14(){
		
		// Passes serialNum first and then the long hex keyByPK. Success prints keyType and
		// keyValue.
		String keyByPK = "51C7C1175E474F3B6AE9D63747F53D918EC827AD9094CEACC04023E1118CDFB9610D0D06897B284ACBA843E604EBA00E41CE008ADF51F029DF5717D5C1DE7392C554CE18D010547E25604162348FB765D8D920847EA3C3CEE344DD18E6962F647EF5C0A056D91F89533B38B0EF16DCA912D5E2EBAA14E4114C2AB33347D7B97E";
		String serialNum = "10000000000000000000002016549256";
		Recv ret = cssp.servEA14(serialNum, keyByPK);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("keyType:: " + ret.getKeyType());
				System.out.println("keyValue:: " + ret.getKeyValue());
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA15(){
		
		// The data bytes come from default_charset. flag1 and flag2 are both 0, and remark is
		// empty.
		String keyByPK = "D101E9EC32F09F0B8F5842AFFEDC8AB72019A6FEBC4D7266A5E121B3E79C2946";
		String keyType = "R";
		int mode = 1;
		int flag1 = 0;
		int flag2 = 0; 
		String remark = "";
		// Seven arguments, with the data bytes fourth, after mode. Success prints the reply data
		// through new String(...).
		Recv ret = cssp.servEA15(keyByPK, keyType, mode, "1234567890#$%#$#$".getBytes(default_charset), flag1, flag2, remark);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("data:: " + new String(ret.getData()));
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA16(){
		
		// Same keyByPK, keyType, mode and flags as testServEA15. Here the fourth argument is a
		// 64-hex-character String instead of bytes.
		String keyByPK = "D101E9EC32F09F0B8F5842AFFEDC8AB72019A6FEBC4D7266A5E121B3E79C2946";
		String keyType = "R";
		int mode = 1;
		int flag1 = 0;
		int flag2 = 0; 
		String remark = "";
		Recv ret = cssp.servEA16(keyByPK, keyType, mode, "14F4058687CCA51B6F3AA52A7A27E63B2F42ABCF4D55E47C2D6AD19290F5CE3C", flag1, flag2, remark);
		if (ret != null) {
			if (ret.getResponseCode() == 0 ) {
				System.out.println("data:: " + new String(ret.getData()));
			}
			else {
				System.out.println("响应码 " + ret.getResponseCode());
				System.out.println("响应描述 " + ret.getResponseRemark());
			}
			
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA17() {
		// Passes mode and keyType S with a 32-hex-character keyValue. The data is three hex
		// segments joined by the same | byte passed as separator.
		String serialNum = "4002215874";
		int mode = 1;
		String keyType = "S";
		String keyValue = "A51F2766EDB5EF17F9963B963AFCF1F7";
		byte[] data = "B2E2CAD4D3C331323357353637382323B2E2CAD4D3C331323357353637382323|B2E2CAD4D3C331323357353637382323B2E2CAD4D3C331323357353637382323|B2E2CAD4D3C331323357353637382323B2E2CAD4D3C331323357353637382323".getBytes();
		// Derived from the data literal: three segments of 64 characters each make 192, plus 2
		// separators, which gives 194. It is not computed from data, so it must be updated by hand
		// whenever the data changes.
		int dataLen = 194;
		int sourceFormat = 1;
		byte[] separator = "|".getBytes();
		int pad = 1;
		int expFlg = 1;
		int dstFmt = 1;
		int optFlg = 0;
		String iVector = "";
		// Thirteen arguments, mixing ints, Strings and byte arrays. Success prints keyByPK,
		// keyValue and data, each through new String(...).
		UnionCSSP.Recv recv = cssp.servEA17(serialNum, mode, keyType, keyValue, data, dataLen, sourceFormat, separator, pad, expFlg, dstFmt, optFlg, iVector);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("keyByPK:: " + new String(recv.getKeyByPK()));
				System.out.println("keyValue:: " + new String(recv.getKeyValue()));
				System.out.println("data:: " + new String(recv.getData()));
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA18() {
		// Passes a long hex keyByPK with format 1. The data is three segments joined by the | byte
		// passed as sDSN.
		String serialNum = "4002215874";
		String keyByPK = "307C0220635D956F9AFD22D5896C77230C43F7E77923DB4029DF6A99A7D7C866BB88CE97022100C0239230FAD18A4A3607BA6293526DFB5A5649C8EE998657D158DDD36EC382780420505EEDB128D6F9ABDD4F8E834560DCC0F36A7BDD685DFD4788EFB88569AD58D104136ED615BA42EF24B326EEF4122819063FA7F302";
		int keyByPKFormat = 1;
		byte[] data = "8E70D323541207700CA8CBC8701D664E8E70D323541207700CA8CBC8701D664E96A4A853F5E55104F94027E51506697E|8E70D323541207700CA8CBC8701D664E8E70D323541207700CA8CBC8701D664E96A4A853F5E55104F94027E51506697E|8E70D323541207700CA8CBC8701D664E8E70D323541207700CA8CBC8701D664E96A4A853F5E55104F94027E51506697E".getBytes();
		// Derived from the data literal: three segments of 96 characters each make 288, plus 2
		// separators, which gives 290. It is kept by hand and must change with the data.
		int dataLen = 290;
		int destFormat = 1;
		byte[] sDSN = "|".getBytes();
		int padMode = 1;
		int expFlg = 1;
		int optFlg = 0;
		String iVector = "";
		// Eleven arguments in the declaration order. Success prints keyType, keyValue and data
		// through new String(...).
		UnionCSSP.Recv recv = cssp.servEA18(serialNum, keyByPK, keyByPKFormat, data, dataLen, destFormat, sDSN, padMode, expFlg, optFlg, iVector);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("keyType:: " + new String(recv.getKeyType()));
				System.out.println("keyValue:: " + new String(recv.getKeyValue()));
				System.out.println("data:: " + new String(recv.getData()));
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA20() {
		// Passes mode 0 with a key name and two hex signature strings. seedKeyName, zmkName,
		// cycle, otpLen and wnd are all empty.
		String keyName = "22.22.sm2";
		String mode = "0";// 模式
		String seedKeyName = "";//种子KEY
		String zmkName = "";//ZMK
		String cycle = "";
		String otpLen = "";
		String wnd = "";
		String apkSign = "FAA69ADF53DB0D62D35E4FE6732DE6E30F179F0A3695CDAF04678B3FF701662E";
		String sign = "F1A780A975C902DADEFF3C2B9F89A622839586AF6D598731C72D28E2A80FD8431E3BCC9956A1EB964A5EA423DE72EFC991086DE246549BFF9CE5DA663EBDD5768EA03D9B8720593E131AFE76558E586E172EE3DA8A1D11C967084E91CC431295F31DE5811F2CB7753F97A16CFC08B26DE808115E6626ECC241046DC83D196AE2CC49E0";
		
		Recv recv = cssp.servEA20(keyName, mode, seedKeyName, zmkName, cycle, otpLen, wnd, apkSign, sign);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				// Only result is read on success. Unlike testServEA22, the failure branch does not
				// print it.
				System.out.println("result::" + recv.getResult());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常!");
		}
	}

	@Test
	public void testServEA21() {
		// seed_len is the int 20. The seed and zmk names are the same pair used by testServEA22
		// and testServEA23.
		String seedKeyName = "SM4.000005.zmk";//seedKeyName
		String zmkName = "SM4.000006.zmk";//zmkName
		int seed_len = 20;
		Recv recv = cssp.servEA21(seedKeyName, zmkName, seed_len);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("seedByZmk::" + recv.getSeedByZmk());
			} else {
				System.out.println("响应码: " + recv.getResponseCode());
				System.out.println("响应描述: " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常!");
		}
	}

	@Test
	public void testServEA22() {
		// Note the argument order: zmkName first, then seedKeyName, then otp, autoCode, otpLen,
		// cycle and wnd.
		String zmkName = "SM4.000006.zmk";//zmkName
		String seedKeyName = "SM4.000005.zmk";//seedKeyName
		String otp = "0680163";//otp
		String autoCode = "q1e20y9i";
		String otpLen = "07";//otpLen
		String cycle = "60";//cycle
		String wnd = "3";//wnd
		Recv recv = cssp.servEA22(zmkName, seedKeyName, otp, autoCode, otpLen, cycle, wnd);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("result::" + recv.getResult());
			} else {
				// result is printed in the failure branch too, before the code and remark, so a
				// failed check still shows whatever result the reply carries.
				System.out.println("result::" + recv.getResult());
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常!");
		}
	}

	@Test
	public void testServEA23() {
		// Same zmk and seed names as testServEA22, with a four-character autoCode, otpLen 06 and
		// cycle 999. Success prints otp.
		String zmkName = "SM4.000006.zmk";//zmkName
		String seedKeyName = "SM4.000005.zmk";
		String autoCode = "1234";
		String otpLen = "06";
		String cycle = "999";
		Recv recv = cssp.servEA23(zmkName, seedKeyName, autoCode, otpLen, cycle);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("otp::" + recv.getOtp());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常!");
		}
	}

	@Test
	public void testServEA24() {
		// Passes a key name, a public-key name, a long hex keyByPk and a 16-hex-character check
		// value. Success prints keyByLmk.
		String keyName = "DES.000007.zmk";//zmkName
		String pkName = "RSA.00001.rsa";
		String keyByPk = "5CBE68392C63DAAF8CA98345502DEB80426E3A49356B8EA937F8CE12AEFAD39FCECC280E064E961AA4E389685F74BBE559E962BC2D2EBA6A612E016C53CE571E7EA6E62E592C5C2075DA2B6AE5CA0FE31DEA0CFCFCC963B83E41CD14F6498167CC6C7DA94325C5D9C3CA81FBBF2378CFB16411EC4A77B684227589187517D2BCF47C0AE850E558CF874C97C8D12E069FB22F04CD3B69FED08BAD15244D59A64D9CF5C94C3600E98E937B926DBA1E5E5A";
		String checkValue = "BCA931A3B02377CB";
		Recv recv = cssp.servEA24(keyName, pkName, keyByPk, checkValue);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("keyByLmk::" + recv.getKeyByLmk());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常!");
		}
	}

	@Test
	public void testEncryptFile() {
		// Encrypts from one fixed absolute path to another. The cipher file name here is the same
		// one testDecryptFile and testDecryptFileWithKeyByPK read.
		String plainFile = "C:/Users/tester/Desktop/TESTA.7z";
		String cipherFile = "C:/Users/tester/Desktop/TESTB.7z";
		String keyValue = "5212C97BC7A9DBD82D36D8850DEC71E3";
		String keyType = "S";
		Recv recv = cssp.unionEncryptFile(plainFile, cipherFile, keyValue, keyType);
		if (recv != null) {
			// Only a non-zero code is printed. A successful file operation prints nothing, so the
			// only sign of success is the output file.
			if (recv.getResponseCode() != 0) {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}
	
	@Test
	public void testDecryptFile() {
		// Reads the cipher file that testEncryptFile writes, with the same keyValue and keyType,
		// and writes to a different plain file name. No order between the two tests is enforced.
		String plainFile = "C:/Users/tester/Desktop/TESTC.7z";
		String cipherFile = "C:/Users/tester/Desktop/TESTB.7z";
		String keyValue = "5212C97BC7A9DBD82D36D8850DEC71E3";
		String keyType = "S";
		Recv recv = cssp.unionDecryptFile(plainFile, cipherFile, keyValue, keyType);
		if (recv != null) {
			if (recv.getResponseCode() != 0) {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}
	
	@Test
	public void testDecryptFileWithKeyByPK() {
		// Uses the same cipher and plain file names as testDecryptFile. The key is supplied as a
		// base64 keyByPK with the int format 3, tied to the shared serialNum.
		String plainFile = "C:/Users/tester/Desktop/TESTC.7z";
		String cipherFile = "C:/Users/tester/Desktop/TESTB.7z";
		String serialNum = "10000000000000000000002016549256";
		String keyByPK = "jirfwnVTjI55O2eaKKnmveeTmo6NiRD8F8M0mKtxoev0ZF79FnZ/tc81XGHyPizQ4NjgnUJPlyJjH0gvx93eQsurk8B3XUVuTW/h5+frqhkJ536qFqECdEQdhDeu9PiGAAoB3JggRkkFZz3ZNVU5YiexZx0gk71m+P+16wT6OiU=";
		int keyByPKFormat = 3;
		Recv recv = cssp.unionDecryptFileWithKeyByPK(plainFile, cipherFile, serialNum, keyByPK, keyByPKFormat);
		if (recv != null) {
			if (recv.getResponseCode() != 0) {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA30() {
		// The data string is base64 text sent unchanged, with a 16-character userID. Success
		// prints sign.
		String keyName = "NCPS.SM2.aabb.sm2.cer";
		String userID = "1234567812345678";
		String data = "PC91c2VySUQ+PGRhdGE+TVRJek5EVTJJMEJGTUxMaXl0UjhOVFlqUUVVdzwvZGF0YT48L2JvZHk+PC91bmlvbj4=";
		Recv recv = cssp.servEA30(keyName, userID, data);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sign:: " + recv.getSign());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA31() {
		// Same keyName, userID and data as testServEA30, plus a base64 sign. Success prints a
		// fixed line.
		String keyName = "NCPS.SM2.aabb.sm2.cer";
		String userID = "1234567812345678";
		String data = "PC91c2VySUQ+PGRhdGE+TVRJek5EVTJJMEJGTUxMaXl0UjhOVFlqUUVVdzwvZGF0YT48L2JvZHk+PC91bmlvbj4=";
		String sign = "VijdTqzvyrKghRPFgb4LftAkKC3jE0GOvzeH3ZaFm7zo6lu/oFLs7FaFxmdEvA6i4boHdftTLMDLVLSE7wCuhw==";
		Recv recv = cssp.servEA31(keyName, userID, data, sign);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("testEA31:: OK");
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA32() {
		// Success prints two values, encKey and encInfo. They are the kind of values testServEA33
		// takes as input for the same keyName.
		String keyName = "NCPS.123456789001.pfx";
		String sensInfo = "PC91c2VySUQ+PGRhdGE+TVRJek5EVTJJMEJGTUxMaXl0UjhOVFlqUUVVdzwvZGF0YT48L2JvZHk+PC91bmlvbj4=";
		Recv recv = cssp.servEA32(keyName, sensInfo);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("encKey:: " + recv.getEncKey());
				System.out.println("encInfo:: " + recv.getEncInfo());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA33() {
		// Takes an encKey and encInfo pair for the same keyName as testServEA32. Success prints
		// sensInfo.
		String keyName = "NCPS.123456789001.pfx";
		String encKey = "YLY3UsvgBtlhHscojQhKr36AOdRjtt5sUuQxBHdvGHrl83cIcLArPLdjKmf/6d1fe/WCWKGSO/yRCUASm24fYQZWocRHg+ENBwXdhggASJSq4TxSlw431+vcY3LFeGu/LiCqUOJSx3hERmk/ftOFPi0zJcccE+Bxkw+V6wBp4+g=";
		String encInfo = "LRBx4Eku+5JfAEuuHwqKqcZaaLUtXJDRvbBgDIJq+xz26SnY8q7kK51TJKtng31Ve4JjQ4ird6g+XPCb5GzQkrxv4ChmcNN9";
		Recv recv = cssp.servEA33(keyName, encKey, encInfo);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sensInfo:: " + recv.getSensInfo());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA51() {
		// Calls servEA51 with pix, bank id, version and data. Success prints getSensInfo, as do
		// the tests up to testServEA56.
		String pix = "01010000";
		String bankID = "123456";
		String certVersion = "01";
		String data = "123456abcdeffff";
		Recv recv = cssp.servEA51(pix, bankID, certVersion, data);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sensInfo:: " + recv.getSensInfo());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA52() {
		// Calls servEA52 with mode 0 placed second, and the sign last. Success prints getSensInfo.
		String pix = "01010000";
		String mode = "0";
		String bankID = "123456";
		String certVersion = "01";
		String data = "123456abcdeffff";
		String sign = "abcdefffffff";
		Recv recv = cssp.servEA52(pix, mode, bankID, certVersion, data, sign);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sensInfo:: " + recv.getSensInfo());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA53() {
		// Same arguments as testServEA51, sent to servEA53. Success prints getSensInfo.
		String pix = "01010000";
		String bankID = "123456";
		String certVersion = "01";
		String data = "123456abcdeffff";
		Recv recv = cssp.servEA53(pix, bankID, certVersion, data);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sensInfo:: " + recv.getSensInfo());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA54() {
		// Same as testServEA53, plus a sign as the fifth argument. Success prints getSensInfo.
		String pix = "01010000";
		String bankID = "123456";
		String certVersion = "01";
		String data = "123456abcdeffff";
		String sign = "abcdefffffff";
		Recv recv = cssp.servEA54(pix, bankID, certVersion, data, sign);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sensInfo:: " + recv.getSensInfo());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA55() {
		// Here mode is 01, two characters, whereas testServEA52 uses 0. No data is passed, only
		// the sign.
		String pix = "01010000";
		String mode = "01";
		String bankID = "123456";
		String certVersion = "01";
		String sign = "abcdefffffff";
		Recv recv = cssp.servEA55(pix, mode, bankID, certVersion, sign);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sensInfo:: " + recv.getSensInfo());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEA56() {
		// Calls servEA56 with pix, bank id, version and sign. Success prints getSensInfo.
		String pix = "01010000";
		String bankID = "123456";
		String certVersion = "01";
		String sign = "abcdefffffff";
		Recv recv = cssp.servEA56(pix, bankID, certVersion, sign);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sensInfo:: " + recv.getSensInfo());
			} else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * 测试 加密机指令 EA60 PIN转加密
	 */
	@Test
	public void testServEA60() {
		// Passes nine String arguments, including a 32-hex-character pinBlock, a 12-digit pan and
		// a 12-character IV.
		String algorithmID = "2";
		String keyName = "001.001.zpk";
		String pinBlock = "57E9F7E034BB5CEFDFD0386BC08F57B2";
		String pan = "000000000000";
		String asyKeyName = "QRCP.DC-cnaps2_sm2_app_005.cer";
		String mode = "1" ;
		String keyByPKModes = "1";
		String IV = "000000000000";
		String asyPaddingType = "01";
		// The call order is the declaration order. Success prints only pinByPK.
		UnionCSSP.Recv recv = cssp.servEA60(algorithmID, keyName, pinBlock, pan, asyKeyName, mode, keyByPKModes, IV, asyPaddingType);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("pinByPK:: " + recv.getPinByPK());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}

	/**
	 * 测试 加密机指令 EA61 证书私钥签名
	 */
	@Test
	public void testServEA61() {
		// Calls servEA61 with a certificate name and a short base64 plaindata string. Success
		// prints sign.
		String appName = "QRCP-APP.cnaps2_rsa_app_005.pfx.pfx";
		String plaindata = "EjRW";
		UnionCSSP.Recv recv = cssp.servEA61(appName, plaindata);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sign:: " + recv.getSign());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}

	/**
	 * 测试 加密机指令 EA62 证书公钥验签
	 */
	@Test
	public void testServEA62() {
		// Same appName and plaindata as testServEA61, plus a base64 sign. Success prints a fixed
		// line.
		String appName = "QRCP-APP.cnaps2_rsa_app_005.pfx.pfx";
		String plaindata = "EjRW";
		String sign = "iR6kJ/3qodbsJs0BNPaAZhDYKEA6nLRJrwdaubmzC/fDbFOWE64e416OX4iQV0CaEDnfEqEdKHgci4CWbLByu+sJROSe2HwNnEnbgx4QcmvIibI+q/kIGimvWOQ1R170SgpNHD09hkCBGk0uUCIAqmWkWHP6jC3nhhJtw3T5oCsqsT5/5esq9tE+CeaZpFFzsjjttiprwy3/MEF7GJjTBu1aEjdzbHplMjFAzyELyyc=";
		UnionCSSP.Recv recv = cssp.servEA62(appName, plaindata, sign);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("testEA62:: OK");
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}

	/**
	 * 测试 加密机指令 EA63 证书公钥加密
	 */
	@Test
	public void testServEA63() {
		// Same appName and plaindata as testServEA61. The cipher data is printed through new
		// String(...).
		String appName = "QRCP-APP.cnaps2_rsa_app_005.pfx.pfx";
		String plaindata = "EjRW";
		UnionCSSP.Recv recv = cssp.servEA63(appName, plaindata);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("cipherData:: " + new String(recv.getCipherData()));
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
	
	/**
	 * 测试 加密机指令 EA64 证书私钥解密
	 */
	@Test
	public void testServEA64() {
		// Only the response code is checked. The decrypted value is never read from the reply.
		String appName = "QRCP-APP.cnaps2_rsa_app_005.pfx.pfx";
		String cipherData = "OO5YCVUa9FcjYbkYdb7/PWAUP2S5fJktUHgYoArqzCRXBVyfNo1bprmRn81pChH/F1SHQvXWSUOYiy9O/rSmVwfdagMQxs3mFcVLTyJBOI3dvtr+oSqCWSMMwNhcAww47BIHl+WfA3pmFmRD43nCCb582jHaqypvHcIqGM7nXJQnxl8DvBI8Sj+rkRpMei389OQBkfZdfheRvYBzT2JtJeKYrg5Jw7MDSp21XsIO/mk=";
		UnionCSSP.Recv recv = cssp.servEA64(appName, cipherData);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("testEA64:: OK");
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
	
	/**
	 * 测试 加密机指令 E150 计算MAC
	 */
	@Test
	public void testE150() {
	     // keyVersion and keyValue are null here, while testServE150 sends empty strings in the
	     // same positions. How null is treated depends on servE150.
	     String keyVersion = null;
	     String mode = "1" ;
		 String keyName = "DES.000001.zak"; //密钥名称
		 String keyValue = null; //密钥值
		 String MACAlgorithmID = "1";  //mac算法标识
		 String MACFillingModes = "1"; //mac填充标识
		 String MACMessageHandlingModes = "1"; //mac数据类型
		 // Encoded with default_charset. For this ASCII literal, the bytes are the same as the
		 // platform-default getBytes() in testServE150.
		 byte[] macData = "1234567890ACE09535EA9432D1244532".getBytes(default_charset); //MAC数据
		 
		 UnionCSSP.Recv recv = cssp.servE150(keyVersion, mode, keyName, keyValue, MACAlgorithmID, MACFillingModes, MACMessageHandlingModes, macData);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("mac:: " + recv.getMac());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServE213 ()
	{
		// hashID is the int 1, data is an 18-hex-character string, and userID is 16 characters
		// long.
		String keyName = "test.E213.zmk";
		String pkKeyName = "SM2.01.test";
		String vkKeyName = "SM2.02.test";
		String sign = "31D46524AF4C6FDF0CD66A3BC2217AFCDF39F2E13792D8108F623E98FD6A05A3653D7584D279BDCEE7643627C270CEC90B81C77E57163997FD96C9AEDBEAAAEA";
		String data = "313233343536373839";
		int hashID = 1;
		String userID = "1234567812345678";
		
		// Success prints keyValue, checkValue and sign, each through new String(...).
		Recv recv = cssp.servE213 (keyName, pkKeyName, vkKeyName, sign, data, hashID, userID);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("keyValue:: " + new String (recv.getKeyValue ()));
				System.out.println ("checkValue:: " + new String (recv.getCheckValue ()));
				System.out.println ("sign:: " + new String (recv.getSign ()));
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testServE11D ()
	{
		// mode, exportFlag and exportLmkKey are ints, and protectKey and activeDate are empty. A
		// check value is passed as the last argument.
		String keyName = "des.E11D.zpk";
		int mode = 1;
		String algorithmID = "DES";
		int exportFlag = 0;
		int exportLmkKey = 0;
		String protectKey = "";
		String activeDate = "";
		String checkValue = "E8283AC7A2751B48";
		Recv recv = cssp.servE11D(keyName, mode, algorithmID, exportFlag, exportLmkKey, protectKey, activeDate, checkValue);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				// Key fields are printed only when exportFlag is not 0. With the 0 set above, a
				// successful call prints nothing at all.
				if (exportFlag != 0)
				{
					System.out.println ("keyValue:: " + new String (recv.getKeyValue ()));  
					System.out.println ("checkValue:: " + new String (recv.getCheckValue ()));  
					System.out.println ("keyValue2:: " + new String (recv.getKeyValue2 ()));
				}
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testUnionGetCenterPK ()
	{
		// Calls UnionGetCenterPK with one key name, the same SM2.02.test that testServE213 passes
		// as vkKeyName. Success prints pkValue.
		String keyName = "SM2.02.test";
		Recv recv = cssp.UnionGetCenterPK(keyName);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("pkValue:: " + new String (recv.getPkValue ()));
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testUnionGenAgent ()
	{
		// Passes four key names and a 128-hex-character pkValue. testUnionDelAgent sends the same
		// four names, and testUnionEncryptData uses the fourth as its key.
		String keyNameBySM2 = "test.11.sm2";
		String keyNameByZMK = "test.zmk.sm4";
		String keyNameByZEK = "test.zek.sm4";
		String keyNameByZEK2 = "test.zek2.sm4";
		String pkValue = "56A69876EEB50BF231E1FFF7A65CC38DC9418B77EA64A8CD4ED639D4E984169553C0C1BCF7B24B8F940E46D63B5B028D249CA1DF24FF27ECF258336CE0A9861C";
		Recv recv = cssp.UnionGenAgent(keyNameBySM2, keyNameByZMK, keyNameByZEK, keyNameByZEK2, pkValue);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("成功");
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testUnionGetBySm2 ()
	{
		// SignByVK is the same literal as the sign in testServE213. data is 16 hex characters
		// here, against 18 there.
		String keyNameByZMK = "test2.E213.zmk";
		String checkValue = "B30583839EC30C18";
		String keyNameBySM2 = "SM2.01.test";
		String centerKeyName = "SM2.02.test";
		int hashID = 1;
		String userID = "1234567812345678";
		String SignByVK = "31D46524AF4C6FDF0CD66A3BC2217AFCDF39F2E13792D8108F623E98FD6A05A3653D7584D279BDCEE7643627C270CEC90B81C77E57163997FD96C9AEDBEAAAEA";
		String data = "3132333435363738";
		// Eight arguments, with the int hashID fifth. Success prints keyValue, checkValue and sign
		// through new String(...).
		Recv recv = cssp.UnionGetBySm2(keyNameByZMK, checkValue, keyNameBySM2, centerKeyName, hashID, userID, SignByVK, data);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("keyValue:: " + new String (recv.getKeyValue ()));
				System.out.println ("checkValue:: " + new String (recv.getCheckValue ()));
				System.out.println ("sign:: " + new String (recv.getSign ()));
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testUnionGetZEKByZMK ()
	{
		// Calls UnionGetZEKByZMK with the zek name first and the zmk name second. Success prints
		// keyValue and checkValue.
		String keyNameByZEK = "sm4.01.zek";
		String keyNameByZMK = "sm4.wjm01.zmk";
		Recv recv = cssp.UnionGetZEKByZMK(keyNameByZEK, keyNameByZMK);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("keyValue:: " + new String (recv.getKeyValue ()));
				System.out.println ("checkValue:: " + new String (recv.getCheckValue ()));
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testUnionDelAgent ()
	{
		// Same four names as testUnionGenAgent, without the public key. Only the response code is
		// checked.
		String keyNameBySM2 = "test.11.sm2";
		String keyNameByZMK = "test.zmk.sm4";
		String keyNameByZEK = "test.zek.sm4";
		String keyNameByZEK2 = "test.zek2.sm4";
		Recv recv = cssp.UnionDelAgent(keyNameBySM2, keyNameByZMK, keyNameByZEK, keyNameByZEK2);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("成功");
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}
	
	@Test
	public void testUnionEncryptData ()
	{
		// Uses test.zek2.sm4, the fourth name in testUnionGenAgent, with algorithmID the int 1 and
		// a 32-character IV of zeros.
		String keyName = "test.zek2.sm4";
		int algorithmID = 1;
		String IV = "00000000000000000000000000000000";
		String clearDataHex = "B19A43FA63DEC984CC93117F96C14C91";
		Recv recv = cssp.UnionEncryptData(keyName, algorithmID, IV, clearDataHex);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("data:: " + new String (recv.getData ()));
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}

	@Test
	public void testUnionDecryptData ()
	{
		// Same key as testUnionEncryptData, but with algorithmID 0 and an empty IV. The
		// 64-hex-character input is sent as a String.
		String keyName = "test.zek2.sm4";
		int algorithmID = 0;
		String IV = "";
		String encryptDataHex = "BA2FB0C9E98435A65F5D4505C56A0C167F51CAEA066F5351FCB7F869DC185D7F";
		Recv recv = cssp.UnionDecryptData(keyName, algorithmID, IV, encryptDataHex);
		if (recv != null)
		{
			if (recv.getResponseCode () == 0)
			{
				System.out.println ("data:: " + new String (recv.getData ()));
			}
			else
			{
				System.out.println ("响应码 " + recv.getResponseCode ());
				System.out.println ("响应描述 " + recv.getResponseRemark ());
			}
		}
		else
		{
			System.out.println ("服务异常");
		}
	}

	/**
	 * 测试 加密机指令 EA90
	 */
	@Test
	public void testServEA90() {
		// Passes an asymmetric key name, two short labels and a long hex keyByPK. Success reads
		// four fields through lower-case getters.
		String asyKeyName = "CM.rsa_app_001.pfx";
		String Application = "TE";
		String node="TE";
		String keyByPK = "3C0802523EB25F27BFB5A40487F57AC647272C575C6041F2B25B5D6AADB4C513B64E9C35277466B5A0F95C39AD3461B054EA222918E7B1931B00344A5E861259E48B6EB2EF35BF2A101B8CC41352DA4A69DA1C4397E2C357A1CAEF90A72A49906B7401328005CC091BC673181925FA8C3DFEA723869733E7DFEC78E32E0D665F45134A5178C150E4A8EB9A5CAE2043FBC847DB074FF873583A018C5959F01EEFDBD42871688C7042A8611EAB6F96BCC4";
		UnionCSSP.Recv recv = cssp.servEA90(asyKeyName, Application,node, keyByPK);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				// These getters begin in lower case (getkeyValue and so on) and are separate
				// methods from getKeyValue and getCheckValue used elsewhere.
				System.out.println("keyValue:: " + recv.getkeyValue());
				System.out.println("checkValue:: " + recv.getcheckValue());
				System.out.println("keyType:: " + recv.getkeyType());
				System.out.println("keyName:: " + recv.getkeyName());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
	
	/**
	 * 测试 加密机指令 EA91 装载证书
	 */
	@Test
	public void testServEA91() {
		// certData is a long base64 string sent unchanged with the file name beside it. Success
		// prints a fixed line.
		String certFileName = "DC-NUCC_nucc_02.cer";//上传到密码机的文件名
		String certData = "MIIFaDCCA1CgAwIBAgIOREM9AC1HYgEAACOAb1gwDQYJKoZIhvcNAQEFBQAwgYwxCzAJBgNVBAYMAmNuMQswCQYDVQQIDAJnZDELMAkGA1UEBwwCZ3oxDzANBgNVBAoMBnVuaW9uMTEPMA0GA1UECgwGdW5pb24yMQ4wDAYDVQQLDAVrZXlvdTEgMB4GCSqGSIb3DQEJAQwRMTIzNDU2NzhAa2V5b3UuY24xDzANBgNVBAMMBnRlc3Q1MTAeFw0xODAzMjEwNjA5MTRaFw0xOTAzMTYwNjA5MTRaMIGcMQswCQYDVQQGDAJjbjELMAkGA1UECAwCZ2QxCzAJBgNVBAcMAmd6MQ8wDQYDVQQKDAZ1bmlvbjIxDzANBgNVBAoMBnVuaW9uMTEPMA0GA1UECwwGa2V5b3UyMQ8wDQYDVQQLDAZrZXlvdTExDzANBgNVBAMMBnRlc3Q3NzEeMBwGCSqGSIb3DQEJAQwPMTIzNDU2QGtleW91LmNuMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAuRWhdOP3hQlacxMCUtP7EIeBPkox/ZkjyV319fHwu6nEmCIRsNfUIpCV9gTZQspLv4vaTV49eOtwP8k0jr3YD66Xz/MfyQrzDLmwKOwSvZ+NkXGOSVZZT1z9hBCHzDyDsJnHvomgwHNhVxm5gfofphCSS/vG8LRTSPu1Kp3CU7qUv6a6CvOtFRsfiLr+qSAb/W2skLWeA/J2s3mW/2hgDn3JQ97v1tYCfiU4W4l5TK/QziWxVqjM17/T+znXoEsQTL9XRisZ1Yt2rC2qlVibJS3wZ3FUUIAwvGB7bGW1fZgpgdON7jjUfZhyuEm+TvI3nmUgoHqdBuHKkGX+fb7CgQIDAQABo4G1MIGyMB0GA1UdDgQWBBSVy0465N6emmYxykwNCUfuLKUPOzALBgNVHQ8EBAMCB4AwDAYDVR0TAQH/BAIwADAfBgNVHSMEGDAWgBRhI261KwjZOuyeoS6lav718NkLNTAUBgNVHR8EDTALMAmgB6AFhgMzMzMwHQYDVR0lBBYwFAYIKwYBBQUHAwIGCCsGAQUFBwMEMCAGCCsGAQUFBwEBBBQwEjAQBggrBgEFBQcwAYYEMzMzMzANBgkqhkiG9w0BAQUFAAOCAgEAwlKEJnwQU5UNnyviw6nTZWZUMsMDVRHVRqELb9RucJEc+lYtA6FQkAF9TnzstQSngg2KuNyvPLXqXMwA2PCBh9+KSWR3BGdmiKm0YhPLx9/+2pMUobHZiNTK9vfGKZ4xEUzFRyusiS7DFbGZUiW1+DLJFdhCGUYHsc5N96/Eg13gA5kKV0raHbpTTNt5GHVO7t3AWmhkyVb1NBdXD8lWuowuftdPXyRsyND7AxA4ncML+VbQf1lWbz0PB83O1qR2Vt794h2wSb0X3xJ74abEae4axJCMV2T43xYsOciPqfksCed6dbvBOGcTj+EyfvaUrLUuPeukOLZvtQLHJ7eWFfzhK3gQoUMvwX/znxu+EdGR0Dsg+CsvTuEsjraPkELsr4d3wPjxtP9MQVKsXDt8N/aL9Q1405vCOLIXTad/ROs7fWweWuvwNGvNxVpSVRbI93qq8bIxZDALmqK3xAg0BMqAweRK/ott28lizR8Q362Cnxi9Zm9nTXx5Mn6x4BbGC0j25UMDsgEwespkieTZaj0qoxHkC+QWqiVyA1EmJSX+jsPCEG/bJErUZOmsdh6HCqXi6P7XUaI5WCyGz/K27NhaLhhQNkSRoRkJAu/sMBWkeXoWn/DUCVDxIp7noeZYliC2fB0+wA4iV8dlXKfVHE8vrfbKvs4XIjQjaR4DVvg=";
		UnionCSSP.Recv recv = cssp.servEA91(certFileName, certData);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("testEA91:: OK! ");
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}

	/**
	 * 测试 加密机指令 EA92 获取证书与证书版本号
	 */
	@Test
	public void testServEA92() {
		// Calls servEA92 with a single name, without the CM. prefix used in testServEA90 and
		// testServEA93. Success prints cert and version.
		String AsyKeyName = "rsa_app_001.pfx";
		UnionCSSP.Recv recv = cssp.servEA92(AsyKeyName);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("cert:: " + recv.getcert());
				System.out.println("version:: " + recv.getversion());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
	
	/**
	 * 测试 加密机指令 EA93 生成密钥
	 */
	@Test
	public void testServEA93() {
		// SymmetricKeyType is 0 and keyLen is 1, both Strings. Success prints keyValue, checkValue
		// and keyByPk.
		String AsyKeyName = "CM.rsa_app_001.pfx";
		String KeyName = "WJM.09.zpk";
		String SymmetricKeyType = "0";
		String keyLen = "1";
		UnionCSSP.Recv recv = cssp.servEA93(AsyKeyName, KeyName, SymmetricKeyType, keyLen);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("keyValue:: " + recv.getkeyValue());
				System.out.println("checkValue:: " + recv.getCheckValue());
				System.out.println("keyByPk:: " + recv.getkeyByPk());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
	
	/**
	 * 测试 加密机指令 EA94 证书私钥签名
	 */
	@Test
	public void testServEA94() {
		// Calls servEA94 with a key name and the data 123. Success prints sign and version through
		// lower-case getters.
		String keyName = "CM.rsa_app_001.pfx";
		String data = "123";
		UnionCSSP.Recv recv = cssp.servEA94(keyName, data);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sign:: " + recv.getsign());
				System.out.println("version:: " + recv.getversion());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
	
	/**
	 * 测试 加密机指令 EA95 证书公钥验签
	 */
	@Test
	public void testServEA95() {
		// Same keyName and data as testServEA94, plus a sign string. Success prints a fixed line.
		String keyName = "CM.rsa_app_001.pfx";
		String data = "123";
		String sign = "LYq0XLO5UQmoHd1X1Q9CcX2cVwuRtt3Omdl6+WCmeB9loqWdPmrgOgPnt4BuwjEgjv6aTa6XZmHMNGClnjTAixEEJrxvcDbc510VY/QZndC2m3LRv97fnpfcKEypS+L6ZzxX1zs8cCngKCHkBBkyFPUb5hJlXeUBV3nCdALrbShQvATYuf6F1J3FAr36F9wHthuSzzEIHpBK+H99XkJOSy7//ikeZsaClvRS9YHLntc=07version00011";
		UnionCSSP.Recv recv = cssp.servEA95(keyName, data, sign);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("testEA95:: OK ");
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
	
	
	/**
	 * 测试 加密机指令 EAD0 获取证书公钥
	 */
	@Test
	public void testServEAD0() {
		// Passes a bank id and the version 01. Success prints algFlag and pkValue, as testServEA10
		// does.
		String bankID = "C888888";
		String certVersion = "01";//证书版本号
		UnionCSSP.Recv recv = cssp.servEAD0(bankID, certVersion);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("algFlag:: " + recv.getAlgFlag());
				System.out.println("pkValue:: " + recv.getPkValue());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}
		
	/**
	 * 测试 加密机指令 EAD1 数字签名
	 */
	@Test
	public void testServEAD1() {
		// data is the same base64 block written twice back to back, sent as platform-default
		// bytes.
		String bankID = "C888888";
		String certVersion = "01";
		String signType = "3";
		String dataType = "0";//数据类型
		String data = "MIICUAYKKoEcz1UGAQQCAqCCAkAwggI8AgEBMQ4wDAYIKoEcz1UBgxEFADAMBgoqgRzPVQYBBAIBoIIBazCCAWcwggELoAMCAQICBFswq0EwDAYIKoEcz1UBg3UFADAzMQswCQYDVQQGDAJjbjEOMAwGA1UECwwFa2V5b3UxFDASBgNVBAMMC3NtMlJvb3RUZXN0MB4XDTE4MDYyNTA4NDM0NVoXDTI4MDUwMzA4NDM0NVowQDELMAkGA1UEBgwCQ04xEjAQBgNVBAsMCVVuaW9uIERldjEdMBsGA1UEAwwUQzg4ODg4ODg4ODhAUElTQVNAMDIwWTATBgcqhkjOPQIBBggqgRzPVQGCLQNCAASH2rdqBbI75VWdFQscRNkbM0V3HbfGtbGkSljD8d82wXIrceQhtM21DcrmuabaWlx8V8V2HVr705T+fS53EIC/MAwGCCqBHM9VAYN1BQADSAAwRQIgQ/sDBZT62NgobaQkf03PRq7D0vFJBF1Wg2Oyl7CAYdoCIQDLLi3MDISYmNuyUrsxcLFL6tvKz2NMgHEqmBZt+BefaTGBqTCBpgIBATA7MDMxCzAJBgNVBAYMAmNuMQ4wDAYDVQQLDAVrZXlvdTEUMBIGA1UEAwwLc20yUm9vdFRlc3QCBFswq0EwDAYIKoEcz1UBgxEFADANBgkqgRzPVQGCLQEFAARHMEUCIQCuPp6LtFChN5q7mc3GvQ5H1iNZbGe8/SfJ5cl899B9sQIgbdSxTWnoQa0/jS+HzhcyK2SDJirWBPIqNYADOAwNbk4=MIICUAYKKoEcz1UGAQQCAqCCAkAwggI8AgEBMQ4wDAYIKoEcz1UBgxEFADAMBgoqgRzPVQYBBAIBoIIBazCCAWcwggELoAMCAQICBFswq0EwDAYIKoEcz1UBg3UFADAzMQswCQYDVQQGDAJjbjEOMAwGA1UECwwFa2V5b3UxFDASBgNVBAMMC3NtMlJvb3RUZXN0MB4XDTE4MDYyNTA4NDM0NVoXDTI4MDUwMzA4NDM0NVowQDELMAkGA1UEBgwCQ04xEjAQBgNVBAsMCVVuaW9uIERldjEdMBsGA1UEAwwUQzg4ODg4ODg4ODhAUElTQVNAMDIwWTATBgcqhkjOPQIBBggqgRzPVQGCLQNCAASH2rdqBbI75VWdFQscRNkbM0V3HbfGtbGkSljD8d82wXIrceQhtM21DcrmuabaWlx8V8V2HVr705T+fS53EIC/MAwGCCqBHM9VAYN1BQADSAAwRQIgQ/sDBZT62NgobaQkf03PRq7D0vFJBF1Wg2Oyl7CAYdoCIQDLLi3MDISYmNuyUrsxcLFL6tvKz2NMgHEqmBZt+BefaTGBqTCBpgIBATA7MDMxCzAJBgNVBAYMAmNuMQ4wDAYDVQQLDAVrZXlvdTEUMBIGA1UEAwwLc20yUm9vdFRlc3QCBFswq0EwDAYIKoEcz1UBgxEFADANBgkqgRzPVQGCLQEFAARHMEUCIQCuPp6LtFChN5q7mc3GvQ5H1iNZbGe8/SfJ5cl899B9sQIgbdSxTWnoQa0/jS+HzhcyK2SDJirWBPIqNYADOAwNbk4=";
		// The call order differs from the declarations: dataType comes before data, and signType
		// is last. Success prints sign.
		UnionCSSP.Recv recv = cssp.servEAD1(bankID, certVersion, dataType, data.getBytes(), signType);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("sign:: " + recv.getSign());
			}
			else {
				System.out.println("响应码 " + recv.getResponseCode());
				System.out.println("响应描述 " + recv.getResponseRemark());
			}
		}
		else {
			System.out.println("服务异常");
		}
	}

	@Test
	public void testServEAD2() {
        // Uses the same doubled data as testServEAD1 and signType 3. The sign is a separate base64
        // string.
        String dataType = "0";	// 0:BASE64 ;1:HEX;
        String data = "MIICUAYKKoEcz1UGAQQCAqCCAkAwggI8AgEBMQ4wDAYIKoEcz1UBgxEFADAMBgoqgRzPVQYBBAIBoIIBazCCAWcwggELoAMCAQICBFswq0EwDAYIKoEcz1UBg3UFADAzMQswCQYDVQQGDAJjbjEOMAwGA1UECwwFa2V5b3UxFDASBgNVBAMMC3NtMlJvb3RUZXN0MB4XDTE4MDYyNTA4NDM0NVoXDTI4MDUwMzA4NDM0NVowQDELMAkGA1UEBgwCQ04xEjAQBgNVBAsMCVVuaW9uIERldjEdMBsGA1UEAwwUQzg4ODg4ODg4ODhAUElTQVNAMDIwWTATBgcqhkjOPQIBBggqgRzPVQGCLQNCAASH2rdqBbI75VWdFQscRNkbM0V3HbfGtbGkSljD8d82wXIrceQhtM21DcrmuabaWlx8V8V2HVr705T+fS53EIC/MAwGCCqBHM9VAYN1BQADSAAwRQIgQ/sDBZT62NgobaQkf03PRq7D0vFJBF1Wg2Oyl7CAYdoCIQDLLi3MDISYmNuyUrsxcLFL6tvKz2NMgHEqmBZt+BefaTGBqTCBpgIBATA7MDMxCzAJBgNVBAYMAmNuMQ4wDAYDVQQLDAVrZXlvdTEUMBIGA1UEAwwLc20yUm9vdFRlc3QCBFswq0EwDAYIKoEcz1UBgxEFADANBgkqgRzPVQGCLQEFAARHMEUCIQCuPp6LtFChN5q7mc3GvQ5H1iNZbGe8/SfJ5cl899B9sQIgbdSxTWnoQa0/jS+HzhcyK2SDJirWBPIqNYADOAwNbk4=MIICUAYKKoEcz1UGAQQCAqCCAkAwggI8AgEBMQ4wDAYIKoEcz1UBgxEFADAMBgoqgRzPVQYBBAIBoIIBazCCAWcwggELoAMCAQICBFswq0EwDAYIKoEcz1UBg3UFADAzMQswCQYDVQQGDAJjbjEOMAwGA1UECwwFa2V5b3UxFDASBgNVBAMMC3NtMlJvb3RUZXN0MB4XDTE4MDYyNTA4NDM0NVoXDTI4MDUwMzA4NDM0NVowQDELMAkGA1UEBgwCQ04xEjAQBgNVBAsMCVVuaW9uIERldjEdMBsGA1UEAwwUQzg4ODg4ODg4ODhAUElTQVNAMDIwWTATBgcqhkjOPQIBBggqgRzPVQGCLQNCAASH2rdqBbI75VWdFQscRNkbM0V3HbfGtbGkSljD8d82wXIrceQhtM21DcrmuabaWlx8V8V2HVr705T+fS53EIC/MAwGCCqBHM9VAYN1BQADSAAwRQIgQ/sDBZT62NgobaQkf03PRq7D0vFJBF1Wg2Oyl7CAYdoCIQDLLi3MDISYmNuyUrsxcLFL6tvKz2NMgHEqmBZt+BefaTGBqTCBpgIBATA7MDMxCzAJBgNVBAYMAmNuMQ4wDAYDVQQLDAVrZXlvdTEUMBIGA1UEAwwLc20yUm9vdFRlc3QCBFswq0EwDAYIKoEcz1UBgxEFADANBgkqgRzPVQGCLQEFAARHMEUCIQCuPp6LtFChN5q7mc3GvQ5H1iNZbGe8/SfJ5cl899B9sQIgbdSxTWnoQa0/jS+HzhcyK2SDJirWBPIqNYADOAwNbk4=";
        String signType = "3";	// 2:CSR ;3:NOT_CSR
        String sign = "MIICTwYKKoEcz1UGAQQCAqCCAj8wggI7AgEBMQ4wDAYIKoEcz1UBgxEFADAMBgoqgRzPVQYBBAIBoIIBazCCAWcwggELoAMCAQICBFswq0EwDAYIKoEcz1UBg3UFADAzMQswCQYDVQQGDAJjbjEOMAwGA1UECwwFa2V5b3UxFDASBgNVBAMMC3NtMlJvb3RUZXN0MB4XDTE4MDYyNTA4NDM0NVoXDTI4MDUwMzA4NDM0NVowQDELMAkGA1UEBgwCQ04xEjAQBgNVBAsMCVVuaW9uIERldjEdMBsGA1UEAwwUQzg4ODg4ODg4ODhAUElTQVNAMDIwWTATBgcqhkjOPQIBBggqgRzPVQGCLQNCAASH2rdqBbI75VWdFQscRNkbM0V3HbfGtbGkSljD8d82wXIrceQhtM21DcrmuabaWlx8V8V2HVr705T+fS53EIC/MAwGCCqBHM9VAYN1BQADSAAwRQIgQ/sDBZT62NgobaQkf03PRq7D0vFJBF1Wg2Oyl7CAYdoCIQDLLi3MDISYmNuyUrsxcLFL6tvKz2NMgHEqmBZt+BefaTGBqDCBpQIBATA7MDMxCzAJBgNVBAYMAmNuMQ4wDAYDVQQLDAVrZXlvdTEUMBIGA1UEAwwLc20yUm9vdFRlc3QCBFswq0EwDAYIKoEcz1UBgxEFADANBgkqgRzPVQGCLQEFAARGMEQCIGgcyxYkyDb+hwCvG6KwKk72is/l01I6eDNwhiKxsvAFAiAEvLDxFtgf61exFeF+6SEjzTDM12H9BlhOctCiRtPXiA==";
        // Four arguments, with the data bytes second. Success prints a fixed line.
        Recv recv = cssp.servEAD2(dataType, data.getBytes(), signType, sign);
		if (recv != null) {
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
		// Passes keyLen as the int 1024 and the other seven inputs as Strings. pkExponent is still
		// set even though algorithmID is SM2.
		String algorithmID = "SM2";
		String keyType = "1";	//1:密钥加密密钥; 2:指定其他用途
		String pkExponent = "65537"; //公钥指数(10进制) 算法为SM2时，该值为空
		int keyLen = 1024; //生成密钥长度
		String mode = "1";		//1:使用指定的KEK加密私钥  2:使用指定的ZMK加密私钥
		String exportFlag = "2";	//1:返回经过LMK加密的私钥;	2:返回经过指定密钥加密的私钥; 3:返回二进制私钥
		String kekName = "200.200.zmk";	//密钥名称或加密后的索引值
		String exportLmkKey = "1";	//EXPORT_LMK_KEY 1:不导出; 其它:导出该密钥
		
		// Success prints three values: pkValue, vkByKek and vkByLmk.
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
		// Passes seventeen String arguments. Root and protect keys each carry a discrete count of
		// 2 and a 32-character factor, and all the IV and fill fields are empty.
		String manageKeyModel = "0";			//0:阻塞式密钥管理, 返回管理密钥密文; 1:阻塞式密钥管理, 返回管理密钥值; 2:非阻塞式密钥管理, 返回管理密钥密文
		String protectKeyScheme = "1";			//01:SM4;03:SCB2(国密)	05:kek(tdes); 0B:PMK;    07:kek(aes)
		String rootKeyName = "TE.06.MK-SMI";			//根密钥名, 返回根密钥值时, 可空
		String rootDiscreteNum = "2";			//根密钥分散次数, 返回根密钥值时, 可空
		String rootDiscreteData = "12345678901234561234567890123456";		//根密钥分散因子, 返回根密钥值时, 可空
		String proKeyType = "1";				//1:密钥加密密钥, 不使用, 默认密钥加密密钥; 其他未知
		String protectKeyName = "TAM.09.MK-SMC";			//加密保护密钥名称
		String pkDiscreteNum = "2";			//加密保护密钥分散次数
		String pkDiscreteData = "12345678901234561234567890123456";		//加密保护密钥分散因子
		String sessionFlag = "N";				//加密保护密钥是否用于生成会话密钥, "Y"/"N", 默认"N"
		String sessionFactor = "";				//会话密钥分散因子, 默认空, 当SesKeyFlag为Y时可空
		String iv_cbc = "";				//加密IV
		String encFillData = "";				//加密保护密钥填充数据
		String encFillOffset = "";				//加密保护密钥填充偏移量
		String iv_mac = "";				//MAC IV
		String macFillData = "";				//MAC保护密钥填充数据
		String macFillOffset = "";				//MAC保护密钥填充偏移量
		
		// The call spans three lines in the declaration order. Success prints keyValue and getMac.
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
		// Passes mode 1 and scheme 01 with a root key, its discrete count and factor, 32 hex
		// characters of data, and an empty IV.
		String mode = "1"; // 1:SM4加密 ; 2:数据修复(MAC校验)
		String scheme = "01"; // 01:SM4 ; 04:DES3
		String rootKeyName = "TE.07.MK-SMC";
		String rootDiscreteNum = "2";
		String rootDiscreteData = "12345678901234561234567890123456";
		String Data = "B53BA9D2716EF3F76F187C30B7F89EB9";
		String iv_cbc = "";

		Recv recv = cssp.servEGE2(mode, scheme, rootKeyName, rootDiscreteNum, rootDiscreteData, Data, iv_cbc);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				// The reply is read through getResdata, a getter used only here.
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
		// mode and dataFillMode are ints, vkName is empty and vkValue is a long hex string. keyLen
		// is the string 2048.
		int mode = 2; // 1使用本地私钥密文;
		String vkName = ""; // 私钥名称
		String vkValue = "000204B07672172F114E8E847A5FB9EC3DD32CD1F063E78FE16508F3E13DDCEE227447EBE13DDCEE227447EBE201C6432BD4EBECB21F83A33369B965BF914FA834AD1C33E495ED06A89A7844AA186BEA201BD4CAA9222DA1A9B4C081329097EFF520B4BBF99BDCBFCCA536F6F73F199365F216EFE8A234C4D9FCFF02D1FE30D94AAD51764571D7333D3DE46E27D1C24CB2B55E518D268C71B28816678468B73A647D0001FD6F879430E8DBFA88D43249D88316323BA3568570D0F54A28EE2516397251A5198BD2ED222F748BE8788AE5FB15DAA529FA1E8FA2B3A8DF05CEB0E8C4608DBCD090E12E31102F8914B2F015CA2BEDA90BF7E97C56DED3759EEF54C7509E7717293524762BFA70207FB785534104E6B842915FF6C129BF1E018DF9F5C85FBA2360942D3E472E89ED66BA49B76D06676781A6AB6E5A61DBA507514A0C7AED8BA7589DFCC258803A169D46073238CA4894842DFA4715E2172B3A8FD45509B782BC58ABC5B056A7EBFD5A5E1B586B8997F0B8AED813D7DB7BD0210E78277CAC10119243ED4D644B49447AD4A153E7F9D5196F6B23F67FEB52AA9F168908D88CC4628F9DC7D910D187EA1FA3224659D49FA3BF675AE737247A3FBE3C19BD3E0FC60C896536B2555AC062EBF9F3543F12D3B811ABBDE94AC4E449D4E8F962325F3E5DAEF0FA926F3864B427D30D0C3CC6FA5A5F227F7868498A18E0695DACA52DDCB28C5602E3DCE3F421F597F194ABE98E9A5652BE32192C0B1FE3734EAC495DB1714FAA6B61607FB278DCC17E1F48B68ACE5D1C8B4A4E967942AE061949FF7C75D68962CB71CC03EE5DBD9D60E8A671E89F1F6D1BE41C0EECCB9DABF72A222B56E40E11E72028ADDAA53459636077F6F4B31791773E51BE86C71FA10C1B4CC3FCD340094E490F3F058B8C4B5F42703EB28B01D6908327A042FE90B4F161BB0F9183AF8A9E9F53BD33B0AF216F0137ECBE46D2CC3763AA70A86A67917114F2552064001ECA2ADBC6093206516745FA30D7CD5859D6FD6AE9C63BB8C1507E783B3F8A668FDC1A49EE0E37CBC62BAC3BE9AEEAD610B5EF6F2800D9FC22FF86B392342A65190AB1593D6A82DBB7D0EC5CAA12F6646F1C8C33409EA273C9E76AE12A23C1070B3976ACB114FC2C3B6AA241C5CAAB18A8BE6031670D111C7FA6D23CFA0094D575302A9C9212264AC44D0A08E89B8BAD0E8F263E9FD793E7FDF73B2D00D2CB2BD4C35AE5D725F7015CAB77F2FF10486C250DCC8E28A391E2565C8E8EFCAF509E65642E3BA8F30D3B0F349183A6CCE146DC84F2642AB0ECBC7099568D024D3B7BDCC6EE298659D7F111C837C7447CC526F19CC041814AF67D78D307EA83F2E344899DC51F700F818921CE6F169CD00FBF62225C310428A4EB45E6DA600334EA0C2C225BE9045F04D4F03299FFFD787B97094B9039DEFC9D9E70D81BC06D8E0285AEB63BC2135B62ED878797D8D21B7606BA698B4985209BC741E0CE5680504C7EC71ECEDB44F33AB3B0B63C2DBE876B1E8169CC536C19F967F9330429FF4E3A967D0992F838AA26C9D0315E9029965AB7AD182DF514C928EF0CF5086595D90EC035CD69C127E1C04ADD4A3048A4AF06F5CB649E555A5AA67598198B51AC82445D41DFAEB3CFECA56599933B9DFA1C6DD810F69E4D0C8DE70BF5007BC87B3E0DCB0502DAAA0CE4D0FACD20E46766B667"; // 私钥值，经过ZMK加密
		String keyLen = "2048"; // 私钥长度
		int dataFillMode = 1; // 0:右补0 1:填充数据符合64bit校验;
		int dataType = 1; // 0:BASE64明文; 1:十六进制
		String plainData = "1234567890123456";

		// Seven arguments in the declaration order. The cipher data is printed through new
		// String(...).
		Recv recv = cssp.servEG94(mode, vkName, vkValue, keyLen, dataFillMode, dataType, plainData);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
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
		// pkName is empty, and pkValue is a long hex string. mode, dataFillMode and exportFlag are
		// ints.
		int mode = 2; // 1:使用本地公钥密文;2使用本地公钥值
		String pkName = "";
		String pkValue = "3082010A0282010100C9BE0E9EF9F4C820F3E80E5FF93EAD7732A512F6F10FD44799A99C29571A4BDE81905AC79D943749C976E9BEB10518E374C098BBB5199B3BB70B7C876DDA9C8918A39FF4C62724042503C49FA10E328C15AE8D351D1C15F1E9290E868250BC63605EBB2E440AA288EA895029D3874BD2D5C0991DB3D52DD3BD571F34A56C619A2D309D21D039872141685B6901EED7775EAEA209E034B1A695C829469B1ADC65866F7F87B981F67C04F1F97FFE90C967C7DDBB3B651AFBB3846225211711551592C83A8B87CB0AE3B06734DC186E53EB07F4DC5DEF7997370F37B24A80B0DE711845C4C9830F41E1995A872BD523EFF7D8A2D3D1FD03679AF389A9DDA9AE3FD10203010001";
		int dataFillMode = 1;
		int exportFlag = 1; // 1:返回解密后的数据 2:返回解密数据MAC
		String cipherData = "7C6C3F6533155ACB2954AF940FDA08D94B9F352FAC5D352DB1E6D92CC06DBB729E24C9EDCAEA69DBB516E546CB55468CD7FBE7B8D0F57039EE4C16E05B683007D63678112ED95508E895B5CD160E52E390C15F74BFD7AB07DCE315338C061166A4A80989B215AF0751A16CFE5F6DF96EF76BD7B2809503D9AF908B0E686A6F7019B0A93648098CFB50CDA3401AA8FDC1958DCE6B981479ACE43828336D60AB9D227A9E0EA849F43A1ED7E135791BFB34D15AEBAF7CCC6CB8BC9C5BFC4A55607C8F2D7243CA7B13B23AD5EC8BB042A9C267ACD54127ACCED17AD3E353DF4FBC1B99AD072B9F1C0AA95A30248973B747040FAF1DFD39CABB61C1018A55932D2364";

		// Six arguments in the declaration order. The plain data is printed through new
		// String(...).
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
        // The input is one string of fields separated by |, ending in a trailing |. It goes to
        // UnionIESS_hsm as a single argument.
        String data = "04|371400|0081544B31869B370000067046|00000005|01|017F|F962FAD6|0007|0000010000000200|32|449900810027|20150624183211|";
        // This is the only test that catches exceptions, and it returns a String instead of a
        // Recv. A null result and any thrown exception both print error, so this test cannot fail
        // from the call.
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
		// id is the int 4, passed second. The PIN ciphertext is a long hex string paired with a
		// zpk name and a 12-digit account number.
		String PKName = "test.112201.sm2";
		int id = 4; // PIN块 id 2:SCB2; 4:ISO0; 8:EPS; 20:MDB; 29:ISO4
		String pinByPK = "12E85B5B58731D57A4D1FD305CC8321D47D684B0EFB42BEFB8A097089EFB0E4B724F9D39B363B84792B07D074B6539F35DCF2A1B89F650088BCB6DFC1B97856FC7F01A5974A8EDCB48106227F0191388AF41EFA2F8C82ED1097D1F63DB83B86064871C190E9B40DBEAAF7667B31DB63BDC18CE";
		String zpkName = "test.112202.zpk";
		String accNO = "123456789012";

		// Success prints referFactor and the PIN block, the latter through getPINBlock rather than
		// getPinBlock.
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
