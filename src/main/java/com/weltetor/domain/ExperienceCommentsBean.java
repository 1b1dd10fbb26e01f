package com.weltetor.domain;

/**
 * 一条攻略评论，字段与 ProductCommentsBean 相同。
 */
public class ExperienceCommentsBean extends ProductCommentsBean {
}
