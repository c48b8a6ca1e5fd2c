/*
 * Monthly bill total response: a code, then data.data holding a single price.
 */
package com.mirevex.timetomovefriends.shiti;

//账单月合计（收入或支出）数据结构；code 101 表示该月没有记录
public class hzzddetile {

    private Integer code;

    private String msg;

    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private DataDTOtile data;

        public DataDTOtile getData() {
            return data;
        }

        public static class DataDTOtile {

            /**
             * The price is kept as text, so it must be parsed before any arithmetic.
             */
            private String price;

            public String getPrice() {
                return price;
            }
        }
    }
}
