package com.welnoto.ischool.model;

/** A question of the Q&A community. */
public class Question {
    public long id;
    public String title;
    public int type;
    public int hot;
    public long time;
}
