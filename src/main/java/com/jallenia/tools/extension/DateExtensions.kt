package com.jallenia.tools.extension

import java.util.Date

/** The moment this many milliseconds after the epoch. */
fun Long.toDate(): Date = Date(this)
