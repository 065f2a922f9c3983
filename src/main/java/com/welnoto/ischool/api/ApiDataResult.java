package com.welnoto.ischool.api;

/** Every answer of the server: resultCode 0 is done, otherwise resultMsg says why. */
public class ApiDataResult<T> {
    public int resultCode;
    public String resultMsg;
    public T data;
}
