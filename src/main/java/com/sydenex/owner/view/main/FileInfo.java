/*
 * Plain mutable holder for one directory entry's name, size, modification time, file-or-not flag
 * and download link, with public fields read and written directly.
 */
package com.sydenex.owner.view.main;

public class FileInfo {
    /**
     * 文件名称
     */
    public String fileName;
    /**
     * 文件大小
     */
    public long fileSize;
    /**
     * 最后修改时间
     */
    public long lastModified;

    /**
     * 是否是文件
     */
    public boolean isFile;
    /**
     * 文件下载链接
     */
    public String downloadUrl;

    @Override
    public String toString() {
        return "FileInfo{" +
                "fileName='" + fileName + '\'' +
                ", lastModified=" + lastModified +
                ", isFile=" + isFile +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
    }
}
