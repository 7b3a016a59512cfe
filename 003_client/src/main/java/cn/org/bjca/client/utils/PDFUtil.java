/*
 * Validates the parameters of a PDF signing call, reads and writes the files involved, and finds a
 * local IP address. checkPrameterMode is the combined entry point: it runs the input-file,
 * output-file, extension-length and image checks in that order, then range checks on display
 * value, page, alpha and coordinates, stopping at the first failure. Every failed check logs its
 * message through LoggerUtil.errorlog and throws a ParameterInvalidException or
 * ParameterOutRangeException, and 0 is returned only when everything passes. The file checks end
 * by calling checkPathLength. The class keeps no fields, so instances are interchangeable.
 */
package cn.org.bjca.client.utils;

import bjca.org.util.LoggerUtil;

import cn.org.bjca.client.exceptions.ParameterInvalidException;
import cn.org.bjca.client.exceptions.ParameterOutRangeException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFUtil {

	/** Creates a new instance of PDFUtil */
	public PDFUtil() {

	}

	/** 验证签名时所签印章数据 */
	public int checkTemplate(String templateNo) throws ParameterInvalidException, ParameterOutRangeException {

		String result = "";

		// 验证签章编号
		if (templateNo == null || templateNo.trim().length() == 0) {
			// Each error message ends with a numeric code appended to the text, here 30004; the
			// other checks use 30001 to 30003 the same way.
			result = "签章编号为空：" + 30004;
			writeLog(result);
			throw new ParameterInvalidException(result);
		}
		// Blank input was rejected above, so isNumeric only sees text with content. For example,
		// "123" passes and "12a" is rejected.
		if (!isNumeric(templateNo)) {
			result = "签章编号只能为数字：" + 30004;
			writeLog(result);
			throw new ParameterInvalidException(result);

		}
		return 0;
	}

	/** 验证待签名文件输入参数 */
	public int checkInputFile(String path) throws ParameterInvalidException, ParameterOutRangeException {

		String result = "0";

		if (path != null && path.trim().length() != 0) {
			// Three conditions must all hold. The text after the last dot must be exactly three
			// characters, and ".pdf" must occur after index 0, compared in lower case. So
			// "doc.PDF" passes, while "doc.pdfx" (four-character extension) and ".pdf" (match at
			// index 0) fail.
			if (path.lastIndexOf(".") < 0 || path.substring(path.lastIndexOf(".") + 1).length() != 3
					|| path.toLowerCase().lastIndexOf(".pdf") <= 0) {
				result = "输入文件格式错误!" + 30001;
				writeLog(result);
				throw new ParameterInvalidException(result);
			}
			File f = new File(path);
			if (!f.exists()) {
				result = "输入文件不存在!" + 30002;
				writeLog(result);
				throw new ParameterInvalidException(result);
			}
			// The limit is 10485760 bytes, and a file of exactly that size still passes.
			if (f.length() > (10 * 1024 * 1024)) {
				result = "输入文件大小超出10M限制!" + 30003;
				writeLog(result);
				throw new ParameterOutRangeException(result);
			}
			checkPathLength(path);
		} else {
			result = "输入文件不存在!" + 30002;
			writeLog(result);
			throw new ParameterInvalidException(result);
		}
		return 0;
	}

	/** 验证输出结果文件输入参数 */
	public int checkOupFile(String path) throws ParameterInvalidException, ParameterOutRangeException {

		String result = "0";
		if (path != null && path.trim().length() != 0) {
			if (path.lastIndexOf(".") < 0 || path.substring(path.lastIndexOf(".") + 1).length() != 3
					|| path.toLowerCase().lastIndexOf(".pdf") <= 0) {
				result = "输出文件格式错误!" + 30001;
				writeLog(result);
				throw new ParameterInvalidException(result);
			}

			// 截取输出文件所在目录
			if (path.indexOf("/") >= 0) {
				path = path.substring(0, path.lastIndexOf("/") + 1);
			} else {
				path = path.substring(0, path.lastIndexOf("\\") + 1);
			}
			File f = new File(path);
			if (!f.isDirectory()) {
				result = "输出文件目录不存在!" + 30002;
				writeLog(result);
				throw new ParameterInvalidException(result);
			}
			// The length check here runs on the directory prefix, not on the full output path.
			checkPathLength(path);
		} else {
			result = "输出文件目录不存在!" + 30002;
			writeLog(result);
			throw new ParameterInvalidException(result);
		}

		return 0;
	}

	/** 验证文件路径文件名长度参数 */
	public int checkPathLength(String filePath) throws ParameterInvalidException, ParameterOutRangeException {
		String result = "0";
		if (filePath != null && filePath.trim().length() != 0) {
			// The limit counts characters, so a 241-character path throws
			// ParameterOutRangeException.
			if (filePath != null && filePath.length() > 240) {
				result = "文件路径过长!" + 30003;
				writeLog(result);
				throw new ParameterOutRangeException(result);
			}
		} else {
			result = "文件不存在!" + 30002;
			writeLog(result);
			throw new ParameterInvalidException(result);
		}
		return 0;
	}

	/** 验证签章扩展内容输入参数 */
	public int checkExtInfoLength(String extInfo) throws ParameterOutRangeException {
		String result = "0";
		// The string's character count is compared, so a null extInfo passes and 2049 characters
		// throws.
		if (extInfo != null && extInfo.length() > 2 * 1024) {
			result = "签章扩展内容超过了2048字节限制!" + 30003;
			writeLog(result);
			throw new ParameterOutRangeException(result);
		}
		return 0;
	}

	/** 图片文件验证 */
	public int fileExists(String fileName, String suffix, long size)
			throws ParameterInvalidException, ParameterOutRangeException {
		String result = "";
		if (fileName != null && fileName.trim().length() != 0) {
			// A null suffix skips the format check. Otherwise the suffix must occur, in lower
			// case, after index 0 of the name.
			if (suffix != null && fileName.toLowerCase().lastIndexOf(suffix) <= 0) {
				result = "图片文件格式错误!" + 30001;
				writeLog(result);
				throw new ParameterInvalidException(result);
			}
			File f = new File(fileName);
			if (!f.exists()) {
				result = "图片文件不存在!" + 30002;
				writeLog(result);
				throw new ParameterInvalidException(result);
			}
			// The comparison is strict, so a file exactly size bytes long is accepted.
			// checkPrameterMode passes 20480.
			if (f.length() > size) {
				result = "超出图片文件大小范围" + size + "字节范围！" + 30003;
				writeLog(result);
				throw new ParameterOutRangeException(result);
			}
			checkPathLength(fileName);
		} else {
			result = "图片文件不存在!" + 30002;
			writeLog(result);
			throw new ParameterInvalidException(result);
		}
		return 0;
	}

	/** 读取待签名文件输入文件 */
	public byte[] readFile(String file_path) throws ParameterInvalidException {

		BufferedInputStream bins = null;
		byte[] bfile = null;
		String path = file_path;

		try {
			bins = new BufferedInputStream(new FileInputStream(path), 1024);
			// The buffer is sized from available() and filled by one read call. A file reporting
			// zero available bytes leaves bfile null, so callers get null for an empty file.
			if (bins.available() > 0) {
				bfile = new byte[bins.available()];
				bins.read(bfile);
			}

		} catch (Exception e) {

			// Any failure, including a missing file, is logged and rethrown as
			// ParameterInvalidException with the cause's message appended.
			writeLog("读取待输入文件错误!" + e.getMessage());
			throw new ParameterInvalidException("读取待输入文件错误!" + e.getMessage());
		} finally {

			try {
				if (bins != null) {
					bins.close();
				}
			} catch (Exception e) {
				// A failed close is only logged, so the bytes already read are still returned.
				writeLog("关闭流异常!" + e.getMessage());
			}
		}
		return bfile;

	}

	/** 生成输出文件 */
	public int writeFile(byte[] bContent, String filePath) throws ParameterInvalidException {

		int result = 1;
		BufferedOutputStream bouts = null;
		try {
			int index1 = filePath.lastIndexOf("/");
			int index2 = filePath.lastIndexOf("\\");
			// mkdir creates only the last directory level before the separator, and its result is
			// not checked. If a deeper parent is absent, the failure surfaces when
			// FileOutputStream opens the path and becomes a ParameterInvalidException.
			if (index1 != -1) {
				String path1 = filePath.substring(0, index1);
				File dir1 = new File(path1);
				if (!dir1.exists()) {
					dir1.mkdir();
				}
			}
			// Both separators are handled independently, so a path containing both "/" and "\"
			// gets two mkdir attempts.
			if (index2 != -1) {
				String path2 = filePath.substring(0, index2);
				File dir2 = new File(path2);
				if (!dir2.exists()) {
					dir2.mkdir();
				}
			}
			bouts = new BufferedOutputStream(new FileOutputStream(filePath), 1024);
			bouts.write(bContent);

			// result switches to 0 only after the write call returns. Errors on close are
			// swallowed and do not change it.
			result = 0;
		} catch (Exception e) {

			writeLog("生成输出文件错误!" + e.getMessage());
			throw new ParameterInvalidException("生成输出文件错误!" + e.getMessage());
		} finally {
			try {
				if (bouts != null)
					bouts.close();
			} catch (Exception e) {

			}
		}
		return result;
	}

	/** 判读是不是数字 */
	public boolean isNumeric(String value) {
		// 编译正则表达式
		Pattern pattern = Pattern.compile("[0-9]*");
		// The value must not be null, because the matcher is built from it directly. The pattern
		// "[0-9]*" requires the whole string to be ASCII digits.
		Matcher isNum = pattern.matcher(value);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	/** 写入日志 */
	public void writeLog(String message) {
		// All the single-purpose checks route their error messages through here before throwing.
		LoggerUtil.errorlog(message);
	}

	/**
	 * 检查签章方法 所需参数
	 * 
	 * @param inFileName
	 *            待签名文件
	 * @param outFileName
	 *            输出文件
	 * @param extInfo
	 *            签章扩展数据
	 * @param imageHasPlugin
	 *            印章有效图片
	 * @param imageNoPlugin
	 *            印章无效图片（不校验）
	 * @param visiable
	 *            显示属性
	 * @param signAlpha
	 *            透明度
	 * @param signPage
	 *            盖章页面
	 * @param signPosL
	 *            左坐标
	 * @param signPosB
	 *            下坐标
	 * @param signPosR
	 *            右坐标
	 * @param signPosT
	 *            上坐标
	 * @return 校验通过返回0
	 * @throws ParameterInvalidException
	 * @throws ParameterOutRangeException
	 */

	public int checkPrameterMode(String inFileName, String outFileName, String extInfo, String imageHasPlugin,
			String imageNoPlugin, int visiable, int signAlpha, int signPage, float signPosL, float signPosB,
			float signPosR, float signPosT) throws ParameterInvalidException, ParameterOutRangeException {

		String errorMsg = "";

		// The file checks run before the numeric ones, so a bad file path is reported even when
		// the coordinates are also invalid.
		this.checkInputFile(inFileName);
		this.checkOupFile(outFileName);
		this.checkExtInfoLength(extInfo);
		// Only the valid-seal image is checked: it must have a ".gif" suffix and be at most 20480
		// bytes.
		this.fileExists(imageHasPlugin, ".gif", 20480L);

		if (visiable < 0 || visiable > 3) {
			errorMsg = "签章属性值输入范围错误应该在（0-3）！" + 30002;
			LoggerUtil.errorlog(errorMsg);
			throw new ParameterOutRangeException(errorMsg);
		}
		if (signPage < 1 || signPage > 1000) {
			errorMsg = "签章页面输入范围错误应该在（1-1000）内！" + 30002;
			LoggerUtil.errorlog(errorMsg);
			throw new ParameterOutRangeException(errorMsg);
		}
		if (signAlpha < 0 || signAlpha > 100) {
			errorMsg = "透明度输入范围错误应该在（0-100）内！" + 30002;
			LoggerUtil.errorlog(errorMsg);
			throw new ParameterOutRangeException(errorMsg);
		}
		if (signPosL < 0 || signPosB < 0 || signPosR < 0 || signPosT < 0) {
			errorMsg = "签章坐标不能负值！" + 30003;
			LoggerUtil.errorlog(errorMsg);
			throw new ParameterOutRangeException(errorMsg);
		}
		// Equal values fail too, so signPosL=10 with signPosR=10 throws. The same applies to
		// bottom and top below.
		if (signPosL >= signPosR) {
			errorMsg = "签章左坐标signPosL要小于右坐标signPosR！" + 30003;
			LoggerUtil.errorlog(errorMsg);
			throw new ParameterOutRangeException(errorMsg);
		}
		if (signPosB >= signPosT) {
			errorMsg = "签章下坐标signPosB要小于上坐标signPosT！" + 30003;
			LoggerUtil.errorlog(errorMsg);
			throw new ParameterOutRangeException(errorMsg);
		}

		return 0;
	}

	public static String getLocalIP() {

		String localIP = "127.0.0.1";

		try {

			localIP = getLocalHostLANAddress().getHostAddress();

		} catch (Exception e) {

			e.printStackTrace();

		}

		return localIP;

	}

	/**
	 * Scans every interface and address, preferring the first site-local non-loopback address.
	 * Failing that, it uses the first other non-loopback address, and then
	 * InetAddress.getLocalHost.
	 */
	public static InetAddress getLocalHostLANAddress() throws Exception {

		try {

			InetAddress candidateAddress = null;

			for (Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces(); ifaces
					.hasMoreElements();) {

				NetworkInterface iface = ifaces.nextElement();

				for (Enumeration<InetAddress> inetAddrs = iface.getInetAddresses(); inetAddrs.hasMoreElements();) {

					InetAddress inetAddr = inetAddrs.nextElement();

					if (!inetAddr.isLoopbackAddress()) {

						if (inetAddr.isSiteLocalAddress()) {

							// Found non-loopback site-local address. Return it
							// immediately...

							return inetAddr;

						} else if (candidateAddress == null) {

							// Found non-loopback address, but not necessarily
							// site-local.

							// Store it as a candidate to be returned if
							// site-local address is not subsequently found...

							candidateAddress = inetAddr;

							// Note that we don't repeatedly assign non-loopback
							// non-site-local addresses as candidates,

							// only the first. For subsequent iterations,

							// candidate will be non-null.
						}

					}

				}

			}

			if (candidateAddress != null) {

				// We did not find a site-local address, but we found some other

				// non-loopback address.

				// Server might have a non-site-local address assigned to its
				// NIC (or it might be running

				// IPv6 which deprecates the "site-local" concept).

				// Return this non-loopback candidate address...

				return candidateAddress;

			}

			// At this point, we did not find a non-loopback address.

			// Fall back to returning whatever InetAddress.getLocalHost()

			// returns...

			InetAddress jdkSuppliedAddress = InetAddress.getLocalHost();

			return jdkSuppliedAddress;

		} catch (Exception e) {

			e.printStackTrace();

		}

		// This is reached only when an exception was caught and printed, so callers must handle a
		// null result.
		return null;

	}
}
