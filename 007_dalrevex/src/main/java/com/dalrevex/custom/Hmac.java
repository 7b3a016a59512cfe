package com.dalrevex.custom;

/**
 * IBRC_initialize_2 的 hmac 对象
 */
public class Hmac {
}
