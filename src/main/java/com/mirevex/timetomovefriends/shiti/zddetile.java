/*
 * Bill detail response: a code and the list in data.data, each item with a type flag, a time
 * string and a price string.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

//账单明细数据结构：pictype "1" 为支出，其余为收入
public class zddetile {

    private Integer code;

    /**
     * msg has no getter, so it cannot be read through this class.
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

            private String pictype;

            /**
             * cztime and price stay plain strings, and no date or number parsing happens here.
             */
            private String cztime;

            private String price;

            public String getPictype() {
                return pictype;
            }

            public String getCztime() {
                return cztime;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
