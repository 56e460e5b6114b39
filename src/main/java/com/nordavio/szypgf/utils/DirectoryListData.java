/*
 * Carries one listed entry as boxed fields that all start as null, so any getter returns null
 * until FileHelper.getFolder or another caller sets that field.
 */
package com.nordavio.szypgf.utils;

/**
 * One row of the file list, filled by FileHelper.getFolder.
 */
public class DirectoryListData {
    private String fileName;
    private Integer fileType;//0 文件夹 1 文件
    private String fileExtension;
    private String filePathUrl;
    /**
     * fileSize is a number, while size is a String set on its own; nothing in this class keeps the
     * two in step.
     */
    private Long fileSize;
    private Long time;
    private String size;
    /**
     * fileImage is held as a String and is only stored and returned here.
     */
    private String fileImage;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public String getFilePathUrl() {
        return filePathUrl;
    }

    public void setFilePathUrl(String filePathUrl) {
        this.filePathUrl = filePathUrl;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getFileImage() {
        return fileImage;
    }

    public void setFileImage(String fileImage) {
        this.fileImage = fileImage;
    }
}
