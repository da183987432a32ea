/*
 * Reply of a network call: a message number checked against an OK code, the response text, and a
 * type.
 */
package com.zalterel.base.entity;

public class NetWorkItem extends BaseEntity {
    private int msgNo;
    private String data;
    private int type;

    public int getMsgNo() {
        return msgNo;
    }

    public void setMsgNo(int msgNo) {
        this.msgNo = msgNo;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }
}
