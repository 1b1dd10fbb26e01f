/*
 * Holds four Strings: a status, a message and two file path values, a short form and a full form,
 * each read and written by plain accessors.
 */
package com.weltetor.domain;

public class UploadHeadImage {
    private String status;
    private String fileUploadPath;
    /**
     * Nothing links this value to fileUploadPath; each is set on its own, and either may be null.
     */
    private String fileUploadPathFull;
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFileUploadPath() {
        return fileUploadPath;
    }

    public void setFileUploadPath(String fileUploadPath) {
        this.fileUploadPath = fileUploadPath;
    }

    public String getFileUploadPathFull() {
        return fileUploadPathFull;
    }

    public void setFileUploadPathFull(String fileUploadPathFull) {
        this.fileUploadPathFull = fileUploadPathFull;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
