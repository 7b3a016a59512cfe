package cn.org.bjca.client.utils;

import cn.org.bjca.client.utils.sm3Util.SM3Digest;

/**
 * 带 SM2 用户标识前缀的 SM3 摘要，与 sm3Util.SM3Digest 相同
 */
public class DigestUtil extends SM3Digest {
}
