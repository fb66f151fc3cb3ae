package com.tellerel.sdk2.listener;

import com.tellerel.sdk2.beans.NewsListItem;

import java.util.List;

/**
 * 新闻列表的接口
 */
public interface NewsListener {
    void listener(int p, int maxP, List<NewsListItem.News> list);
}
