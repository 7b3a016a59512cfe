/*
 * Static file logger for the whole client: its settings are static fields, and each write appends
 * one timestamped line, followed by the stack trace when one is given, to a file in the log
 * directory. write and setLogPath are synchronized on the class, so lines written from different
 * threads of this JVM do not interleave.
 */
package bjca.org.util;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 客户端日志：调试、系统和错误三个文件，都写在 setLogPath 给出的目录下。
 * 调试日志只在 setDebug(true) 后写；未设置日志目录时不写文件。
 */
public class LoggerUtil {

	private static String logPath = null;
	private static String debugName = "debug.log";
	private static String systemName = "system.log";
	private static String errorName = "error.log";
	private static boolean isDebug = false;

	public static void setDebugName(String name) {
		debugName = name;
	}

	public static void setSystemName(String name) {
		systemName = name;
	}

	public static void setErrorName(String name) {
		errorName = name;
	}

	public static void setDebug(boolean debug) {
		isDebug = debug;
	}

	/**
	 * 设置日志目录并立即创建
	 */
	public static void setLogPath(String path) {
		setLogPath(path, true);
	}

	/**
	 * @param isCreate 为 false 时只记录目录，到下一次 setLogPath(path) 时才创建
	 */
	public static synchronized void setLogPath(String path, boolean isCreate) {
		logPath = path;
		if (isCreate) {
			new File(path).mkdirs();
		}
	}

	public static void debuglog(String message) {
		debuglog(message, null);
	}

	public static void debuglog(String message, Throwable e) {
		if (isDebug) {
			write(debugName, message, e);
		}
	}

	public static void errorlog(String message) {
		errorlog(message, null);
	}

	public static void errorlog(String message, Throwable e) {
		write(errorName, message, e);
	}

	public static void systemlog(String message) {
		write(systemName, message, null);
	}

	private static synchronized void write(String fileName, String message, Throwable e) {
		// Checked on every call, so a directory that was never created or is removed later makes
		// logging a silent no-op.
		if (logPath == null || !new File(logPath).isDirectory()) {
			return;
		}
		PrintWriter out = null;
		try {
			// Opened in append mode and closed in finally, so each message reopens the file and no
			// handle stays open between calls; an I/O failure loses only that line.
			out = new PrintWriter(new FileWriter(new File(logPath, fileName), true));
			out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + " ["
					+ Thread.currentThread().getName() + "] " + message);
			if (e != null) {
				e.printStackTrace(out);
			}
		} catch (Exception ex) {
			// 日志写失败不影响业务
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}
}
