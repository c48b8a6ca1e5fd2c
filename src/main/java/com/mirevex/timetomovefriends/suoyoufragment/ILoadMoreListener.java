/*
 * Declares a single no-argument callback, onLoadMore, for implementers to handle.
 */
package com.mirevex.timetomovefriends.suoyoufragment;

/*
加载更多列表接口
* */
public interface ILoadMoreListener {
    void onLoadMore();
}
