/*
 * Pairs a jwt string and a User, either of which may be null.
 */
package ua.lormelor.common.models

data class UserProfile(val jwt: String?, val user: User?)
