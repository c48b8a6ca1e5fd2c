/*
 * Holds only the code, with no setter, so deserialization fills it.
 */
package com.mirevex.timetomovefriends.shiti;

//是否点过赞：code为0表示当前用户已点赞
public class dianzanuntil {

    private Integer code;

    public Integer getCode() {
        return code;
    }
}
