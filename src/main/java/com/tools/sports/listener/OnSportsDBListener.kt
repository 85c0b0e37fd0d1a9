/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.tools.sports.listener

interface OnSportsDBListener
