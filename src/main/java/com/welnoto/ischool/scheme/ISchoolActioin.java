package com.welnoto.ischool.scheme;

/** A school page url taken apart: ischool://commandName?commandArgs */
public class ISchoolActioin {
    public String commandName;
    public String commandArgs;
}
