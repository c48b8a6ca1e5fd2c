/*
 * Likes the user has received: data.data is a list of entries, each giving the liker, the liked
 * moment, the avatar address and a content text.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

//我收到的点赞列表
public class dianzanlist {

    /**
     * There is no code field, so a failed reply shows only as a null data object or a null list.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private List<DataDTOtial> data;

        public List<DataDTOtial> getData() {
            return data;
        }

        public static class DataDTOtial {

            //点赞人
            private String username;
            private String content;
            //被点赞的动态
            private String wmname;
            //点赞人头像
            private String docaddress;

            public String getUsername() {
                return username;
            }

            public String getContent() {
                return content;
            }

            public String getWmname() {
                return wmname;
            }

            public String getDocaddress() {
                return docaddress;
            }
        }
    }
}
