/*
 * Exercises the UnionOTPS client one operation at a time. Each test builds literal arguments,
 * calls one servXXXX method on a single shared client and prints the returned UnionOTPS.Recv to
 * standard output. Every test follows the same three-way branch. A null result prints a
 * service-error message. A response code of 0 prints the code, the remark and whatever result
 * fields that operation fills. Any other code prints only the code and the remark. Nothing is
 * asserted, so JUnit reports a test as failed only when a call throws, and results have to be read
 * from the console output.
 */
package com.dalrevex.api;

import java.nio.charset.Charset;

import org.junit.Test;

public class UnionOTPSTest {

	final static Charset default_charset = Charset.forName("GBK");

	/**
	 * One client instance is created when the class loads and is shared by every test. Because the
	 * field is static, it outlives JUnit's per-test instance creation, so any state UnionOTPS
	 * keeps between calls carries from one test to the next. JUnit 4 does not promise to run
	 * methods in source order, so no test here should rely on another having run first.
	 */
	private static UnionOTPS otps = new UnionOTPS();

	/**
	 * Calls servD401 with a user ID, "10" as the lGN argument, and empty strings rather than null
	 * for the token type and token ID. On success it prints the value from getPlainPassword.
	 */
	@Test
	public void testServD401() {
		String userID = "testD401";
		String lGN = "10";
		String tokenType = "";
		String tokenID = "";
		UnionOTPS.Recv recv = otps.servD401(userID, lGN, tokenType, tokenID);
		// A null Recv is reported separately from a non-zero response code, which still carries a
		// remark worth printing.
		if (recv != null) {
			// Only code 0 takes the success branch. Both branches print the same code and remark,
			// so the success branch differs only by the extra field.
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
				System.out.println("plainPassword: " + recv.getPlainPassword());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD402 passes the old and new passwords as long uppercase hex literals. On success it
	 * prints a change-succeeded message before the code and remark.
	 */
	@Test
	public void testServD402() {
		String userID = "testD402";
		String oldPassword = "44CBACD1B1C1556478B674A6F277B22CDE3D8BB488274432E2A7957E960775986D1365D57AFD03341B9DFCE7BD5493AEE0CF840D163CCA1E46F5A1D0974AC9041F0DE8E7322506D6F08DC8BBC6A31ADE11AFF7337DC50B675059D07B8E35DAEB77CBBF28E8CDBA54";
		String newPassword = "0AAD311B95A041C176D77D2D36ECA905EDB9113C9CF7BD16005B6011F83957EB7AEF79412F54D9E9BEF07EE207E4A6418D05132C682ED30C30AC1F295549BB371AC489AF83E22A043681D061CA132C69BBD9196E6DD8F24C7C89F033E921FFDECB011CCB1AE83DD4";
		UnionOTPS.Recv recv = otps.servD402(userID, oldPassword, newPassword);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("修改密码成功");
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * servD403 takes only a user ID. On success it reads getUserPassword, a different getter from
	 * the getPlainPassword used by testServD401 and testServD409.
	 */
	@Test
	public void testServD403() {
		String userID = "testD403";
		UnionOTPS.Recv recv = otps.servD403(userID);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
				System.out.println("userPassword: " + recv.getUserPassword());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD404 sends user ID "D404" with operation ID "0" passed as a string. No field beyond the
	 * code and remark is read.
	 */
	@Test
	public void testServD404() {
		String userID = "D404";
		String operationID = "0";
		UnionOTPS.Recv recv = otps.servD404(userID, operationID);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD405 takes no arguments. On success it prints the value from getPkValue under a
	 * public-key-plaintext label.
	 */
	@Test
	public void testServD405() {
		UnionOTPS.Recv recv = otps.servD405();
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
				System.out.println("公钥明文 :" + recv.getPkValue());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
	}

	/**
	 * servD406 sends a user ID, a hex password literal, the six-digit OTP "111111" and an empty
	 * payload. On success it prints the account token from getToken.
	 */
	@Test
	public void testServD406() {
		String userID = "testD406";
		String userPassword = "2572E8E970FDC2A66B894702BF9D0BEE17678A12781FA5065D5533F606A88CD7FE121EDD86BC5507DDDD0DB67AF650C8AD3536F0F0A8F6D12F4D04716F337D4ADE158784108F40BC590334652DA3CEA36B7963E48F3CF1660778E9141FEBA0F6C6183BF6F390244D";
		String otp = "111111";
		String payload = "";
		UnionOTPS.Recv recv = otps.servD406(userID, userPassword, otp, payload);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
				System.out.println("账号的token :" + recv.getToken());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD407 sends a token literal made of three dot-joined segments. Because the token is fixed
	 * in source, a rejected token shows up as a printed code and remark rather than a failed test.
	 */
	@Test
	public void testServD407() {
		String userID = "D407";
		String token = "eyJ0eXAiOiJKV1QiLCJhbGciOiJIUzI1NiJ9."
				+ "eyJzdWIiOiJ0ZXN0RDQwNiIsImlhdCI6IjE1MjA0NzIyNTMiLCJleHAiOiIxNTIwNDc0MDUzIn0=."
				+ "A0rdzx86J0ezzOO9bYFDjOqOLzAhFfVaWjRzaKazd60=";
		UnionOTPS.Recv recv = otps.servD407(userID, token);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD408 takes a user ID only and reads no field beyond the code and remark.
	 */
	@Test
	public void testServD408() {
		String userID = "testD408";
		UnionOTPS.Recv recv = otps.servD408(userID);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD409 sends login mode flag "10" and an empty token ID. On success it prints
	 * getPlainPassword under a password-plaintext label.
	 */
	@Test
	public void testServD409() {
		String userID = "D409";
		String loginModeFlag="10";
		String tokenID="";
		UnionOTPS.Recv recv = otps.servD409(userID, loginModeFlag, tokenID);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
				System.out.println("密码明文:" + recv.getPlainPassword());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD40A reuses user ID "D409" with token type "2" and an eight-character token ID. On
	 * success it prints the activation code from getActiveCode.
	 */
	@Test
	public void testServD40A() {
		String userID = "D409";
		String tokenType="2";
		String tokenID="D78335BC";
		UnionOTPS.Recv recv = otps.servD40A(userID, tokenType, tokenID);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
				System.out.println("令牌激活码 :" + recv.getActiveCode());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD40B sends only a user ID. On success it reads four fields: login mode flag, token type,
	 * token ID and token status. That is the most fields printed by any test here.
	 */
	@Test
	public void testServD40B() {
		String userID = "testD40B";
		UnionOTPS.Recv recv = otps.servD40B(userID);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
				System.out.println("账号登录标识 :" + recv.getLoginModeFlag());
				System.out.println("令牌类型 :" + recv.getTokenType());
				System.out.println("令牌序号 :" + recv.getTokenID());
				System.out.println("令牌状态 :" + recv.getTokenStatus());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD40C sends a token literal plus a payload holding one quoted key and value with no
	 * enclosing braces. On success it prints getNewToken.
	 */
	@Test
	public void testServD40C() {
		String userID = "D40C";
		String token = "eyJ0eXAiOiJKV1QiLCJhbGciOiJIUzI1NiJ9."
				+ "eyJzdWIiOiJ0ZXN0RDQwQyIsImlhdCI6IjE1MjA0NzYzNzEiLCJleHAiOiIxNTIwNDc4MTcxIn0=."
				+ "e0xRJQPv2xVc/HhytouWVbvLzFQNRVkz2QxTQdxpRIk=";
		String payload = "\"year\":\"2018\"";
		UnionOTPS.Recv recv = otps.servD40C(userID, token, payload);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
				System.out.println("账号新的token :" + recv.getNewToken());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD40D uses the same user ID "D40C" with a different token literal. It also reads
	 * getNewToken but sends no payload argument.
	 */
	@Test
	public void testServD40D() {
		String userID = "D40C";
		String token = "eyJ0eXAiOiJKV1QiLCJhbGciOiJIUzI1NiJ9."
				+ "eyJzdWIiOiJ0ZXN0RDQwQyIsImlhdCI6IjE1MjA0MDgyNzQiLCJleHAiOiIxNTIwNDEwMDc0In0=."
				+ "NhxfW7fL8MIWzLhTv+DXxcBZQBTmaeU77/FeYSyzShc=";
		UnionOTPS.Recv recv = otps.servD40D(userID, token);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
				System.out.println("账号新的token :" + recv.getNewToken());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD40E is the only call here keyed by a token ID with no user ID. The OTP is passed as an
	 * empty string.
	 */
	@Test
	public void testServD40E() {
		String tokenID = "12345678";
		String otp = "";
		UnionOTPS.Recv recv = otps.servD40E(tokenID, otp);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD40F sends a user ID and a hex password literal. Only the code and remark are printed in
	 * either branch.
	 */
	@Test
	public void testServD40F() {
		String userID = "D40F";
		String userPassword = "F92C4508636E40D5E74B45C848355448F11D2A53FF3E45510BCB8686869D34CCDB6BC484C0FD844240B52AC9AB32908243C96FA7C359AF6A4FA03BD801AC3AAAFAB889B0281CDF98403E0CCE03EF86FEAA522083C58CC751BDB2924AF956293EA1FA827C2B088ECB";
		UnionOTPS.Recv recv = otps.servD40F(userID, userPassword);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}
	/**
	 * servD410 takes no arguments. On success it prints getAllUserID under an account-ID label.
	 */
	@Test
	public void testServD410() {
		UnionOTPS.Recv recv = otps.servD410();
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
				System.out.println("账号ID :" + recv.getAllUserID());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}
	/**
	 * servD411 reuses user ID "D409" with token type "1" and the nine-digit token ID "171212008".
	 * This contrasts with type "2" and an eight-character ID in testServD40A.
	 */
	@Test
	public void testServD411() {
		String userID = "D409";
		String tokenType="1";
		String tokenID="171212008";
		UnionOTPS.Recv recv = otps.servD411(userID, tokenType, tokenID);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD4A1 passes the six-digit plain password "123456" rather than a hex literal. On success
	 * it prints the plain password and password status but not the remark.
	 */
	@Test
	public void testServD4A1() {
		String userID = "test22";
		String userPassword = "123456";
		UnionOTPS.Recv recv = otps.servD4A1(userID, userPassword);

		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("plainPassword:" + recv.getPlainPassword());
				System.out.println("passwordStatus:" + recv.getPasswordStatus());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD4A2 prints getRemainingTimes in both branches, so the count is shown even on a non-zero
	 * code. On success it also prints getIsPinSet.
	 */
	@Test
	public void testServD4A2() {
		String userID = "test22";
		String userPassword = "844778";
		UnionOTPS.Recv recv = otps.servD4A2(userID, userPassword);

		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("isPinSet:" + recv.getIsPinSet());
				System.out.println("remainTimes:" + recv.getRemainingTimes());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
				System.out.println("remainTimes:" + recv.getRemainingTimes());

			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD4A3 sends old password "123456" and new password "11111111" in plain form for user
	 * "D4A1". On success only a fixed changed-password message follows the code.
	 */
	@Test
	public void testServD4A3() {
		String userID = "D4A1";
		String oldPassword = "123456";
		String newPassword = "11111111";
		UnionOTPS.Recv recv = otps.servD4A3(userID, oldPassword, newPassword);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("修改账号密码成功");
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD4A4 sends source "1" and the eight-character token ID "0425739E". On success it prints
	 * the activation code, token ID and seed file.
	 */
	@Test
	public void testServD4A4() {
		String userID = "D4A1";
		String source = "1";
		String tokenID = "0425739E";
		UnionOTPS.Recv recv = otps.servD4A4(userID, source, tokenID);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("activeCode:" + recv.getActiveCode());
				System.out.println("tokenID:" + recv.getTokenID());
				System.out.println("seedFile:" + recv.getSeedFile());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD4A5 sends a user ID and the eight-digit PIN "12345678". On success it prints the code
	 * alone.
	 */
	@Test
	public void testServD4A5() {
		String userID = "testD4A1";
		String PIN = "12345678";
		UnionOTPS.Recv recv = otps.servD4A5(userID, PIN);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}

	/**
	 * servD4A6 takes only the user ID, yet reads the same three fields as testServD4A4: activation
	 * code, token ID and seed file.
	 */
	@Test
	public void testServD4A6() {
		String userID = "testD4A1";
		UnionOTPS.Recv recv = otps.servD4A6(userID);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("activeCode:" + recv.getActiveCode());
				System.out.println("tokenID:" + recv.getTokenID());
				System.out.println("seedFile:" + recv.getSeedFile());
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}

	}
	/**
	 * servD4A7 changes a PIN from the four-digit "8888" to the ten-digit "1234567890". On success
	 * it prints a fixed PIN-changed message after the code.
	 */
	@Test
	public void testServD4A7() {
		String userID = "testD4A1";
		String oldPIN="8888";
		String newPIN="1234567890";
		UnionOTPS.Recv recv = otps.servD4A7(userID,oldPIN,newPIN);
		if (recv != null) {
			if (recv.getResponseCode() == 0) {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("修改账号PIN成功");
			} else {
				System.out.println("响应码 :" + recv.getResponseCode());
				System.out.println("响应描述 :" + recv.getResponseRemark());
			}
		} else {
			System.out.println("服务异常");
		}
		
	}
}
