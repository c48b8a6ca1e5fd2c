package com.mirevex.timetomovefriends;

/**
 * Detail page for one riding class: the walking class page that passes on the class type "qixing".
 */
public class qixingbanxiangqing extends buxingbanxiangqing {
    {
        leixing = "qixing";
    }
}
