package com.dalrevex.bean;

/**
 * 响应报文中的明细元素(detail)，与 union、head、body 一起注册到 xstream
 */
public class Detail {

}
