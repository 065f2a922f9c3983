package com.welnoto.ischool.config

import com.welnoto.ischool.mvp.module.home.HomeActivity

/** The screen this flavour opens first, and returns to from notifications and sign-out. */
val homeClass: Class<*> = HomeActivity::class.java
