/*
 * Describes which test file or files to fetch and for which member. Each constructor sets the
 * request type and either one id or path or a list of them, and may also set the member
 * identifiers. The file type is set only through its setter.
 */
package com.renletix.obnetec.api.model.common;

import java.util.List;

public class FileDataRequest {

    private RequestType requestType;
    private String fileType;
    private String testFileIdOrPath;
    private List<String> testFileIdOrPathList;
    private String memberId;
    private int memberIdCode;

    /**
     * Leaves memberId and the list null and memberIdCode at 0, for requests that need only one id
     * or path.
     */
    public FileDataRequest(RequestType requestType, String testFileIdOrPath) {
        this.requestType = requestType;
        this.testFileIdOrPath = testFileIdOrPath;
    }

    public FileDataRequest(RequestType requestType, String testFileIdOrPath, String memberId, int memberIdCode) {
        this.requestType = requestType;
        this.memberId = memberId;
        this.testFileIdOrPath = testFileIdOrPath;
        this.memberIdCode = memberIdCode;
    }

    /**
     * Fills the list instead of the single id or path, which stays null. Code that reads the
     * request has to check which of the two was set.
     */
    public FileDataRequest(RequestType requestType, List<String> testFileIdOrPathList, String memberId, int memberIdCode) {
        this.requestType = requestType;
        this.memberId = memberId;
        this.testFileIdOrPathList = testFileIdOrPathList;
        this.memberIdCode = memberIdCode;
    }

    public String getFileType() {
        return fileType;
    }

    public String getMemberId() {
        return memberId;
    }

    public int getMemberIdCode() {
        return memberIdCode;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public String getTestFileIdOrPath() {
        return testFileIdOrPath;
    }

    public List<String> getTestFileIdOrPathList() {
        return testFileIdOrPathList;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberIdCode(int memberIdCode) {
        this.memberIdCode = memberIdCode;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public void setTestFileIdOrPath(String testFileIdOrPath) {
        this.testFileIdOrPath = testFileIdOrPath;
    }

    public void setTestFileIdOrPathList(List<String> testFileIdOrPathList) {
        this.testFileIdOrPathList = testFileIdOrPathList;
    }
}
