package com.tellerel.sdk2.beans;

import java.util.List;

/**
 * 新闻列表
 */
public class NewsListItem {
    //当前页码
    public int p;
    //最大页码
    public int max_p;
    public List<News> list;

    public static class News {
        public String id;
        public String title;
        public String content;
        public String time;
    }
}
