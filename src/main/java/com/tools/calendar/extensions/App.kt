package com.tools.calendar.extensions

import android.app.Application

// The app's start-up hook into commons; commons holds no app-wide state that needs setting up
fun Application.initApp() {
}
