/*
 * Response body that carries only a result code, exposed read-only with no setter.
 */
package com.mirevex.timetomovefriends.shiti;

//只读返回码的数据结构
public class Publicclass {

    private Integer code;

    public Integer getCode() {
        return code;
    }
}
