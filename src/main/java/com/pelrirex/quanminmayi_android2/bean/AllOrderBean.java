package com.pelrirex.quanminmayi_android2.bean;

import java.util.List;

public class AllOrderBean {

    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public static class MessageBean {
    }
}
