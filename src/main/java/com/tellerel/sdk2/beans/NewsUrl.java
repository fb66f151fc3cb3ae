package com.tellerel.sdk2.beans;

public class NewsUrl {
    /**
     * No default, so this is null until assigned. Check it before loading.
     */
    public String url;

}
