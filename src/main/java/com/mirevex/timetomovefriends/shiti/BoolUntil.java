/*
 * Gson fills code and msg from a reply; other fields are ignored.
 */
package com.mirevex.timetomovefriends.shiti;

//只读返回码的数据结构
public class BoolUntil {

    private Integer code;

    private String msg;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
