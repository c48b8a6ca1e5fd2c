/*
 * Response listing a user's created classes, each with an id, a name and a day count, nested as
 * code, data, then the list in data.data.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

//用户创建的班级无人加入的天数
public class classpeoplecounttable {

    private Integer code;

    /**
     * msg has no getter, so only code and data can be read from outside.
     */
    private String msg;

    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<DataDTOtile> data;

        public List<DataDTOtile> getData() {
            return data;
        }

        public static class DataDTOtile {

            private String cttid;

            private String ctname;

            //创建以来无人加入的整天数
            private Integer ctcount;

            public String getCttid() {
                return cttid;
            }

            public String getCtname() {
                return ctname;
            }

            /**
             * Integer, so a missing count comes back as null, and unboxing it throws.
             */
            public Integer getCtcount() {
                return ctcount;
            }
        }
    }
}
