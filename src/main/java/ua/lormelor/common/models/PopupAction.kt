/*
 * Holds a popup action's link, its numeric type and its title.
 */
package ua.lormelor.common.models

data class PopupAction(val link: String, val type: Int, val title: String)
