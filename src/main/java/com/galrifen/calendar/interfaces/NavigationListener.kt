package com.galrifen.calendar.interfaces

interface NavigationListener
