package com.tools.countdown.event

/**
 * The user has signed in.
 */
class LoginEvent
