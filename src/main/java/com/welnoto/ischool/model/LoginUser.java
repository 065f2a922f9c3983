package com.welnoto.ischool.model;

/** The signed-in user, as the saved login keeps it. */
public class LoginUser extends User {
}
