/*
 * Response for class honours: a code plus a nested list in which each entry pairs a class name
 * with its content text.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

//班级荣誉数据结构
public class classrytable {

    private Integer code;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        /**
         * Reached as getData().getData(); this list is null when the field was absent from the
         * response.
         */
        private List<DataDTOtile> data;

        public List<DataDTOtile> getData() {
            return data;
        }

        public static class DataDTOtile {

            private String classname;
            private String content;

            public String getClassname() {
                return classname;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
