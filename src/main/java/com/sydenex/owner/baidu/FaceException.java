/*
 * Checked exception pairing an integer error code with a message; the setters change code and
 * message later, but getMessage keeps the text given at construction.
 */
package com.sydenex.owner.baidu;

public class FaceException extends Exception{

    private int errorCode;
    private String errorMessage;
    private Throwable cause;

    @Override
    public Throwable getCause() {
        return cause;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public FaceException(int errorCode, String errorMessage){
        super(errorMessage);
        this.errorCode=errorCode;
        this.errorMessage=errorMessage;
    }

    public FaceException(int errorCode,String errorMessage,Throwable t){
        super(errorMessage,t);
        this.cause=t;
        this.errorCode=errorCode;
        this.errorMessage=errorMessage;
    }

    /**
     * Leaves errorCode at 0 and errorMessage null.
     */
    public FaceException(String message) {
        super(message);
    }

    public FaceException() {
    }
}
