/*
 * Empty class, so Gson maps any JSON object here to a fieldless instance.
 */
package com.renvotix.dom.notifications.data.entity

class CreatedAtFormat {
}
