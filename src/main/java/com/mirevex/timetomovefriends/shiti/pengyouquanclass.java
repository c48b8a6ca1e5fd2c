/*
 * Models the post-list response as nested plain objects. The top level holds code, msg and data;
 * data holds the paging numbers and the list of post entries; each entry holds its attachments.
 * The classes only store and return values. pengyouquanadapter reads the entry list and each
 * entry's attachment addresses from them. Entry fields start with defaults, so names and counts
 * have a value before any setter runs.
 */
package com.mirevex.timetomovefriends.shiti;

import java.util.List;

public class pengyouquanclass {
    /**
     * Status fields of the response. Nothing here checks them, so callers decide what a given code
     * means.
     */
    private Integer code;
    private String msg;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * The page of entries. dataCount, pageIndex, pageSize and pageCount describe the paging
         * around it, and nothing here keeps them consistent with the list's actual size.
         */
        private List<DataDTOData> data;
        private Integer dataCount;
        private Integer pageIndex;
        private Integer pageSize;
        private Integer pageCount;

        public Integer getDataCount() {
            return dataCount;
        }

        public Integer getPageIndex() {
            return pageIndex;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public Integer getPageCount() {
            return pageCount;
        }

        public List<DataDTOData> getData() {
            return data;
        }

        public void setDataCount(Integer dataCount) {
            this.dataCount = dataCount;
        }

        public void setPageIndex(Integer pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageCount(Integer pageCount) {
            this.pageCount = pageCount;
        }

        public void setData(List<DataDTOData> data) {
            this.data = data;
        }

        /**
         * One post entry as pengyouquanadapter binds it to a row. Every value is a String, counts
         * included.
         */
        public static class DataDTOData {
            private String wmid;
            private String wmname;
            private String userid;
            /**
             * A new entry starts with an empty name and avatar address and with counts of "0", so
             * the adapter shows "0" for counts that are never set. A setter can still store null;
             * the adapter maps null to the same shown values.
             */
            private String username="";
            private String useraddress="";
            private String commcount="0";
            private String wgcount="0";
            private List<DoclistDTO> doclist;
            /**
             * Typed Object, so any value can be stored here, and callers must check its runtime
             * type before using it.
             */
            private Object formCollection;

            public String getWmid() {
                return wmid;
            }

            public String getWmname() {
                return wmname;
            }

            public String getUserid() {
                return userid;
            }

            public String getUsername() {
                return username;
            }

            public String getUseraddress() {
                return useraddress;
            }

            public String getCommcount() {
                return commcount;
            }

            public String getWgcount() {
                return wgcount;
            }

            /**
             * The accessors are named getDoclistDTO and setDoclistDTO while the field is named
             * doclist. The adapter reads attachments through this getter, and a null or empty
             * result hides the row's pictures.
             */
            public List<DoclistDTO> getDoclistDTO() {
                return doclist;
            }

            public Object getFormCollection() {
                return formCollection;
            }

            public void setWmid(String wmid) {
                this.wmid = wmid;
            }

            public void setWmname(String wmname) {
                this.wmname = wmname;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setUseraddress(String useraddress) {
                this.useraddress = useraddress;
            }

            public void setCommcount(String commcount) {
                this.commcount = commcount;
            }

            public void setWgcount(String wgcount) {
                this.wgcount = wgcount;
            }

            public void setDoclistDTO(List<DoclistDTO> doclist) {
                this.doclist = doclist;
            }

            public void setFormCollection(Object formCollection) {
                this.formCollection = formCollection;
            }

            /**
             * One attachment of an entry. For the first three attachments the adapter loads
             * docaddress into a picture slot, and it ignores the rest.
             */
            public static class DoclistDTO {
                private String wdid;
                private String wmid;
                private String docid;
                private String docname;
                private String docaddress;

                public String getWdid() {
                    return wdid;
                }

                public String getWmid() {
                    return wmid;
                }

                public String getDocid() {
                    return docid;
                }

                public String getDocname() {
                    return docname;
                }

                public String getDocaddress() {
                    return docaddress;
                }

                public void setWdid(String wdid) {
                    this.wdid = wdid;
                }

                public void setWmid(String wmid) {
                    this.wmid = wmid;
                }

                public void setDocid(String docid) {
                    this.docid = docid;
                }

                public void setDocname(String docname) {
                    this.docname = docname;
                }

                public void setDocaddress(String docaddress) {
                    this.docaddress = docaddress;
                }
            }
        }
    }
}
