/*
 * Declares an empty final class in the services package with no members.
 */
package com.renvotix.dom.services;

public final class MyFirebaseMessagingService$$ExternalSyntheticApiModelOutline0 {}
