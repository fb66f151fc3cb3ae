package com.tellerel.sdk2.listener;

import com.tellerel.sdk2.beans.NewsListItem;

/**
 * 新闻详情的接口
 */
public interface NewListener {
    void getNew(NewsListItem.News news);
}
