package com.weltetor.domain;

/**
 * 按 id 取到的达人消息，字段与 FirstNewsBean 相同。
 */
public class FromIdToDaRenBean extends FirstNewsBean {
}
