package com.weltetor.domain;

/**
 * 图片上传的结果，字段与 UploadHeadImage 相同。
 */
public class ImgUploadBean extends UploadHeadImage {
}
